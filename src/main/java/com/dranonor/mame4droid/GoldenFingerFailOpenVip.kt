package com.dranonor.mame4droid


class GoldenFingerFailOpenVip(private val mame4droid: MAME4droid) : Function0<Unit> {
    /**
     * Does the same as ActionSkillFailOpenVip; both open the pay page with identical arguments.
     */
    override fun invoke() {
        mame4droid.mineRouterService.toPayPage("广告弹窗","")
    }
}
