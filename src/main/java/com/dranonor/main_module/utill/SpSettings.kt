/*
 * Stores the app's settings and cached lists in one private SharedPreferences file, looked up
 * again through the sp getter on every read and write. Lists such as search history and local
 * games are stored as JSON text by GsonUtils and read back with a TypeToken, while flags, counters
 * and times are stored as plain values. Writes use apply(), so each change is visible to later
 * reads right away while the disk write happens in the background. Only the local game list
 * methods are synchronized on this object.
 */
package com.dranonor.main_module.utill

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.dranonor.baselibrary.BaseApp
import com.dranonor.common.model.GameInfos
import java.lang.reflect.Type

/**
 * 缓存相关
 */
object SpSettings {

    private const val SETTINGS_SP_KEY = "MAIN_SETTINGS_SP"

    /**
     * Looked up on each access, so BaseApp.context must already be set before the first call to
     * any method here.
     */
    private val sp: SharedPreferences
        get() = BaseApp.context.getSharedPreferences(SETTINGS_SP_KEY, Context.MODE_PRIVATE)

    private const val GAME_SEARCH_HISTORY = "GAME_SEARCH_HISTORY"

    /**
     * A missing key falls back to "[]", so a first call returns an empty list. The list is a new
     * object built from the stored JSON, so changes to it are only saved by passing it to
     * setGameSearchHistory.
     */
    fun getGameSearchHistory(): MutableList<String> {
        return GsonUtils.fromJson<MutableList<String>>(
            sp.getString(
                GAME_SEARCH_HISTORY,
                "[]"
            ), object : TypeToken<List<String>>() {}.type
        )
    }

    fun setGameSearchHistory(gameSearchHistory: MutableList<String>) {
        sp.edit().apply {
            putString(GAME_SEARCH_HISTORY, GsonUtils.toJson(gameSearchHistory))
        }.apply()
    }

    //免责声明
    private const val REMIND_DIALOG_CHECKBOX_HAS_READ_PROTOCOL = "REMIND_DIALOG_HAS_READ_PROTOCOL"

    /**
     * Defaults to true, so before anything is written the protocol counts as read.
     */
    fun isReminDialogCheckBoxHasReadProtocol() = sp.getBoolean(REMIND_DIALOG_CHECKBOX_HAS_READ_PROTOCOL, true)

    fun setReminDialogCheckBoxHasReadProtocol(flag: Boolean) {
        sp.edit().apply {
            putBoolean(REMIND_DIALOG_CHECKBOX_HAS_READ_PROTOCOL, flag)
        }.apply()
    }


    //免责声明
    private const val REMIND_DIALOG_CHECKBOX_NO_REMIND = "REMIND_DIALOG_CHECKBOX_NO_REMIND"

    /**
     * Also defaults to true when the key has never been written.
     */
    fun isReminDialogCheckBoxNoRemind() = sp.getBoolean(REMIND_DIALOG_CHECKBOX_NO_REMIND, true)

    fun setReminDialogCheckBoxNoRemind(flag: Boolean) {
        sp.edit().apply {
            putBoolean(REMIND_DIALOG_CHECKBOX_NO_REMIND, flag)
        }.apply()
    }

    /** 是否提醒下载游戏使用协议 */
    private const val GAME_DOWNLOAD_PROTOCOL_AGREE_REMIND = "GAME_DOWNLOAD_PROTOCOL_AGREE_REMIND"

    /**
     * Defaults to true, so the download protocol reminder is shown until it is set to false.
     */
    fun isRemindGameDownloadProtocolDialog() = sp.getBoolean(GAME_DOWNLOAD_PROTOCOL_AGREE_REMIND, true)

    fun setRemindGameDownloadProtocolDialog(flag: Boolean) {
        sp.edit().apply {
            putBoolean(GAME_DOWNLOAD_PROTOCOL_AGREE_REMIND, flag)
        }.apply()
    }

    private const val LOCAL_GAME_MANAGER_DATA = "LOCAL_GAME_MANAGER_DATA"

    /**
     * Synchronization makes each get or set call exclusive, but a get followed by a set is not a
     * single atomic step.
     */
    @Synchronized
    fun getLocalGames(): MutableList<GameInfos> {
        val str = sp.getString(LOCAL_GAME_MANAGER_DATA, "[]")
        val type: Type = object : TypeToken<List<GameInfos>>() {}.type
        // Logs the full stored JSON on every read.
        XLog.i("getLocalGames " + str)
        return GsonUtils.fromJson<MutableList<GameInfos>>(str, type)
    }

    @Synchronized
    fun setLocalGames(localGames: List<GameInfos>) {
        XLog.i("setLocalGames " + GsonUtils.toJson(localGames))
        sp.edit().putString(LOCAL_GAME_MANAGER_DATA, GsonUtils.toJson(localGames)).apply()

    }

    private const val HAS_NEW_MESSAGE_SELF_INCREASING_NUMBER = "HAS_NEW_MESSAGE_SELF_INCREASING_NUMBER"

    /**
     *获取未读消息
     */
    fun getNewMessageSelfIncreasingNumber(): Int {
        // Returns 0 when no count has been stored yet.
        return sp.getInt(HAS_NEW_MESSAGE_SELF_INCREASING_NUMBER, 0)
    }


    fun setNewMessageSelfIncreasingNumber(number: Int) {
        sp.edit().putInt(HAS_NEW_MESSAGE_SELF_INCREASING_NUMBER, number).apply()
    }

    private const val EXIT_APP_RECOMMEND_TIME = "EXIT_APP_RECOMMEND_TIME"

    /**
     *退出App时推荐游戏时间
     */
    fun getExitAppRecommendTime(): Long {
        // 0L means no time has been recorded yet.
        return sp.getLong(EXIT_APP_RECOMMEND_TIME, 0L)
    }

    fun setExitAppRecommendTime(time: Long) {
        sp.edit().putLong(EXIT_APP_RECOMMEND_TIME, time).apply()
    }

    private const val BIOS_VERSITION_INFO = "BIOS_VERSITION_INFO"

    /**
     *获取bios版本
     */
    fun getBiosVersionInfo(): String? {
        // The return type is nullable because getString is declared nullable, but the empty-string
        // default means a missing key gives "".
        return sp.getString(BIOS_VERSITION_INFO, "")
    }


    fun setBiosVersionInfo(versionInfo: String) {
        sp.edit().putString(BIOS_VERSITION_INFO, versionInfo).apply()
    }
}
