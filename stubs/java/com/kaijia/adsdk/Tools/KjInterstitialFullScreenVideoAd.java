// Stand-in for the Kaijia ad SDK's full-screen interstitial ad: the project only declares fields of
// this type, so it has no members; it never loads or fills an ad.
package com.kaijia.adsdk.Tools;

public class KjInterstitialFullScreenVideoAd {
}
