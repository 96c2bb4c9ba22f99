/*
 * A touch button that draws itself in one of three modes picked at construction. In image modes,
 * touches swap the background between the normal and clicked drawables. In colour mode it paints
 * concentric circles and its label on the canvas. onTouchEvent records the pressed flag and
 * requests a redraw, and onDraw reads that flag to decide whether the middle ring appears.
 * onMeasure falls back to widthValue and heightValue when the parent does not fix the size, and
 * onSizeChanged rescales the label text from the new size.
 */
package com.dranonor.mame4droid.gameview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dranonor.mame4droid.R
import kotlin.math.max
import kotlin.math.min

class SkillButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val type: Type = Type.IMG,
    val widthValue:Int = 160,
    val heightValue:Int = 160
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * IMG and IMG_AND_TXT rely on background drawables, while COLOR draws everything in onDraw
     * with the three frame paints and txtPaint.
     */
    enum class Type { IMG, COLOR ,IMG_AND_TXT}
    val TAG = "SkillButtons"
    val txtPaint = Paint()
    val framePaint_1 = Paint() //最外面的圈
    val framePaint_2 = Paint() //水波纹
    val framePaint_3 = Paint() //内部的圈
    /**
     * Runs once, with the mode fixed by the constructor's type, so only the paints that mode draws
     * with are set up.
     */
    init {
        when (type) {
            Type.IMG -> {
                Log.d("initsylove", "初始化图片模式-------------")
                setNormalState()
            }
            Type.IMG_AND_TXT -> {
                Log.d("initsylove", "初始化图片文字模式")
                setNormalState()
                txtPaint.isAntiAlias = true
                txtPaint.textAlign = Paint.Align.CENTER // 水平居中
                txtPaint.color = Color.WHITE
            }

            Type.COLOR -> {
                Log.d("initsylove", "初始化颜色模式")
                initAttribute(context,attrs)
                // The outer ring is drawn as a 2dp outline only.
                framePaint_1.style = Paint.Style.STROKE
                framePaint_1.strokeWidth = dpToPx(2f, context)
                framePaint_1.color = ContextCompat.getColor(context, R.color.frame_1)
                framePaint_1.isAntiAlias  = true

                // 15 + 24 gives 39sp, which is about 78px at a scaled density of 2.
                txtPaint.textSize = spToPx(15f + 24f, context)
                txtPaint.textAlign = Paint.Align.CENTER // 水平居中
                txtPaint.color = Color.WHITE

                framePaint_2.style = Paint.Style.STROKE
                framePaint_2.strokeWidth = dpToPx(2f, context)
                framePaint_2.color = ContextCompat.getColor(context, R.color.frame_2)
                framePaint_2.isAntiAlias  = true

                // No style is set here, so Paint's default fill style applies and the inner circle
                // is drawn solid.
                framePaint_3.isAntiAlias  = true
                framePaint_3.color = ContextCompat.getColor(context, R.color.frame_3)
            }
        }

    }

    var btn_text = ""
    /**
     * Used only by the COLOR drawing and calculateTextSize; invalidate makes the new label appear
     * on the next frame.
     */
    fun setBtnText(txt:String){
        btn_text = txt
        invalidate()
    }

    var width = 85f
                    get() = field
                    set(value) { field = value }

    var height = 85f
                    get() = field
                    set(value) { field = value }

    var imageClicked: Drawable? = null
    var imageNormal: Drawable? = null

    /**
     * Written by onTouchEvent and read by onDraw, where it controls whether the middle ring is
     * drawn.
     */
    private var isPressed = false
    private var currentPointId = 0
    /**
     * Shows the normal image straight away; the clicked one is only applied on the next press.
     */
    fun setImgDrawable(mImageClicked: Drawable?, mImageNormal: Drawable?){
        imageClicked = mImageClicked
        imageNormal = mImageNormal
        setNormalState()
    }
    private fun setupButtonBackground(){
        if (null != imageNormal && null != imageClicked) {
            Log.d(TAG, "执行背景选择")
            val mDrawable = StateListDrawable()
            mDrawable.addState(intArrayOf(android.R.attr.state_pressed), imageClicked!!)
            mDrawable.addState(intArrayOf(), imageNormal!!)
            background = mDrawable // 使用系统API设置背景
        }else {
            Log.d(TAG, "资源图片为空")
        }
    }
    /**
     * A null drawable leaves the current background in place rather than clearing it.
     */
    fun setNormalState() {
        imageNormal?.let { background = it }
    }

    fun setClickedState() {
        imageClicked?.let { background = it }
    }

    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * The measurement from super is replaced by setMeasuredDimension at the end.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取测量模式和尺寸
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 计算不同模式下的宽和高
        val finalWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                // 精确尺寸模式
                widthSize
            }
            MeasureSpec.AT_MOST -> {
                // 最大尺寸模式
                val maxWidth = widthValue
                // With widthValue 160, an AT_MOST limit of 300 gives 160 and a limit of 100 gives
                // 100, while UNSPECIFIED gives 160.
                min(maxWidth, widthSize)
            }
            else -> {
                // 未指定模式
                // 直接设置固定值
                val maxWidth = widthValue
                maxWidth
            }
        }

        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                // 精确尺寸模式
                heightSize
            }
            MeasureSpec.AT_MOST -> {
                // 最大尺寸模式
                val maxHeight = heightValue
                min(maxHeight, heightSize)
            }
            else -> {
                // 未指定模式
                // 直接设置固定值
                val maxHeight = heightValue
                maxHeight
            }
        }

        // 设置最终宽和高
        setMeasuredDimension(finalWidth, finalHeight)
    }



    /**
     * Longer labels get smaller ratios, applied to the larger side. For example, 160x100 with
     * "ABC" gives 160 × 0.12 = 19.2px. Labels of 0 or 1 characters fall to the 0.2 default, which
     * gives 32px at 160.
     */
    fun updateTextSize(width: Int, height: Int) {
        Log.d(TAG,"文字：" + getText())
        // 根据文字长度调整文字大小
        val textSizeRatio = when {
            getText()?.length == 2 -> {
                Log.d(TAG,"长度：2")
                0.14f
            }
            getText()?.length == 3 -> {
                Log.d(TAG,"长度：3")
                0.12f
            }
            getText()?.length == 4 -> {
                Log.d(TAG,"长度：4")
                0.1f
            }
            // Reached only for lengths other than 2, 3 and 4, so this branch catches 5 and above.
            getText()!!.length > 4 -> {
                Log.d(TAG,"长度：>4")
                0.08f
            }
            else -> {
                Log.d(TAG,"长度：默认")
                0.2f
            }
        }
        Log.d(TAG,"文字缩放大小：" + textSizeRatio)
        // COMPLEX_UNIT_PX stops the platform from scaling the computed size again by density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, max(width, height) * textSizeRatio)
    }

    /**
     * Keeps the button's own text in step with every layout size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(TAG,"大小发生变化")
        updateTextSize(w, h)
    }

   /**
    * Works from the smaller side. At 85x85 the base is 34px, and a label longer than 2 characters
    * gets 25.5px instead.
    */
   fun calculateTextSize(width: Int, height: Int): Float {
       val baseSize = min(width, height) * 0.4f
       // 根据文本长度调整倍数（长文本缩小）
       return if (btn_text.length > 2) min(width, height) * 0.3f else baseSize
   }
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        when (type) {
            Type.IMG -> {
                // 图片模式不需要特殊绘制
                Log.d("garsano", "绘制模式-------------")
            }
            Type.IMG_AND_TXT -> {
                Log.d("garsano", "绘制图片文字-------------")
            }
            Type.COLOR -> {
                // The centre comes from the measured size. At 85x85 it sits at (42.5, 42.5), and
                // the radii are 32.5, 22.5 and 12.5.
                val centerX = measuredWidth.toFloat() / 2
                val centerY = measuredHeight.toFloat() / 2
                // All radii come from the smaller half-size, so the rings stay circular and inside
                // a non-square view.
                val Pip = Math.min(centerX,centerY)
                val Pip2 = Math.min(centerX,centerY) - 10f -10f
                val Pip3 = Math.min(centerX,centerY) - 10f -10f -10f
                canvas.drawCircle(centerX, centerY, Pip - 10f, framePaint_1)
                // The middle ring shows only while a finger is down, which gives the press
                // feedback in this mode.
                if (isPressed) {
                    canvas.drawCircle(centerX, centerY, Pip2, framePaint_2)
                }
                canvas.drawCircle(centerX, centerY, Pip3, framePaint_3)
                // Ascent is negative, so subtracting half of (descent + ascent) lowers the
                // baseline. With ascent -30 and descent 8, the baseline sits at centerY + 11, and
                // the text is centred vertically.
                canvas.drawText(btn_text, centerX, centerY - (txtPaint.descent() + txtPaint.ascent()) / 2, txtPaint)

            }
        }
    }

    /**
     * Every action returns true, so the view keeps the whole gesture and receives the later move
     * and up events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result: Boolean = false
        when (event.action) {

            // MOVE is grouped with the down actions, so each move reapplies the clicked state and
            // redraws.
            MotionEvent.ACTION_DOWN ,MotionEvent.ACTION_MOVE,MotionEvent.ACTION_POINTER_DOWN-> {
                Log.d(TAG,"view 按下")
                isPressed = true
                setClickedState()
                invalidate() // 重绘视图
                result = true
            }

            // CANCEL is handled like a release so the button does not stay in its pressed look
            // when the gesture is taken away.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP,MotionEvent.ACTION_CANCEL -> {
                Log.d(TAG,"view 抬起")
                isPressed = false
                setNormalState()
                invalidate() // 重绘视图
                result = true
            }
            else -> result = true
        }
        return result
    }

    // 判断触点是否在视图内
    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        return x >= view.left && x <= view.right && y >= view.top && y <= view.bottom
    }

    /**
     * The 0.5 offset is added to the Float result. At density 2, 2dp gives 4.5px.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    /**
     * Uses scaledDensity, so the text also follows the user's font-size setting and not only the
     * screen density.
     */
    fun spToPx(sp: Float, context: Context): Float {
        return sp * context.resources.displayMetrics.scaledDensity
    }
    private fun initAttribute(context: Context, attrs: AttributeSet?) {
    }

    fun setBtnSize(mWidth: Int, mHeight: Int) {
    }

}
