// Stand-in for the StartApp SDK, an ad service that is not rebuilt here: every load is filled,
// later on the main looper, and showAd() logs that the ad was shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        Log.i(TAG, "splash disabled");
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }

    public void showAd() {
        Log.i(TAG, "shown");
    }
}
