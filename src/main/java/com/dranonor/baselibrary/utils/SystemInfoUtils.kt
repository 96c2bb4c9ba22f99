package com.dranonor.baselibrary.utils

import android.content.Context
import android.os.Build

object SystemInfoUtils {
    /**
     * The system's HTTP agent with the app's package and version, then the given suffix. Header
     * values must stay ASCII, so the (localised) app name is not used.
     */
    @JvmStatic
    fun getUserAgent(context: Context, suffix: String): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val agent = System.getProperty("http.agent") ?: "Android ${Build.VERSION.RELEASE}"
        return "$agent ${context.packageName}/$version $suffix".trim()
    }
}
