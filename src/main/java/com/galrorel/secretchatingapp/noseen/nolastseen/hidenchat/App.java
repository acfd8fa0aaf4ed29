/*
 * Application entry point that exposes itself as a static Context, sets up the preferences,
 * repository and storage helpers at startup, and holds a static foreground flag read and written
 * through static accessors.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.Repository;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils.PrefsHelper;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils.StorageUtils;

public class App extends MultiDexApplication {
    public static Context context;
    private static boolean foreground = false;

    public static boolean isForeground() {
        return foreground;
    }

    public static void setForeground(boolean foreground) {
        App.foreground = foreground;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers, so any of them reading App.context during init sees it.
        App.context = this;
        PrefsHelper.init(this);
        Repository.INSTANCE.init(App.context);
        StorageUtils.init(App.context);
    }
}
