/*
 * Copies the "sourceType" int extra from a LoginActivity's launching intent into its sourceType
 * field when ARouter injects it. The field keeps its current value when the extra is absent, and
 * each inject also looks up ARouter's SerializationService.
 */
package com.dranonor.login_module.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by the name "<target>$$ARouter$$Autowired"
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a LoginActivity, or the cast throws.
        val substitute: LoginActivity = target as LoginActivity
        substitute.sourceType = substitute.getIntent().getIntExtra("sourceType", substitute.sourceType)
    }
}
