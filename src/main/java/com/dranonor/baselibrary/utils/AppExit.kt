package com.dranonor.baselibrary.utils

import android.app.Activity

/**
 * Press back twice within two seconds to leave: the first press runs onFirst, the second finishes.
 */
object AppExit {
    private const val INTERVAL = 2000L
    private var lastPressTime = 0L

    fun onBackPressed(activity: Activity, onFirst: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastPressTime > INTERVAL) {
            lastPressTime = now
            onFirst()
        } else {
            activity.finish()
        }
    }
}
