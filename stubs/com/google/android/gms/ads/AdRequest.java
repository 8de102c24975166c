// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. A request is answered
// later on the main looper: filled when the ad unit id is set, failed when it is null or empty.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    /** The error code of a request that has no ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** The listener is asked for when the answer comes, as callers set it after loadAd. */
    void answer(final String adUnitId, final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener adListener = listener.get();
            if (adListener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
