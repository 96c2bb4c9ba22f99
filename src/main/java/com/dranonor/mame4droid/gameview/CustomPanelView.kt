/*
 * Hosts a settings panel, inflated from a layout, with a size seek bar, an alpha seek bar and
 * back, save and reset buttons. It stores nothing itself: every click and progress change is
 * forwarded to the IPanlControl listener registered through setIPanlControlListener, and each
 * callback is skipped while that listener is null. Starting progress values come from
 * MMKVUtils.getSettingInfo for the current rom, both at construction and whenever initView is
 * called. Touches that reach the panel itself are consumed, so they do not fall through to views
 * beneath it.
 */
package com.dranonor.mame4droid.gameview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranonor.mame4droid.R

class CustomPanelView(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context!!, attrs) {

    val TAG = "CustomPanelView"

    val txt_btn_size: TextView?
    val seekBarSize: SeekBar?
    val tvSizeSpress: TextView?
    val seekBarAlpha: SeekBar?
    val tvAlphaSpress: TextView?
    private var listener: IPanlControl? = null

    /**
     * Callbacks the panel fires. changBtnSize receives a scale factor and changBtnAlpha an alpha
     * fraction, both derived from seek bar progress below.
     */
    interface IPanlControl {
        fun back()
        fun save(context: Context)
        fun resetting(context: Context)
        fun changBtnSize(progress: Float)
        fun changBtnAlpha(progress: Float)
    }

    fun setIPanlControlListener(listener: IPanlControl) {
        this.listener = listener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_panl, this)

        txt_btn_size = findViewById(R.id.txt_btn_size)
        val btnBack: View? = findViewById(R.id.btn_panl_back)
        val btnSave: View? = findViewById(R.id.btn_panl_save)
        val btnResetting: View? = findViewById(R.id.btn_panl_resetting)
        // The stored progress is applied before the change listener is attached further down. So
        // this initial value reaches neither the listener nor the percentage label, and initView
        // writes the labels explicitly.
        seekBarSize = findViewById<SeekBar>(R.id.seekBar_size)
        // apply the locally stored progress to the seek bar
        seekBarSize?.setProgress(MMKVUtils.getSettingInfo().DEFAULT_SCALING)
        Log.d(TAG, "\u9ed8\u8ba4\u5927\u5c0f\u8fdb\u5ea6\uff1a${seekBarSize?.progress}")
        tvSizeSpress = findViewById(R.id.tv_size_spress)

        seekBarAlpha = findViewById<SeekBar>(R.id.seekBar_alpha)
        // apply the locally stored progress to the seek bar
        seekBarAlpha?.setProgress(MMKVUtils.getSettingInfo().DEFAULT_ALPHA)
        tvAlphaSpress = findViewById(R.id.tv_alpha_spress)

        btnBack?.setOnClickListener {
            Log.d(TAG, "\u70b9\u51fb\u8fd4\u56de")
            listener?.back()
        }

        btnSave?.setOnClickListener {
            Log.d(TAG, "\u70b9\u51fb\u4fdd\u5b58")
            listener?.save(context!!)
        }

        btnResetting?.setOnClickListener {
            Log.d(TAG, "\u70b9\u51fb\u91cd\u7f6e")
            listener?.resetting(context!!)
        }

        seekBarSize?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows progress times ten as a percentage, e.g. progress 5 gives 50%.
                tvSizeSpress?.text = "${(progress.toFloat() / 10 * 100).toInt()}%"
                // turn the progress into a scale factor: progress / 10 + 0.5
                Log.d(TAG, "\u8fdb\u6765\u65f6\u5019\u7684\u9ed8\u8ba4\u8fdb\u5ea6$progress")
                // Progress 5 gives a scale of 1.0 while the label reads 50%, and progress 0 still
                // gives 0.5, so the label and the value sent differ by this offset.
                var increaseValue = progress / 10.0 + 0.5
                Log.d(TAG, "\u5927\u5c0f\u8fdb\u5ea6\u503c\uff1a$increaseValue-----------------$progress")
                listener?.changBtnSize(increaseValue.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        seekBarAlpha?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvAlphaSpress?.text = "${(progress.toFloat() / 10 * 100).toInt()}%"

                // Progress 7 gives alpha 0.7 and a 70% label, so here the label matches the value
                // sent.
                var increaseValue = progress / 10.0
                // set the alpha of the panel buttons
                listener?.changBtnAlpha(increaseValue.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     *  Puts the stored default progress and size on the view, otherwise the shown values differ each time
     */
    fun initView() {
        Log.d(TAG, "\u9ed8\u8ba4\u8fdb\u5ea6\u503c\uff1a${MMKVUtils.getSettingInfo().DEFAULT_SCALING}")
        seekBarSize?.setProgress(MMKVUtils.getSettingInfo().DEFAULT_SCALING)
        seekBarAlpha?.setProgress(MMKVUtils.getSettingInfo().DEFAULT_ALPHA)
        // The labels are written directly because setting a progress equal to the current one does
        // not fire onProgressChanged, which would leave them stale.
        tvSizeSpress?.text = "${(MMKVUtils.getSettingInfo().DEFAULT_SCALING.toFloat() / 10 * 100).toInt()}%"
        tvAlphaSpress?.text = "${(MMKVUtils.getSettingInfo().DEFAULT_ALPHA.toFloat() / 10 * 100).toInt()}%"
    }

    fun setTxtBtnSizeTitle(title:String){
        txt_btn_size?.text = title
    }

    /**
     * Going through setProgress means a changed value also reaches onProgressChanged, so the
     * listener's changBtnSize is called with the derived scale.
     */
    fun setSeekBarSize(scaling:Int){
        seekBarSize?.setProgress(scaling)
    }

    /**
     * A changed value likewise triggers changBtnAlpha through onProgressChanged.
     */
    fun setSeekBarAlpha(alpha:Int){
        seekBarAlpha?.setProgress(alpha)
    }

    /**
     * Returning false lets the seek bars and buttons inside the panel receive their own touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        Log.d(TAG, "\u8fdb\u884c\u4e8b\u4ef6\u62e6\u622a")
        return false
    }

    /**
     * Returning true consumes every touch that reaches the panel itself, keeping it from passing
     * to views behind it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.d(TAG, "\u9762\u677f\u89e6\u6478\u4e8b\u4ef6")
        return true
    }
}
