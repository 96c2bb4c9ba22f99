/*
 * Application startup: runs base setup, logs success, then starts its own module.
 */
package com.garsano.feedback

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

class BackApp : BaseApp() {
    private val TAG = BackApp::class.java.simpleName
    private val module = BackAppModule()

    override fun onCreate() {
        super.onCreate()

        XLog.i("$TAG -------初始化成功")

        // Called last, after the base class's onCreate has finished.
        module.onCreate()
    }
}
