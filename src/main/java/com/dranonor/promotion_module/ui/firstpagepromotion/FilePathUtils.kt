/*
 * Builds file paths under a dranonor folder inside the app's external Documents directory, with
 * roms, temporary and cheat subfolders, and takes file names from URLs as the text after the last
 * slash. The path helpers live in the companion object. The instance method joins the rom folder
 * with a URL's file name.
 */
package com.dranonor.promotion_module.ui.firstpagepromotion

import android.os.Environment
import com.dranonor.baselibrary.BaseApp

class FilePathUtils {

    fun getGameRooDownloadPath( url:String?):String{
        return "${GetGameRomSavePath()}/${RomNameSubstring(url!!)}"
    }

    companion object {
        /**
         * Lazy with no synchronization, so concurrent first access may create more than one
         * instance.
         */
        val sInstance: FilePathUtils by lazy(mode = LazyThreadSafetyMode.NONE) {
            FilePathUtils()
        }

        /**
         * 获取外部储存文件夹路径
         */
        fun GetGameAllSavePath(filename:String): String {
            //外部储存中应用专属的文档文件夹
            return "${BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/dranonor/${filename}"
        }

        /**
         * 游戏储存路径
         */
        fun GetGameRomSavePath(): String {
            return "${BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/dranonor/roms/"

        }
        fun RomNameSubstring(gameRomUrl:String):String{
          // With no slash, lastIndexOf returns -1, so the whole string comes back; "a/b/c.zip"
          // gives "c.zip".
          return  gameRomUrl.substring(gameRomUrl.lastIndexOf("/") + 1)
        }

        fun GetTemporaryPath(): String {
            return "${BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/dranonor/temporary/"

        }

        fun GetCheatSavePath(): String {
            return "${BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/dranonor/cheat/"

        }
        fun CheatNameSubstring(CheatUrl:String):String{
            return  CheatUrl.substring(CheatUrl.lastIndexOf("/") + 1)
        }
    }
}
