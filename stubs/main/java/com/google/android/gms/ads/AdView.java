// Stand-in for AdMob's banner (com.google.android.gms.ads): a plain view that holds its loaded banner
// until it is destroyed; see MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { }

    public void setAdUnitId(String adUnitId) { }

    public void loadAd(AdRequest request) {
        // Loads at once and tells no listener, unlike AdMob's asynchronous load.
        loaded = !MobileAds.loadsFail();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
