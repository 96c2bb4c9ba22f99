/*
 * An ARouter service at /app/AppService that lets other modules start GameService, stop the
 * emulation thread, and check whether the app's package name matches one fixed value.
 */
package com.dranonor.mame4droid

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.dranonor.common.model.routeservice.IAppRouterService
import com.dranonor.mame4droid.service.GameService

@Route(path = "/app/AppService")
class AppRouterService : IAppRouterService{

    override fun init(context: Context) {
    }

    override fun startGameService() {
        // The application context is used, so the service does not hold onto any activity.
        val intent = Intent(App.instance.applicationContext, GameService::class.java)
        App.instance.applicationContext.startService(intent)
    }

    override fun stopThread() {
         // The thread is stopped first. Then Emulator.isEmulating and the thread's running flag
         // are cleared, and after that Emulator.setValue(2, 1) is called.
         val singletonThread = MySingletonThread.getInstance()
        singletonThread.stopThread()
        Emulator.isEmulating = false
        singletonThread.setThreadRunning(false)
        Emulator.setValue(2, 1)
    }

    override fun isMainFlavor(): Boolean {
        return AppUtils.getAppPackageName() == "com.dranonor.you"
    }
}
