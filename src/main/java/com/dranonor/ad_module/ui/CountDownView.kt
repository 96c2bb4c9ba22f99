/*
 * start cancels any running timer, shows the full count, calls onStartCount, then runs a
 * CountDownTimer that ticks each second and rewrites the label on each tick. When it finishes, the
 * label shows 0 and onFinishCount is called. cancel stops the count without telling the listener.
 */
package com.dranonor.ad_module.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The splash ad's skip button: shows the seconds left and tells the listener when the count ends.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface CountDownTimerListener {
        fun onStartCount()
        fun onFinishCount()
    }

    private var listener: CountDownTimerListener? = null
    private var timer: CountDownTimer? = null

    fun setCountDownTimerListener(listener: CountDownTimerListener) {
        this.listener = listener
    }

    fun start(millis: Long) {
        timer?.cancel()
        show(millis)
        listener?.onStartCount()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)

            override fun onFinish() {
                show(0)
                listener?.onFinishCount()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    private fun show(millis: Long) {
        // Rounds up to whole seconds: 4001 ms left shows 5, 4000 shows 4, and only 0 ms shows 0.
        text = "跳过 ${(millis + 999) / 1000}"
    }
}
