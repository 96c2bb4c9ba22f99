/*
 * Application that runs BaseApp startup, logs success, then starts its MainModule; the
 * HTTP-parameter hook just defers to BaseApp.
 */
package com.dranonor.main_module

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

class MainApplication :BaseApp(){
    private val TAG = "MainApplication"
    private val module:MainModule = MainModule()
    override fun onCreate() {
        super.onCreate()
        XLog.i("$TAG 初始化成功")
        module.onCreate()
    }
    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
    }
}
