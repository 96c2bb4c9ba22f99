/*
 * A KsInterstitialAd listener that pauses the MAME4droid game when the ad shows and resumes it
 * when the ad page is dismissed. onAdClosed and every other callback do nothing.
 */
package com.dranonor.mame4droid

import com.kwad.sdk.api.KsInterstitialAd

class InterstitialAdInteraction(private val mame4droid: MAME4droid) :
    KsInterstitialAd.AdInteractionListener {
    override fun onAdClicked() {

    }

    override fun onAdShow() {
        mame4droid.pauseGame()
    }

    override fun onAdClosed() {

    }

    override fun onPageDismiss() {
        mame4droid.resumeGame()
    }

    override fun onVideoPlayError(code: Int, extra: Int) {

    }

    override fun onVideoPlayEnd() {

    }

    override fun onVideoPlayStart() {

    }

    override fun onSkippedAd() {
    }
}
