// Stand-in for the KS ad SDK's interstitial ad. The stand-in never fills one, so nothing implements it.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
