package com.norsalio.defenseheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Arrays;

import org.junit.Test;

public class AdTest extends GameTest {

    @Test
    public void bannerHidesAndShows() {
        View banner = activity.mLayout.getChildAt(0);
        naomic.OnHideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        naomic.OnShowBanner(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialIsShownAndRequestedAgainWhenClosed() throws Exception {
        // The ad objects are static fields of naomic, read by reflection.
        InterstitialAd interstitial = naomicField("mInterstitialAd");
        naomic.OnInterstitial();
        assertTrue(interstitial.isLoaded());

        MobileAds.setLoadsFail(true);
        naomic.OnInterstitial();
        // With loads failing, that reload fails and nothing is left to show.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void fullRewardPlaysTheVideoElseTheInterstitialElseTellsTheGameNone() throws Exception {
        RewardedVideoAd video = naomicField("mRewardedVideoAd");
        told();
        naomic.OnFullReward();
        assertEquals(Arrays.asList("SetFullRewardUse(1)", "SetFullRewardCompleted(1)"), told());
        assertTrue(video.isLoaded());

        MobileAds.setLoadsFail(true);
        // Shows the video loaded earlier; its reload fails, so the next call finds no video and
        // falls back to the interstitial loaded at launch.
        naomic.OnFullReward();
        told();
        naomic.OnFullReward();
        assertEquals(Arrays.asList("SetFullRewardUse(1)", "SetFullRewardCompleted(1)"), told());

        MobileAds.setLoadsFail(false);
        // Neither ad is loaded now, so the game is told 0, and naomic asks for a new video, which
        // loads.
        naomic.OnFullReward();
        assertEquals(Arrays.asList("SetFullRewardUse(0)"), told());
        assertTrue(video.isLoaded());
    }

    @Test
    public void unityVideoTellsTheGameWhetherItWasWatched() {
        told();
        naomic.IsVideo();
        naomic.OnVideo();
        assertEquals(Arrays.asList("SetVideoUse(1)", "SetVideoUse(1)", "SetVideoCompleted(1)"), told());
        activity.onVideoCompleted("video", true);
        assertEquals(Arrays.asList("SetVideoCompleted(0)"), told());
    }
}
