/*
 * Application subclass that logs startup, runs TestAppModule's onCreate, and replaces the base
 * class's shared HTTP settings.
 */
package com.sy.test

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.utils.SystemInfoUtils
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams

class TestApp : BaseApp() {
    private val TAG = "TestApp"

    private val module = TestAppModule()

    override fun onCreate() {
        super.onCreate()
        XLog.i("$TAG 初始化成功")
        module.onCreate()
    }

    /**
     * Calls super first so the assignments below override the base defaults. It sets an empty base
     * URL, a user agent, form-encoded content, JSON accept, empty params, and turns debug off.
     */
    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
        baseurl = ""
        headers = HttpHeaders()
        headers.put("User-Agent", SystemInfoUtils.getUserAgent(this,"") )
        headers.put("Content-Type", "application/x-www-form-urlencoded" )
        headers.put("Accept", "application/json" )
        params = HttpParams()
        debug = false
    }
}
