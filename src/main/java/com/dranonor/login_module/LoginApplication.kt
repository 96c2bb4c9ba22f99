/*
 * Application subclass that on creation runs BaseApp's startup, logs a message, then starts the
 * LoginModule instance it holds.
 */
package com.dranonor.login_module

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

import unnamed.LoginModule

class LoginApplication : BaseApp() {
    private val TAG: String = "LoginApplication"
    private val module: LoginModule = LoginModule()
    override fun onCreate() {
        super.onCreate()
        XLog.i(TAG + " 初始化成功");
        module.onCreate()
    }

    /**
     * Adds nothing beyond BaseApp's own parameter setup.
     */
    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
    }
}
