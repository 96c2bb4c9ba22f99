/*
 * Declares the operations the web page invokes on the native side. These cover starting,
 * downloading and deleting games, closing the view, and reporting user, VIP and data-loading
 * state. The rest are queries for the local rom list, storage path, app version, channel, device
 * id, device info and the promoted game. Most queries take a callback string from the page.
 * AndroidToJs holds the matching native-to-page calls that deliver results for several of them,
 * such as downloads, deletions, storage path and version. Implementations decide how each callback
 * string is used.
 */
package com.dranonor.arcadeinterface

import java.lang.reflect.InvocationTargetException

interface  GameJavaScriptFunction{
    fun isVip(key: String, isvip: Boolean)

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun DownloadGames(gameInfo: String, callback: String)

    /**
     * 前台调用安卓开始游戏方法
     */
    fun StartGame(gameInfo :String?, levelinfo: String, layout: String)
    /**
     * The overloads add onekey and then gameid. layout becomes nullable from the four-argument
     * form on, and onekey becomes nullable in the five-argument form.
     */
    fun StartGame(gameInfo :String?, levelinfo: String, layout: String?, onekey: String)
    fun StartGame(gameInfo :String?, levelinfo: String, layout: String?, onekey: String?, gameid: String)

    /**
     * 获取游戏数据加载状态
     */
     fun DataLoadingCompleted(isdata: Boolean)

    /**
     * 是否删除游戏
     */
     fun DeleteGames( gameInfo: String, callback: String)

    /**
     * finish当前activity
     */
     fun finishView()

    /**
     * 获取当前登录用户
     */
     fun currentUser(username:String)

    /**
     * 获取本地游戏rom信息
     */
     fun GetLocalGameRomInfo(callback: String)

    /**
     * 获取下载游戏rom存储路径
     */
     fun GetGameRomStoragePath(callback: String)

    /**
     * 获取app版本号
     */
     fun GetApkVersion(callback: String)

    /**
     * 获取渠道
     */
     fun GetChanel(callback: String)

    /**
     * 获取设备唯一id
     */
     fun GetUniqueId(callback: String)

    /**
     * 获取设备信息
     */
     fun GetDeviceInformation(callback: String)

    /**
     * 获取推广包信息
     */
     fun GetPromoteGameInformation(callback: String)

    /**
     * 更新app
     */
    fun UpdateApk(upadteinfo: String, isshow: Boolean)

}
