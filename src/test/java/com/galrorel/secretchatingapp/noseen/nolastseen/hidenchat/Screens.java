/*
 * Lets the tests follow a user's path through the app under Robolectric: start an activity, switch
 * a ViewPager tab, lay out a RecyclerView, take a row, press a dialog button or follow the intent
 * a screen started. Most helpers end by idling the main looper, so posted work has run before the
 * test reads the screen.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrorel.secretchatingapp.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test helper: reaching screens and rows as a user does, and waiting for the database. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible; the
        // idle then runs what those steps posted.
        T opened = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return opened;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room's LiveData queries run on background threads: idles the main looper until it holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; after that the assert fails the test if
        // the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Shows the tab at position in the pager with that id and returns its fragment. */
    static Fragment tab(FragmentManager fragments, View root, int pagerId, int position) {
        ViewPager pager = root.findViewById(pagerId);
        pager.setCurrentItem(position);
        idle();
        // FragmentPagerAdapter gives each page this tag, so the shown page's fragment can be found
        // by it.
        return fragments.findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    static Fragment mainTab(FragmentActivity main, int position) {
        return tab(main.getSupportFragmentManager(), main.getWindow().getDecorView(), R.id.pager, position);
    }

    static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // A fixed 1080 by 1920 size makes the RecyclerView bind its rows, which
        // findViewHolderForAdapterPosition can then return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException when no row is bound at that position, for instance before
        // layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses a button of the dialog shown last. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static Intent next(Activity activity) {
        // Takes the intent off the queue of started activities, so a second call returns the one
        // after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    static File write(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The name is written as content, so each file is non-empty.
            out.write(name.getBytes());
        }
        return file;
    }
}
