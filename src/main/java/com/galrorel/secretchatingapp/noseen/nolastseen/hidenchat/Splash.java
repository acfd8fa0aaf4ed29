/*
 * Splash screen that waits half a second and then routes the user based on two checks made in
 * onCreate: whether storage write permission is granted, and whether this app is listed as an
 * enabled notification listener. When both hold on a repeat launch, it shows an interstitial ad
 * and opens MainActivity once the ad closes. Otherwise it records the launch and sends the user to
 * StartActivity. storage and notification are read inside the delayed Runnable, so both are set
 * before it fires.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galrorel.secretchatingapp.R;

public class Splash extends AppCompatActivity {

    boolean notification = false;
    boolean storage = false;
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        sharedPref = new SharedPref(this);

        storageCheck();
        notification = isNotificationServiceEnabled(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (notification && storage) {
                    // getAppLaunch is read here, and the two other branches both set it to true,
                    // so this branch depends on an earlier launch having stored it.
                    if (sharedPref.getAppLaunch()) {

                        LoadIntrestialAd.Builder.build(R.string.interstitial_ad, Splash.this).showAds(new LoadIntrestialAd() {
                            @Override
                            public void onAdClose() {
                                // MainActivity opens only from onAdClose, so the splash stays on
                                // screen until the ad callback fires.
                                Splash.this.startActivity(new Intent(Splash.this, MainActivity.class));
                                Splash.this.finish();
                            }
                        });

                    } else {
                        // Stored first: clearing the data kills the app.
                        sharedPref.setAppLaunch(true);
                        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                    }
                } else {
                    sharedPref.setAppLaunch(true);
                    startActivity(new Intent(Splash.this, StartActivity.class));
                    finish();
                }
            }
        }, 500);
    }

    private void storageCheck() {
        // Runtime permissions exist from API 23 (M); below that the grant is made at install time,
        // so storage is taken as true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else
            storage = true;
    }

    /**
     * Reads the colon-separated list of enabled notification listener components from secure
     * settings. It returns true if any entry's package equals this app's package. Entries that
     * fail to parse give null and are skipped, and an empty or missing setting returns false.
     */
    static boolean isNotificationServiceEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
