/*
 * Custom view that draws the code in text, four characters from CHARS, over four randomly coloured
 * lines. Callers compare text against user input, and reset picks a new code and redraws.
 */
package com.garsano.feedback.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * A drawn captcha: four random characters over noise lines. reset() makes a new code.
 */
class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var text = ""
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        reset()
    }

    fun reset() {
        text = (1..4).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Seeding with the code's hash keeps colours and line positions the same on every redraw
        // of one code.
        val random = Random(text.hashCode())
        paint.textSize = height * 0.6f
        paint.strokeWidth = 2f
        text.forEachIndexed { i, c ->
            paint.color = Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160))
            // Each character starts a fifth of a slot into its quarter of the width; for a 200 px
            // wide view the x positions are 10, 60, 110 and 160.
            canvas.drawText(c.toString(), width * (i + 0.2f) / text.length, height * 0.72f, paint)
        }
        repeat(4) {
            paint.color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
            canvas.drawLine(random.nextFloat() * width, random.nextFloat() * height,
                random.nextFloat() * width, random.nextFloat() * height, paint)
        }
    }

    companion object {
        private const val CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"
    }
}
