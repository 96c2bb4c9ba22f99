package com.dranonor.mame4droid

import kotlin.jvm.functions.Function0

class MAME4droidinitObserve51(private val mame4droid: MAME4droid) : Function0<Unit> {
    /**
     * Does the same as MAME4droidinitObserve41; both open the pay page with identical arguments.
     */
    override fun invoke() {
        mame4droid.mineRouterService.toPayPage("广告弹窗","")
    }
}
