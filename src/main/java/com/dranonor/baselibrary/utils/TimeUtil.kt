package com.dranonor.baselibrary.utils

object TimeUtil {
    /**
     * Seconds from start to end (milliseconds), e.g. 90000 and 0 give "90".
     */
    @JvmStatic
    fun calculateTimeDifference(end: Long, start: Long): String = ((end - start) / 1000).toString()
}
