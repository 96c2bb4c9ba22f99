/*
 * The application class builds the shared HTTP headers from device data and login-service tokens.
 * onCreate sets up start statistics, WebView, crash reporting, AutoSize and configuration, then
 * publishes the singleton. It forwards low-memory and configuration-change callbacks to
 * ModuleManager.
 */
package com.dranonor.mame4droid

import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ProcessUtils
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.ModuleManager
import com.dranonor.baselibrary.utils.SystemInfoUtils
import com.dranonor.common.config.LmConfiguration
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.statistics_library.StatisticsManager
import com.tencent.bugly.crashreport.CrashReport
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils
import android.app.Activity

class App : BaseApp() {
    //将app设置成单例
    companion object {
        /**
         * This is assigned late in onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * It is sent as the channelSignId header, in its string form "1".
         */
        const val CHANNEL_SIGN_ID =
            1// 渠道标识
    }

    //这是在heander头部信息里面加入token
    override fun initRxEasyHttpParams() {
        super.initRxEasyHttpParams()
        // The system property mame4droid.baseUrl points the app at another server (the stand-in in stubs/server).
        baseurl = System.getProperty("mame4droid.baseUrl") ?: "https://api.example/"
        // A new HttpHeaders object replaces any headers set earlier, so every header sent has to
        // be added below.
        headers = HttpHeaders()
        headers.put("User-Agent", SystemInfoUtils.getUserAgent(this, ""))
        headers.put("Content-Type", "application/x-www-form-urlencoded")
        headers.put("Accept", "application/json")
        headers.put("registeredVersion", AppUtils.getAppVersionName().toString())
        headers.put("userCode", DeviceUtils.getUniqueDeviceId())
        headers.put("channelSignId", CHANNEL_SIGN_ID.toString())
        // buildConfigValue is cast to String here; a value of any other type throws
        // ClassCastException.
        headers.put("registerChannelCode", buildConfigValue as String)
        headers.put("gameCompatibleSimulator","252")
        headers.put("os","1")
        // Each token header is added only when the login service returns a non-null value, so a
        // logged-out session sends none of userKey, accessToken or refreshToken.
        val loginservice =
            ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
        val userKey = loginservice.getUserKey()
        if (userKey != null) {
            headers.put("userKey", userKey)
        }
        val accessToken = loginservice.getAccessToken()
        if (accessToken != null) {
            headers.put("accessToken", accessToken)
            // Only the fact that a token was set is logged, never the token value itself.
            XLog.i("accessToken set")
        }
        val refreshAccessToken = loginservice.getRefreshAccessToken()
        if (refreshAccessToken != null) {
            headers.put("refreshToken", refreshAccessToken)
            XLog.i("refreshToken set")
        }
        params = HttpParams()
        isDebug = false
    }

    override fun onCreate() {
        super.onCreate()
        // This runs before App.instance is assigned, and it reads only this object's own members.
        initStartStatics()
        if (Build.VERSION.SDK_INT >= 28) {
            //安卓9以上多进程时需要用到这个方法
            WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
        }
        XLog.i("App oncreate " + ProcessUtils.getCurrentProcessName())
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false);
        initAutoSize()
        LmConfiguration.initLmConfiguration()
        // The singleton becomes readable only from this point, just before ModuleManager.onCreate;
        // earlier steps in onCreate must not read App.instance.
        App.instance = this
        ModuleManager.instance.onCreate()
    }

    //初始化启动人数统计
    fun initStartStatics() {
        // A start is counted only in the main process and only for the two listed buildConfigValue
        // values, so other processes and channels record nothing.
        if (ProcessUtils.isMainProcess()
            && ("tuiguang001" == buildConfigValue || "tuiguang002" == buildConfigValue)
        ) {
            StatisticsManager.promotionStatistics("startNum")
        }
    }

    fun initAutoSize() {
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(object : onAdaptListener{
            override fun onAdaptAfter(target: Any?, activity: Activity) {
            }
            override fun onAdaptBefore(target: Any?, activity: Activity) {
                // The screen size is re-read before each adaptation, so width and height follow
                // the current rotation.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                //横屏按高度适配，竖屏按宽度适配
                if (activity.resources.configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
                        AutoSizeConfig.getInstance().setBaseOnWidth(false)
                        AutoSizeConfig.getInstance().setDesignHeightInDp(480)
                }else{
                        AutoSizeConfig.getInstance().setBaseOnWidth(true)
                        AutoSizeConfig.getInstance().setDesignWidthInDp(480)
                }
            }

        })
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The callback is forwarded only after the framework handler runs.
        ModuleManager.instance.onLowMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ModuleManager.instance.onConfigurationChanged(newConfig)
    }

}
