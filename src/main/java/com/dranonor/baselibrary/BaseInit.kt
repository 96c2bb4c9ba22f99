/*
 * Groups the startup steps BaseApp calls. These cover ARouter with logging and debug on, X5 web
 * engine settings and listeners, XLog with a path from XlogPathUtils, MMKV under files/mmkv, and
 * the EasyHttp client. Each function forwards to its library and keeps no state; the caller
 * decides the order.
 */
package com.dranonor.baselibrary

import android.app.Application
import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.baselibrary.http.InitEasyHttp
import com.dranonor.baselibrary.utils.XLogUtils
import com.dranonor.baselibrary.utils.XlogPathUtils
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams

/**
 * 基础初始化操作
 */
object BaseInit {
    //init阿里路由
    fun initARouter( context: Application) {
        // openLog and openDebug are called before ARouter.init so they apply during
        // initialization.
        ARouter.openLog()
        ARouter.openDebug()
        // The route tables must be registered before init, so init can load them.
        registerRouteTables()
        ARouter.init(context)
    }

    /**
     * Hands ARouter the route tables that kapt generated, as its Gradle register plugin would: with
     * no dex files to scan, init alone finds no route.
     */
    private fun registerRouteTables() {
        // register is private in LogisticsCenter, so it is reached by reflection. If the method is
        // absent, getDeclaredMethod throws NoSuchMethodException and startup fails.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each name must match the module name kapt used when generating tables: for app this
        // registers ARouter$$Root$$app and ARouter$$Providers$$app.
        for (module in listOf("arouterapi", "app")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$$module")
        }
    }

    //init腾讯X5
    fun initX5WebView( context: Application) {
        /* 设置允许移动网络下进行内核下载 */
        QbSdk.setDownloadWithoutWifi(true)
        // X5 core settings that turn on the speedy class loader and the dex loader service.
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // The listener only logs the download, install and progress codes it receives.
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {
                Log.i("BaseInit", "onDownloadFinished: $i")
            }

            override fun onInstallFinish(i: Int) {
                Log.i("BaseInit", "onInstallFinished: $i")
            }

            override fun onDownloadProgress(i: Int) {
                Log.i("BaseInit", "Core Downloading: $i")
            }
        })
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {
                Log.i("BaseInit", "onViewInitFinished: $b")
            }

            override fun onCoreInitFinished() {}
        })
    }

    //init日志
    fun initXlog( context: Application) {
        XLogUtils.initXLog(XlogPathUtils.getLogPath(context))
    }

    //init sp
    fun initMMKV( context: Application) {
        // MMKV keeps its files in an mmkv folder under the app's internal files directory.
        MMKV.initialize(context.filesDir.absolutePath + "/mmkv")
    }

    //Init Http
    fun initHttp( context: Application, baseurl: String, headers: HttpHeaders, params: HttpParams, isDebug: Boolean) {
        InitEasyHttp.init(context, baseurl, headers, params, isDebug)
    }
}
