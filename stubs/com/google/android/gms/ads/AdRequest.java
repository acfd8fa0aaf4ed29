/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README.md): there is no ad network here, so
 * no ad ever loads. Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

/** A request for one ad; the stand-in keeps the test devices it names. */
public class AdRequest {
    private final java.util.List<String> testDevices;

    private AdRequest(java.util.List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final java.util.List<String> testDevices = new java.util.ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
