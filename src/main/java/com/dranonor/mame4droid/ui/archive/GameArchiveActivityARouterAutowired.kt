/*
 * Copies the "romname" intent extra into GameArchiveActivity.romname when onCreate calls ARouter
 * inject. The field keeps its current value when the intent has no extras or no such key, because
 * that value is also the getString default.
 */
package com.dranonor.mame4droid.ui.archive

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `GameArchiveActivity$$ARouter$$Autowired`: ISyringe {

  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: GameArchiveActivity = target as GameArchiveActivity
    substitute.romname = if (substitute.intent.extras == null) substitute.romname else
        substitute.intent.extras!!.getString("romname", substitute.romname)
  }
}
