/*
 * Makes a ViewPager2 less sensitive to swipes by reaching its inner RecyclerView through
 * reflection and tripling that view's private mTouchSlop. Any reflection failure is ignored, and
 * the pager is left unchanged.
 */
package com.dranonor.main_module.utill

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerUtil {
    object ViewPagerUtil_2 {
        /**
         * 调整其内部的mTouchSlop的大小，改为原来的3倍
         */
        fun ViewPager2.desensitization() {
            try {
                val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                field.isAccessible = true
                (field.get(this) as RecyclerView).apply {
                    val filed1 = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                    filed1.isAccessible = true
                    val mTouchSlop = filed1.get(this) as Int
                    // For example, a slop of 8 becomes 24. Calling this twice on the same pager
                    // multiplies the original value by 9.
                    filed1.set(this, mTouchSlop * 3)
                }
            } catch (e: Exception) {
            }
        }
    }
}
