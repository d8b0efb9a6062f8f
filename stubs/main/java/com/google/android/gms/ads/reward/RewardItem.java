// Stand-in for AdMob's reward (com.google.android.gms.ads.reward): see com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads.reward;

/**
 * Empty here; AdMob's declares getType and getAmount.
 */
public interface RewardItem {
}
