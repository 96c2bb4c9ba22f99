/*
 * Mutable holder for a download's state text and progress, defaulting to empty text and zero.
 */
package com.dranonor.promotion_module.ui.firstpagepromotion

data class DownLoadStatus(
     var state :String="",
     var progress :Int=0
)
