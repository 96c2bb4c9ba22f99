/*
 * Pairs a downloadx State with an integer progress that defaults to zero.
 */
package com.dranonor.promotion_module.ui.firstpagepromotion

import zlc.season.downloadx.State

data class GetPromotionGameStatus(
    var downloadState : State,
    var progress :Int=0
)
