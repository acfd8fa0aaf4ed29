package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: the chosen language's position and whether the app was launched before.
 */
public class SharedPref {
    private static final String INDEX = "index";
    private static final String APP_LAUNCH = "app_launch";
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    /** The position in language_group, 0 (the device's language) until one is saved. */
    public int getIndex() {
        return preferences.getInt(INDEX, 0);
    }

    public void saveIndex(int index) {
        preferences.edit().putInt(INDEX, index).apply();
    }

    public boolean getAppLaunch() {
        return preferences.getBoolean(APP_LAUNCH, false);
    }

    public void setAppLaunch(boolean launched) {
        preferences.edit().putBoolean(APP_LAUNCH, launched).apply();
    }
}
