/*
 * Application base that runs shared startup in a fixed order: logging, MMKV, the static context,
 * routing, HTTP parameters, the X5 web engine, then the HTTP client. Subclasses override
 * initRxEasyHttpParams to assign baseurl, headers and params. initHttp reads those lateinit fields
 * at the end of onCreate, so they must be set by then. onLowMemory forwards the event to the
 * modules ModuleManager loaded.
 */
package com.dranonor.baselibrary

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.dranonor.baselibrary.BaseInit.initARouter
import com.dranonor.baselibrary.BaseInit.initHttp
import com.dranonor.baselibrary.BaseInit.initMMKV
import com.dranonor.baselibrary.BaseInit.initX5WebView
import com.dranonor.baselibrary.BaseInit.initXlog
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams

open class BaseApp : MultiDexApplication() {

    /**
     * Debug flag handed to initHttp; it stays false unless a subclass changes it in
     * initRxEasyHttpParams.
     */
    protected var isDebug = false//RX请求参数设置
    protected lateinit var baseurl: String

    protected lateinit var headers: HttpHeaders

    protected lateinit var params: HttpParams


    override fun onCreate() {
        super.onCreate()
        initXlog(this)
        initMMKV(this)
        // context is set after XLog and MMKV start and before ARouter. Any read of BaseApp.context
        // earlier in startup throws UninitializedPropertyAccessException.
        context = this
        initARouter(this)
        initRxEasyHttpParams()
        initX5WebView(this  )
        // Runs last because it needs the context and the three fields a subclass assigns in
        // initRxEasyHttpParams. If any of them was left unset, the lateinit read throws here.
        initHttp(context, baseurl, headers, params, isDebug)
    }
    /**
     * 这里会在低内存的时候调用<br></br>
     * 程序可以在这里释放内存<br></br>
     */
    override fun onLowMemory() {
        super.onLowMemory()
        //低内存的时候执行
        ModuleManager.instance.onLowMemory()
    }

    /**
     * Hook for subclasses; the base version assigns nothing.
     */
    open fun initRxEasyHttpParams() {
    }

    /**
     * 当系统配置发生改变时<br></br>
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 系统要求释放内存时调用
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    /**
     * 当程序停止运行时
     */
    override fun onTerminate() {
        super.onTerminate()
    }
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

    }

    companion object {

        /**
         * Holds the application itself, assigned in onCreate.
         */
        lateinit var context: Application

        /**
         * Reads FLAVOR from the BuildConfig of com.dranonor.mame4droid by reflection on every access;
         * returns null if the class or field is missing or inaccessible.
         */
        val buildConfigValue: Any?
            get() {
                try {
                    val clazz = Class.forName("com.dranonor.mame4droid" + ".BuildConfig")
                    val field = clazz.getField("FLAVOR")
                    return field.get(null)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

                return null
            }
    }
}
