package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad, which can't be had here: no ad is ever loaded,
 * so isLoaded() is always false and show() shows nothing.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // The real ad gives true once loadAd has succeeded.
        return false;
    }

    public void show() {
    }
}
