/*
 * Application subclass: after the base setup it logs startup and runs ArcAppModule.onCreate, which
 * prepares the ORM database. It also sets the RxEasyHttp defaults: the base URL and headers for
 * user agent, form-encoded content type and JSON Accept. It also sets empty params and turns debug
 * off.
 */
package com.dranonor.arcadeinterface

import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.utils.SystemInfoUtils
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams

class ArcApp : BaseApp() {
    private val TAG = ArcApp::class.java.simpleName
    private val  module :ArcAppModule = ArcAppModule()
    override fun onCreate() {
        super.onCreate()
        //日志
        XLog.i(TAG+" 初始化成功")
        module.onCreate()
    }

    override fun initRxEasyHttpParams() {
        // super runs first, so each assignment below overwrites any value the base set for the
        // same field.
        super.initRxEasyHttpParams()
        baseurl ="http://192.168.110.25:8084/"
        headers = HttpHeaders()
        headers[HttpHeaders.HEAD_KEY_USER_AGENT] = SystemInfoUtils.getUserAgent(this,"")
        headers[HttpHeaders.HEAD_KEY_CONTENT_TYPE]="application/x-www-form-urlencoded"
        headers["Accept"]="application/json"
        params = HttpParams()
        isDebug = false
    }

}
