/*
 * Stores two feedback-submission values in the private preferences file FEEDBACK_SETTINGS_SP: a
 * submit time and a submit count.
 */
package com.garsano.feedback.util

import android.content.SharedPreferences
import com.dranonor.baselibrary.BaseApp

/**
 * Describe: Settings 缓存的相关设置
 */
object SpSettings {
    private const val SETTINGS_SP_KEY = "FEEDBACK_SETTINGS_SP"

    /**
     * Looked up again from BaseApp.context on every access; the setters write with apply, which
     * saves asynchronously.
     */
    private val sp: SharedPreferences
        get() = BaseApp.context.getSharedPreferences(SETTINGS_SP_KEY, 0)

    private const val FEEDBACK_SUBMINT_TIME = "FEEDBACK_SUBMINT_TIME"
    fun getFeedbacksubmitTime(): Long {
        // Returns -1 when no time has been stored yet.
        return sp.getLong(FEEDBACK_SUBMINT_TIME, -1)
    }

    fun setFeedbacksubmitTime(submitTime: Long) {
        sp.edit().putLong(FEEDBACK_SUBMINT_TIME, submitTime).apply()
    }

    private const val FEEDBACK_SUBMINT_TIMES_WITH_5MINUS = "FEEDBACK_SUBMINT_TIMES_WITH_5MINUS"
    fun getFeedbacksubmitTimesWith5Minus(): Int {
        // Returns 1, not 0, when no count has been stored.
        return sp.getInt(FEEDBACK_SUBMINT_TIMES_WITH_5MINUS, 1)
    }

    fun setFeedbacksubmitTimesWith5Minus(submitTimes: Int) {
        sp.edit().putInt(FEEDBACK_SUBMINT_TIMES_WITH_5MINUS, submitTimes).apply()
    }
}
