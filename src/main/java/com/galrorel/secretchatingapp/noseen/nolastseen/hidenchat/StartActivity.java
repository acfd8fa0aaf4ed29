/*
 * Intro screen that shows its Next button two seconds after creation and, meanwhile, loads a
 * native ad into the template view. Tapping Next opens PermissionActivity and finishes this
 * activity, so Back does not return here.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galrorel.secretchatingapp.R;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    Animation animation;
    Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        next = findViewById(R.id.next);
        next.setOnClickListener(this);
        // The Handler is created on the main thread in onCreate, so setVisibility runs on the UI
        // thread once the 2000 ms delay has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                next.setVisibility(View.VISIBLE);
            }
        }, 2000);

        // The ad unit id comes from the native_id string resource. The listener runs only when an
        // ad loads; if loading fails, nothing is set on the template.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The default template style, built from an empty builder.
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(StartActivity.this, PermissionActivity.class));
        finish();
    }
}
