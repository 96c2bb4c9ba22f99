/*
 * Module-level Application. It runs the base setup in super.onCreate, logs that start-up
 * succeeded, then calls MineModule's own onCreate.
 */
package com.dranonor.mine_module

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp

class MineApplication : BaseApp() {
    private val TAG = "MineApplication"
    private val module = MineModule()
    override fun onCreate() {
        super.onCreate()
        XLog.i(TAG + " 初始化成功")

        module.onCreate()
    }

    public override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
    }

}
