/*
 * Fills PayActivity's mainEnter and assistantEnter from the launching Intent's extras when
 * ARouter's inject is called on the activity. PayActivity.onCreate makes that call before it reads
 * either field.
 */
package com.dranonor.pay_module.paypage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as com.dranonor.pay_module.paypage.PayActivity
        // A missing extras bundle or a missing key leaves the field at its current value, which is
        // empty by default.
        substitute.mainEnter =
            substitute.intent.extras?.getString("mainEnter", substitute.mainEnter)
                ?: substitute.mainEnter
        substitute.assistantEnter =
            substitute.intent.extras?.getString("assistantEnter", substitute.assistantEnter)
                ?: substitute.assistantEnter
    }
}
