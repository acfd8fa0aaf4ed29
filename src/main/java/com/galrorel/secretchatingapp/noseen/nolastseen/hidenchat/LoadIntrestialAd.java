/*
 * Interstitial ad helper that keeps one ad, one Builder and the context in static fields, gated by
 * the ShowPopAdsAds flag in the PRIVATE preferences, which defaults to true. Callers get the
 * shared Builder from build, then call showAds with a subclass whose onAdClose resumes their flow.
 * When that callback is non-null, showAds runs it on every path: after the ad closes, when no ad
 * is ready, when ads are disabled, or when an exception occurs.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class LoadIntrestialAd {

    private static InterstitialAd interstitialAd;
    private static SharedPreferences sharedPreferences;
    private static Context context;
    private static Builder builder;
    /**
     * String resource id for the ad unit; read only when the shared InterstitialAd is first
     * created.
     */
    private static int ad_id;

    public abstract void onAdClose();

    public static class Builder {
        private Builder(Context context) {
            LoadIntrestialAd.context = context;
            LoadIntrestialAd.sharedPreferences = LoadIntrestialAd.context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("ShowPopAdsAds", true)) {
                if (interstitialAd == null) {
                    LoadIntrestialAd.interstitialAd = new InterstitialAd(LoadIntrestialAd.context);
                    LoadIntrestialAd.interstitialAd.setAdUnitId(LoadIntrestialAd.context.getResources().getString(ad_id));
                }
                loadAds();
            }
        }

        public static Builder build(int id, Context context) {

            // The id is stored on each call, but once the Builder exists, later ids and contexts
            // do not reach the ad.
            ad_id = id;
            if (builder == null) {
                builder = new LoadIntrestialAd.Builder(context);
            }
            return builder;
        }

        public void loadAds() {
            LoadIntrestialAd.sharedPreferences = LoadIntrestialAd.context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
            // Skips the request while an ad is loaded or loading, so repeated calls do not stack
            // requests.
            if (LoadIntrestialAd.sharedPreferences.getBoolean("ShowPopAdsAds", true) && !LoadIntrestialAd.interstitialAd.isLoaded() && !LoadIntrestialAd.interstitialAd.isLoading()) {
                LoadIntrestialAd.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }

        public void showAds(LoadIntrestialAd loadIntrestialAd) {
            try {
                LoadIntrestialAd.sharedPreferences = LoadIntrestialAd.context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE);
                if (LoadIntrestialAd.sharedPreferences.getBoolean("ShowPopAdsAds", true)) {
                    if (LoadIntrestialAd.interstitialAd.isLoaded()) {
                        LoadIntrestialAd.interstitialAd.show();
                        // The listener reloads after each close, so the next showAds can find a
                        // fresh ad.
                        LoadIntrestialAd.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                if (loadIntrestialAd != null) {
                                    loadIntrestialAd.onAdClose();
                                }
                                loadAds();
                            }
                        });
                    } else {
                        // With no ad ready, the caller proceeds at once while a new load starts.
                        loadAds();
                        if (loadIntrestialAd != null) {
                            loadIntrestialAd.onAdClose();
                        }
                    }

                } else if (loadIntrestialAd != null) {
                    loadIntrestialAd.onAdClose();
                }
            } catch (Exception e) {
                if (loadIntrestialAd != null) {
                    loadIntrestialAd.onAdClose();
                }
            }

        }
    }
}
