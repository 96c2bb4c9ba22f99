/*
 * A zero-argument callback tied to a MAME4droid activity: when its loginRervice reports a login,
 * it posts a WatchVideoAdTryVipEvent on the default EventBus. Otherwise it opens /login/LoginPage
 * with sourceType 1.
 */
package com.dranonor.mame4droid

import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.common.model.Event.WatchVideoAdTryVipEvent
import org.greenrobot.eventbus.EventBus

class ActionSkillFailWatchVideo(private val mame4droid: MAME4droid) : Function0<Unit> {
    override fun invoke() {
        if (mame4droid.loginRervice.isLogined()) {
            EventBus.getDefault().post(WatchVideoAdTryVipEvent("弹框"))
        } else {
            ARouter.getInstance().build("/login/LoginPage")
                .withInt("sourceType", 1).navigation()
        }
    }
}
