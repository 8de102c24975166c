// Stand-in for the StartApp SDK, an ad service that is not rebuilt here: a banner that shows a
// plain orange placeholder; its load is filled later on the main looper.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerStandard extends View {

    private BannerListener bannerListener;

    public BannerStandard(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF4, 0x8F, 0x42));
        setOnClickListener(view -> {
            if (bannerListener != null) {
                bannerListener.onClick(this);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null) {
                bannerListener.onReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
