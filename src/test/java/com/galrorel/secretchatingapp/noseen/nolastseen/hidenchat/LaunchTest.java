/*
 * Robolectric tests of the start-up screens. Each test builds an activity, lets the main looper
 * run its delayed posts, then checks which activity it asked to start next. grantBoth grants
 * notification access and storage the way the user would, and ShadowClearingActivityManager
 * records the launch flag at the moment app data is cleared.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.Repository;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/**
 * The app's start (README): what a tap on the launcher does on a first launch, without notification
 * access or storage, printing the screen it reaches; then the other routes of the start (jobs 1 to 4).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Follows a real first launch without naming the splash class: it asks the package manager
     * which activity answers the launcher intent, runs that activity, then runs whatever it starts
     * next and prints that screen.
     */
    @Test
    public void launcherGoesFromSplashToStartOnFirstLaunch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first match is taken; the assert at the end fails unless that activity leads on to
        // StartActivity.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, as a tap on the launcher
        // would.
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        System.out.println("Launcher opened " + splash.getClass().getSimpleName());
        // Runs anything posted with a delay of up to 500 ms, so that the splash's timed work is
        // done before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Takes the intent the splash started; if it started nothing this is null, and the next
        // line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Reached " + reached.getClass().getSimpleName() + ":");
        print(reached.getWindow().getDecorView(), "  ");
        assertEquals(StartActivity.class, reached.getClass());
    }

    /**
     * Walks the view tree depth first and prints each visible TextView at one indent, buttons
     * included since they are TextViews; a view that is not VISIBLE is skipped along with all of
     * its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /**
     * Puts this app's listener component into the secure setting that lists the enabled
     * notification listeners, and grants storage write, so that both permission checks pass.
     */
    private static Context grantBoth() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationService.class).flattenToString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return context;
    }

    /**
     * Nothing runs inside this test: the folders and the database must already exist from the
     * application's own start, which Robolectric runs before each test, and the table starts
     * empty.
     */
    @Test
    public void appStartCreatesTheBackupFoldersAndOpensTheDatabase() {
        for (File folder : new File[]{Common.Imagebackupfolder, Common.VideoBackupfolder, Common.Voicebackupfolder,
                Common.AudiobackUpfolder, Common.Documentbackupfolder, Common.Statusbackupfolder}) {
            assertTrue(folder.getPath(), folder.isDirectory());
        }
        assertEquals(0, Repository.INSTANCE.getHiddenMessageDao().getAllSocialMessage().size());
    }

    /** On a device, clearing the app's data ends its process: what is not stored by then is lost. */
    @Implements(ActivityManager.class)
    public static class ShadowClearingActivityManager extends ShadowActivityManager {
        static boolean launchedWhenCleared;

        @Implementation
        protected boolean clearApplicationUserData() {
            // Reads the launch flag before the real clear runs, which shows whether the flag was
            // stored before the data went.
            launchedWhenCleared = new SharedPref(RuntimeEnvironment.getApplication()).getAppLaunch();
            return super.clearApplicationUserData();
        }
    }

    /**
     * A first launch with both permissions granted starts nothing and clears app data, with the
     * launch flag already saved by then; a second splash then opens MainActivity and finishes.
     */
    @Test
    @Config(shadows = ShadowClearingActivityManager.class)
    public void splashWithBothGrantedOpensMainAfterTheAdOrClearsDataOnAFirstLaunch() {
        Context context = grantBoth();
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(first).getNextStartedActivity());
        assertTrue(shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
        assertTrue(ShadowClearingActivityManager.launchedWhenCleared);
        // The shadow only records the clear, so the preferences survive and the next splash counts
        // as a repeat launch.
        assertTrue(new SharedPref(context).getAppLaunch());

        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /**
     * The next button exists but is INVISIBLE until two seconds pass, then it shows, and a click
     * on it opens PermissionActivity; the native ad template must be there from the start.
     */
    @Test
    public void startShowsNextAfterTwoSecondsAndLeadsToPermissions() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(start.findViewById(R.id.my_template));
        assertEquals(View.INVISIBLE, start.findViewById(R.id.next).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, start.findViewById(R.id.next).getVisibility());
        start.findViewById(R.id.next).performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionsAskForBothAndOpenMainOnceGranted() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity permissions = controller.get();
        // Notification access is not granted through a permission dialog, so this button must open
        // the system's listener settings screen.
        permissions.findViewById(R.id.notification_access).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(permissions).getNextStartedActivity().getAction());
        permissions.findViewById(R.id.storage_access).performClick();
        assertTrue(Arrays.asList(shadowOf(permissions).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(permissions).getNextStartedActivity(); // the system's permission dialog
        // Coming back without either grant must start nothing.
        controller.pause().resume();
        assertNull(shadowOf(permissions).getNextStartedActivity());

        grantBoth();
        // With both granted, coming back to the screen moves on to MainActivity and closes this
        // one.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(permissions).getNextStartedActivity().getComponent().getClassName());
        assertTrue(permissions.isFinishing());
    }
}
