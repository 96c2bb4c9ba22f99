/*
 * A KsRewardVideoAd listener that acts only when the reward is verified. The RewardAdType it was
 * built with decides the effect; all other callbacks do nothing.
 */
package com.dranonor.mame4droid

import com.kwad.sdk.api.KsRewardVideoAd

class RewardAdInteraction(
    private val type: RewardAdType,
    private val mame4droid: MAME4droid
) :
    KsRewardVideoAd.RewardAdInteractionListener {
    override fun onVideoPlayStart() {

    }

    override fun onVideoPlayEnd() {

    }

    override fun onVideoPlayError(code: Int, extra: Int) {

    }

    override fun onVideoSkipToEnd(playDuration: Long) {

    }

    override fun onRewardVerify() {
        // GotGameFreeTime clears the game's accumulated duration. TryVip adds VIP time for the
        // current game at the stored clickPosition.
        when (type) {
            is RewardAdType.GotGameFreeTime -> {
                mame4droid.clearGameDuration()
            }
            is RewardAdType.TryVip -> {
                // gamename is the companion value filled in by injection; the !! throws if no game
                // name was supplied.
                mame4droid.loginRervice.addVipTime(MAME4droid.gamename!!, type.clickPosition)
            }
        }
    }

    override fun onPageDismiss() {

    }

    override fun onAdClicked() {

    }

    override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {

    }

    override fun onExtraRewardVerify(extraRewardType: Int) {

    }

}
