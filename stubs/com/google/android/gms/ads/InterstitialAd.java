// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt here): a full-screen ad that loads
// at once, without a network, and opens without showing anything.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads, then tells the listener later on the main thread, as the real ad calls back. */
    public void loadAd(AdRequest adRequest) {
        // Never fails and never checks adUnitId, whereas the real ad needs the unit ID set before
        // loadAd and can report onAdFailedToLoad.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens a loaded ad once (it is used up), and tells the listener later, as the real ad does. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdOpened();
            }
        });
    }
}
