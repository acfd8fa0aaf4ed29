/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README.md): there is no ad network here, so
 * no ad ever loads. Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

/** Callbacks of an ad; the stand-in never calls them, as no ad is ever shown. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
