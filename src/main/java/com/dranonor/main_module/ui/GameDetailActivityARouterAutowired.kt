/*
 * Copies the "sourceType" int extra from the launching intent into a GameDetailActivity, keeping
 * its current value of -1 when the extra is missing; onCreate triggers this through ARouter's
 * inject.
 */
package com.dranonor.main_module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GameDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GameDetailActivity
        substitute.sourceType = substitute.getIntent().getIntExtra("sourceType", substitute.sourceType)
    }
}
