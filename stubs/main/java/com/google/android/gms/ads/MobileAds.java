// Stand-in for AdMob (com.google.android.gms.ads): ads come from Google's servers, which are not reached here.
// Its ads load at once, unless a test has made loads fail.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static boolean loadsFail;

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object each call, unlike AdMob's singleton.
        return new RewardedVideoAd();
    }

    /** For tests only: every ad loaded from now on fails to load (no fill). */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean loadsFail() {
        return loadsFail;
    }
}
