/*
 * Application for the pay module: after the base setup runs, it logs an init message through XLog
 * and then starts the PayModule it owns.
 */
package com.dranonor.pay_module

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

class PayApplication : BaseApp() {
    private val TAG = "PayApplication"
    private val module = PayModule()

    override fun onCreate() {
        super.onCreate()
        XLog.i("$TAG 初始化成功")
        module.onCreate()
    }

    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
    }
}
