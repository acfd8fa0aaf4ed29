/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README.md): there is no ad network here, so
 * no ad ever loads. Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

/** A request for one ad. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
