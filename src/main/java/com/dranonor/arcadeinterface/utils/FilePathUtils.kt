/*
 * Builds file paths under the app's external Documents directory, inside a dranonor folder with
 * roms, temporary and cheat subfolders. It also cuts file names out of URLs. All path helpers live
 * in the companion; the instance method getGameRooDownloadPath joins the rom folder with the name
 * taken from a URL.
 */
package com.dranonor.arcadeinterface.utils

import android.os.Environment
import com.dranonor.baselibrary.BaseApp

class FilePathUtils {
    companion object {
        /**
         * Single instance, created on first access with no locking.
         */
        val sInstance: FilePathUtils by lazy(mode = LazyThreadSafetyMode.NONE) {
            FilePathUtils()
        }

        fun GetGameAllSavePath(filename: String): String {
            return (BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/dranonor/" + filename)
        }

        /**
         * 获取游戏Rom下载地址
         */
        fun GetGameRomSavePath(): String {
            return (BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/dranonor/roms/")
        }

        /**
         * 解析下载的游戏Rom名字
         */
        fun RomNameSubstring(gameRomUrl: String): String {
            return gameRomUrl.substring(gameRomUrl.lastIndexOf("/") + 1)
        }

        /**
         * 获取临时存储路径
         */
        fun GetTemporaryPath(): String {
            return (BaseApp.context!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/dranonor/temporary/")
        }

        /**
         * 获取云模
         */
        fun GetCheatSavePath(): String {
            return (BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/dranonor/cheat/")
        }

        /**
         * 获取云模的名字
         */
        fun CheatNameSubstring(CheatUrl: String): String {
            // Same rule as RomNameSubstring: the text after the last slash, or the whole string if
            // there is none.
            return CheatUrl.substring(CheatUrl.lastIndexOf("/") + 1)
        }
    }

    /**
     * 获取游戏Rom下载地址
     */
    fun getGameRooDownloadPath(url: String?): String {
        // url must not be null, since the !! throws on null.
        return "${GetGameRomSavePath()}/${RomNameSubstring(url!!)}"
    }
}
