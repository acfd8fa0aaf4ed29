/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README.md): there is no ad network here, so
 * no ad ever loads. Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner in dp. */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, at the standard banner height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
