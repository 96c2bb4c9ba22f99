// Stand-in for the Kaijia ad SDK's reward video ad: the project only declares fields of this type,
// so it has no members; it never loads or fills an ad.
package com.kaijia.adsdk.Tools;

public class KjRewardVideoAD {
}
