/*
 * Copies launch extras into a CategoryGameActivity's fields when the activity calls ARouter's
 * inject(this), which runs inject here with the activity as target. Each field keeps its current
 * value when its extra is absent, so the activity's defaults survive a bare launch.
 */
package com.dranonor.main_module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CategoryGameActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CategoryGameActivity
    substitute.mGameTypeID = substitute.intent.getIntExtra("mGameTypeID", substitute.mGameTypeID)
    // getString is reached only when extras exist; a null extras bundle leaves the field
    // unchanged.
    substitute.mGameTypeText =
      if (substitute.intent.extras == null) substitute.mGameTypeText else substitute.intent.extras!!.getString("mGameTypeText", substitute.mGameTypeText)
    substitute.mSearchGameName =
      if (substitute.intent.extras == null) substitute.mSearchGameName else substitute.intent.extras!!.getString("mSearchGameName", substitute.mSearchGameName)
  }
}
