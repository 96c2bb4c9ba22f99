/*
 * Fills MoreGameActivity's routed fields from its launching intent. Each int or string extra
 * replaces its field only when the key is present, so missing keys keep the field defaults.
 */
package com.dranonor.main_module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route's intent extras into MoreGameActivity's fields
class `MoreGameActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as MoreGameActivity
        target.optType = target.intent.getIntExtra("optType", target.optType)
        target.mModularId = target.intent.getIntExtra("mModularId", target.mModularId)
        // extras is null when the intent carries none, and the elvis then keeps the current value,
        // as getString's default does for a missing key.
        target.mSimulatorName = target.intent.extras?.getString("mSimulatorName", target.mSimulatorName) ?: target.mSimulatorName
        target.mSearchGameName = target.intent.extras?.getString("mSearchGameName", target.mSearchGameName) ?: target.mSearchGameName
        target.mTitleName = target.intent.extras?.getString("mTitleName", target.mTitleName) ?: target.mTitleName
    }
}
