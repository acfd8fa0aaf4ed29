/*
 * Opens one SharedPreferences file into a static field; init must run before that field is used.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's default preferences from start-up on.
 */
public final class PrefsHelper {
    private static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static void init(Context context) {
        // The package name plus "_preferences" is the file that Android's default shared
        // preferences use.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
