/*
 * Pushes native events and values into the web page by calling global JavaScript functions whose
 * names are held in the companion object's string fields. Each method switches to the UI thread
 * with ThreadUtils.runOnUiThread. It then builds a script of the form javascript:name('arg',...)
 * and hands it to evaluateJavascript on the WebView the caller passes in. The completion callback
 * only writes an XLog line and ignores the value returned by the page. The page must define
 * functions with these exact names. Because the fields are var, reassigning one changes the target
 * of every later call.
 */
package com.dranonor.arcadeinterface

import android.webkit.WebView
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog

/**
 * 后台安卓调用前台web端
 */
class AndroidToJs {
    companion object {

        /**
         * Each value is inserted verbatim as a JavaScript function name. Fields without the
         * _CALLBACK suffix, such as GET_UNIQUEID, are used the same way.
         */
        var START_DOWNLOAD_CALLBACK = "start_download_callback"//开始游戏下载
        var DOWNLOADING_GAME_CALLBACK = "downloading_game_callback"//开始下载中
        var STOP_DOWNLOAD_CALLBACK = "stop_download_callback"//暂停下载
        var WAIT_DOWNLOAD_CALLBACK = "wait_download_callback"//等待下载
        var RESUME_DOWNLOAD_CALLBACK = "resume_download_callback"//恢复下载
        var CANCEL_DOWNLOAD_CALLBACK = "cancel_download_callback"//取消下载
        var FAIL_DOWNLOAD_CALLBACK = "fail_download_callback"//下载失败
        var COMPLETE_DOWNLOAD_CALLBACK = "complete_download_callback"//下载完成
        var DELETE_GAMES_CALLBACK = "delete_games_callback"//游戏删除
        var GET_GAMEROM_STORAGE_PATH_CALLBACK = "get_gamerom_storage_path_callback"//获取游戏下载路径
        var GET_APK_VERSION_CALLBACK = "get_apk_version_callback"//获取app版本
        var GET_ALL_LOCAD_GAME_CALLBACK = "get_all_locad_game_callback"//获取本地所有游戏
        var GET_CHANEL_CALLBACK = "get_chanel_callback"//获取渠道
        var GET_UNIQUEID = "get_uniqueid"//获取设备唯一id
        var GET_DEVICE_INFORMATION = "get_device_information"//获取设备信息
        var GET_PROMOTE_GAME_INFO = "get_promote_game_info"//获取推广包信息

        /**
         * 安卓调用前台方法，给后台返回游戏id和开始下载标识
         */
        fun StartDownloadingCallback(url: String, wb: WebView) {
            // WebView calls must run on the UI thread, so callers may invoke these methods from
            // download or network threads.
            ThreadUtils.runOnUiThread {
                // With url "abc" the script becomes javascript:start_download_callback('abc').
                wb.evaluateJavascript("javascript:$START_DOWNLOAD_CALLBACK('$url')") { s -> XLog.d("开始下载") }
            }
        }

        /**
         * 安卓调用前台方法，给后台返回游戏id和下载进度
         */
        fun DownloadingCallback(percent: Int, url: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // percent is an Int, but it is wrapped in quotes. With 42 and "abc" the page
                // receives the strings '42' and 'abc', so it gets text rather than a number.
                wb.evaluateJavascript("javascript:$DOWNLOADING_GAME_CALLBACK('$percent','$url')") { s -> XLog.d("下载进度$percent") }
            }
        }

