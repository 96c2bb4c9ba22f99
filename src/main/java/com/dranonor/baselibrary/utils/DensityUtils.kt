/*
 * dp to pixels, rounded: 10 dp at density 2.75 gives 28.
 */
package com.dranonor.baselibrary.utils

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
