// Stand-in for the Kuaishou (KS) ad SDK's KsAdSDK: hands out the load manager. This stand-in never
// fills an ad: every load reports onError(NO_AD_CODE, NO_AD_MSG) on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    private static final int NO_AD_CODE = 40003;
    private static final String NO_AD_MSG = "no ad (ad SDK stand-in)";

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            noAd(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            noAd(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            noAd(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }
    };

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static void noAd(Runnable onError) {
        new Handler(Looper.getMainLooper()).post(onError);
    }
}
