package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. There is no ad service here: a load answers no
 * fill, so no ad is ever loaded and showing shows nothing.
 */
public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        // Stored but never called, since no load ever ends here.
        this.adListener = adListener;
    }

    /** No fill: nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Never: no ad loads here. */
    public boolean isLoaded() {
        return false;
    }

    /** There is no loaded ad to show. */
    public void show() {
    }
}
