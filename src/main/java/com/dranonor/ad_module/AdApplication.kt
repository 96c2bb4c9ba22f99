/*
 * Application entry point: after the base setup it logs startup, then hands creation on to an
 * AdModule instance.
 */
package com.dranonor.ad_module

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

class AdApplication : BaseApp() {
    private val TAG = "AdApplication"
    private val module = AdModule()

    override fun onCreate() {
        super.onCreate()
        XLog.i("$TAG 初始化成功")
        module.onCreate()
    }
}
