/*
 * Application class for the promotion module: it runs the base setup first, logs that startup
 * succeeded, then calls the module's own onCreate.
 */
package com.dranonor.promotion_module

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

class PromotionApplication:BaseApp() {

    private  val TAG = "PromotionApplication"
    private val module = PromotionModule()

    override fun onCreate() {
        super.onCreate()
        XLog.i( "$TAG 初始化成功")
        module.onCreate()
    }

    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
    }
}
