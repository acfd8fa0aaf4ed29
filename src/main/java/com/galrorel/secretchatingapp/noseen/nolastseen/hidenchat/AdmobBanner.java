/*
 * Self-contained banner view: on construction it inflates a container layout, adds an AdView whose
 * ad unit id comes from resources, sizes it as an anchored adaptive banner for the current screen
 * width, and requests an ad. All four constructors funnel into init, so a banner created from XML
 * and one created in code behave the same.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galrorel.secretchatingapp.R;

public class AdmobBanner extends FrameLayout {
    /**
     * Child of the inflated layout that holds the AdView; set once in init.
     */
    private FrameLayout adContainerView;
    private AdView adView;
    Context context;
    LayoutInflater inflater;

    public AdmobBanner(Context context) {
        super(context);
        init(context);
    }

    public AdmobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdmobBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AdmobBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true returns this view, so findViewById searches the freshly
        // attached layout for the container.
        this.adContainerView = inflater.inflate(R.layout.admob_banner_layout, this, true).findViewById(R.id.ad_view_container);
        this.adView = new AdView(context);
        this.adView.setAdUnitId(getResources().getString(R.string.banner_id));
        this.adContainerView.addView(adView);
        // Loading runs last, after the AdView is attached, so every new banner instance sends its
        // own request.
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
        // AdView needs a size before loadAd, so this order matters.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Requires context to be an Activity, because the window manager is reached through a cast;
     * any other Context throws ClassCastException.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates: 1080 px at density 2.625 gives 411.43, so adWidth
        // is 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