        /**
         * 安卓调用前台方法，返回游戏id和游戏状态等待下载
         */
        //下载等待
        fun WaitDownloadCallback(url: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // Same single-argument pattern as StartDownloadingCallback. Only the function name
                // and the log text differ.
                wb.evaluateJavascript("javascript:$WAIT_DOWNLOAD_CALLBACK('$url')") { s -> XLog.d("下载等待中") }
            }
        }

        /**
         * 安卓调用前台方法，返回游戏id和游戏状态下载失败
         */
        fun FailDownloadCallback(url: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                wb.evaluateJavascript("javascript:$FAIL_DOWNLOAD_CALLBACK('$url')") { s -> XLog.d("下载失败") }
            }
        }

        /**
         * 安卓调用前台方法，返回游戏id和游戏状态下载成功
         */
        fun CompleteDownloadCallback(url: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                wb.evaluateJavascript("javascript:$COMPLETE_DOWNLOAD_CALLBACK('$url')") { s -> XLog.d("下载完成") }
            }

        }

        /**
         * 安卓调用前台方法，返回下载路径
         */
        fun GetGameromStoragePathCallback(path: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // The path is passed as one quoted string argument.
                wb.evaluateJavascript("javascript:$GET_GAMEROM_STORAGE_PATH_CALLBACK('$path')") { s -> XLog.d("下载路径:$path")
                }
            }

        }

        /**
         * 安卓调用前台方法,返回apk的版本号
         */
        fun GetApkVersionCallback(version: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                wb.evaluateJavascript("javascript:$GET_APK_VERSION_CALLBACK('$version')") { s -> XLog.d("apk版本号:$version") }
            }
        }

        /**
         * 安卓调用前台方法,返回渠道
         */
        fun GetChanel(channelCode: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                wb.evaluateJavascript("javascript:$GET_CHANEL_CALLBACK('$channelCode')") { s -> XLog.d("渠道:$channelCode") }
            }
        }

        /**
         * 安卓调用前台方法,传递设备唯一id
         */
        fun GetUniqueId(uniqueid: String, appName: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // Passes two arguments in the order uniqueid, appName. The page function must
                // accept them in that order.
                wb.evaluateJavascript("javascript:$GET_UNIQUEID('$uniqueid','$appName')") { s -> XLog.d("设备唯一标识id:$uniqueid-------$appName") }
            }
        }

        /**
         * 传递设备信息
         */
        fun GetDeviceInformation(manufacturer: String, model: String, VersionName: String, AppVersionName: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // Passes four quoted arguments in the order manufacturer, model, VersionName,
                // AppVersionName.
                wb.evaluateJavascript("javascript:$GET_DEVICE_INFORMATION('$manufacturer','$model','$VersionName','$AppVersionName')"){
                    value ->
                    XLog.d("设备信息:$manufacturer-------$model-------$VersionName-------$AppVersionName")
                    }
            }
        }

        /**
         * 获取推广游戏包信息
         */
        fun GetPromoteGameInformation(gameId: Int, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // gameId is an Int, but it is quoted, so the page receives it as a string.
                wb.evaluateJavascript("javascript:$GET_PROMOTE_GAME_INFO('$gameId')"){ s ->
                    XLog.d("推广包信息传递给web端:$gameId")
                }
                
            }
        }

        /**
         * 安卓调用前台方法，返回删除的游戏id
         */
        fun DeleteGamesCallback(gamerom: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                wb.evaluateJavascript("javascript:$DELETE_GAMES_CALLBACK('$gamerom')") { s ->
                    XLog.d("游戏删除成功$gamerom")
                }
            }
        }

        /**
         * 安卓调用前台方法，返回本地所有数据
         */
        fun GetAllLocadGameCallback(list: String, wb: WebView) {
            ThreadUtils.runOnUiThread {
                // The whole list arrives in the page as one string argument, so any structure must
                // already be encoded in it by the caller.
                wb.evaluateJavascript("javascript:$GET_ALL_LOCAD_GAME_CALLBACK('$list')") { s -> XLog.d("获取本地所有数据成功$list")
                }
            }
        }
        /**
         * Takes the Tencent X5 WebView type rather than android.webkit.WebView. Unlike the other
         * methods, it logs the value returned by the page.
         */
        fun testjsCallback(wb: com.tencent.smtt.sdk.WebView) {
            ThreadUtils.runOnUiThread {
                // Passes the page's own html innerHTML, prefixed by the literal '<head>' and
                // closed with '</head>', as a single string to myjs.
                wb.evaluateJavascript("javascript:myjs('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');") { s ->
                    XLog.d("动态注入成功$s")
                }
                // Issued in the same UI-thread block right after the first call, this time with no
                // argument. The returned value s is logged.
                wb.evaluateJavascript("javascript:myjs()") { s ->
                    XLog.d("获取注入的js代码返回值$s")
                }
            }
        }

    }
}
