// Stand-in for AdMob's rewarded video (com.google.android.gms.ads.reward): loaded by loadAd, shown by show(),
// watched to its reward, then closed by the user; see com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = !MobileAds.loadsFail();
        if (loaded) listener.onRewardedVideoAdLoaded();
        else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fires every callback at once; AdMob rewards only after the video is watched and closes when
     * the user dismisses it.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() { });
        listener.onRewardedVideoAdClosed();
    }
}
