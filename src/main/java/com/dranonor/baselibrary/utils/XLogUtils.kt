/*
 * Initializes the XLog library with a single Android log printer, logging every level under one
 * fixed tag with thread info, a two-frame stack trace and bordered output.
 */
package com.dranonor.baselibrary.utils

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter

class XLogUtils {

    companion object {
        fun initXLog(logPath: String) {
            XLog.init(
                LogConfiguration.Builder()
                    .logLevel(LogLevel.ALL)
                    .tag("SYAPP_TAG")
                    .enableThreadInfo()
                    .enableStackTrace(2)
                    .enableBorder()
                    .build(),
                AndroidPrinter(true)
            )
        }
    }

}
