// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: show() logs that the ad
// was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, () -> adListener);
    }

    public void show() {
        Log.i("InterstitialAd", "shown " + adUnitId);
    }
}
