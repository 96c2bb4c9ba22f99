/*
 * Application entry point. After the base start-up it logs and starts its module. It also
 * overrides the base HTTP setup to give requests a base address, fixed global headers and empty
 * global parameters.
 */
package com.garsano.feedback

import android.content.Context
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.utils.SystemInfoUtils
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams

class FeedbackApplication : BaseApp() {

    override fun onCreate() {


        super.onCreate()
        XLog.i("$TAG -------初始化成功")

        module.onCreate()


    }

    private val TAG = "FeedbackApplication"

    private val module = BackAppModule()


    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
        setBaseurl("https://api.service.example/")

        // A new header object is installed before the put calls so they fill it; request bodies go
        // form-encoded and replies are requested as JSON.
        setHeaders(HttpHeaders()) //添加全局请求头信息
        getHeaders().put(
            "User-Agent",
            SystemInfoUtils.getUserAgent(FeedbackApplication@ this, "")
        )
        getHeaders().put("Content-Type", "application/x-www-form-urlencoded")
        getHeaders().put("Accept", "application/json")
        setParams(HttpParams())
        setDebug(false) //debug调试模式
    }

}
