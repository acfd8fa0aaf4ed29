/*
 * Walks the statuses tab and the image and video status screens as a user does: files are written
 * into the status folder, the tab's list is read, a row opens its status screen, and the
 * speed-dial actions save, re-post and delete the file. The tests check the files on disk, the
 * latest toast, the share chooser that was started and whether the screen finishes. Reopening a
 * screen reuses the intent that the row click started.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import static com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusImage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusVideo;
import com.leinardi.android.speeddial.FabWithLabelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The statuses tab and the status screens (jobs 10 to 12). */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    private static RecyclerView statusTab(MainActivity main, int position) {
        // Main tab 2 holds the statuses fragment, which has its own pager; the tests use page 0
        // for videos, 1 for images and 2 for saved files.
        Fragment statuses = mainTab(main, 2);
        return list(tab(statuses.getChildFragmentManager(), statuses.getView(), R.id.container, position));
    }

    private static void choose(Activity screen, int action) {
        ((FabWithLabelView) screen.findViewById(action)).getFab().performClick();
        idle();
    }

    /** FileProvider keeps the storage root of the first test that used it; each test has its own. */
    @Before
    public void forgetTheProviderRoots() throws Exception {
        // sCache is FileProvider's static map of roots; clearing it by reflection makes the next
        // lookup build the roots again for this test's storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The name that the app picked in the chooser finds behind the shared stream. */
    private static String shared(Activity screen, Intent chooser) {
        // The chooser wraps the share intent in EXTRA_INTENT; its EXTRA_STREAM URI is queried
        // through the content resolver, and DISPLAY_NAME is read from the first row.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        try (Cursor stream = screen.getContentResolver().query((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            stream.moveToFirst();
            return stream.getString(stream.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
    }

    @Test
    public void statusImageIsSavedOnceDeletedFromItsListAndRePosted() throws Exception {
        File image = write(Common.WhatsappStatusfolder, "a.jpg");
        write(Common.WhatsappStatusfolder, "b.mp4");
        write(Common.WhatsappStatusfolder, ".nomedia");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView images = statusTab(main, 1);
        // Only a.jpg counts in the image tab; the video and the .nomedia file are left out.
        assertEquals(1, images.getAdapter().getItemCount());

        row(images, 0).performClick();
        Intent opened = next(main);
        StatusImage status = open(StatusImage.class, opened);
        choose(status, R.id.save);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Common.Statusbackupfolder, "a.jpg").exists());
        // Saving closes the screen, so it is opened again from the same intent to try a second
        // save.
        assertTrue(status.isFinishing());
        status = open(StatusImage.class, opened);
        choose(status, R.id.save);
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());

        // Re-posting starts a chooser around an image share whose stream carries the file's own
        // name.
        choose(status, R.id.re_post);
        Intent chooser = next(status);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertEquals("a.jpg", shared(status, chooser));

        choose(status, R.id.delete);
        // The positive button confirms the delete; the file leaves the status folder and the first
        // main screen's list drops to 0.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertEquals(0, images.getAdapter().getItemCount());

        // The saved tab, as the main screen shows it again.
        assertEquals(1, statusTab(open(MainActivity.class, null), 2).getAdapter().getItemCount());
    }

    @Test
    public void statusVideoIsSavedRePostedDeletedAndClosedAfterTheAd() throws Exception {
        File video = write(Common.WhatsappStatusfolder, "b.mp4");
        write(Common.WhatsappStatusfolder, "a.jpg");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView videos = statusTab(main, 0);
        // The video tab lists only b.mp4.
        assertEquals(1, videos.getAdapter().getItemCount());

        row(videos, 0).performClick();
        Intent opened = next(main);
        StatusVideo status = open(StatusVideo.class, opened);
        choose(status, R.id.save);
        assertEquals("Video Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Common.Statusbackupfolder, "b.mp4").exists());

        // Opened again from the same intent for the re-post and delete actions.
        status = open(StatusVideo.class, opened);
        choose(status, R.id.re_post);
        Intent chooser = next(status);
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertEquals("b.mp4", shared(status, chooser));
        choose(status, R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        // Confirming the delete also closes the video screen.
        assertTrue(status.isFinishing());

        status = open(StatusVideo.class, opened);
        // A freshly opened screen closes on back.
        status.onBackPressed();
        assertTrue(status.isFinishing());
    }
}
