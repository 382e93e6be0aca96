// Stand-in for the Google Mobile Ads interstitial: an ad service is not rebuilt here, so no ad
// ever loads; isLoaded() stays false and the screens close at once on back.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No ad ever loads, so its listener is never called.
     */
    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * No ad fills the request.
     */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Nothing was loaded, so there is nothing to show.
     */
    public void show() {
    }
}
