// Stand-in for Unity Ads 1.x (com.unity3d.ads.android): videos come from Unity's servers, which are not reached here.
// A video is ready once init has run, and show() plays it to its end through the listener.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {

    private static Activity activity;
    private static IUnityAdsListener listener;

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.listener = listener;
        listener.onFetchCompleted();
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    public static void changeActivity(Activity activity) {
        UnityAds.activity = activity;
    }

    /**
     * This is true once any activity is set, with no check that a video is ready, unlike Unity
     * Ads.
     */
    public static boolean canShow() {
        return activity != null;
    }

    public static boolean canShowAds() {
        return activity != null;
    }

    public static boolean show() {
        if (!canShow()) return false;
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted("video", false);
        listener.onHide();
        return true;
    }
}
