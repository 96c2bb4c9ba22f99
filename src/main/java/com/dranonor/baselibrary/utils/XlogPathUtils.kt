/*
 * Builds dated paths in the app's external files directory for a crash log and a custom log, with
 * names kept in mutable companion fields that each call reads.
 */
package com.dranonor.baselibrary.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date

class XlogPathUtils {


    companion object{
        var Crash_LOG_NAME = AppUtils.getAppName() + "CrashLog"
        var CUSTOM_LOG_NAME="RoomCustomDir"

        /**
         * 获取路径
         * @param context Context
         * @return String
         */
        fun getLogPath(context: Context): String {
            // A null external directory yields the text null as the path's first part.
            return "${context.getExternalFilesDir("")?.absolutePath}/${SimpleDateFormat("yyyy-MM-dd").format(
                Date()
            )}_$Crash_LOG_NAME"
        }

        fun getCustomLogFilePath(context: Context): String {
            return "${context.getExternalFilesDir("")?.absolutePath}/${SimpleDateFormat("yyyy-MM-dd").format(
                Date()
            )}_${CUSTOM_LOG_NAME}"

        }


    }



}
