// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the banner sizes, in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** As wide as the screen allows. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
