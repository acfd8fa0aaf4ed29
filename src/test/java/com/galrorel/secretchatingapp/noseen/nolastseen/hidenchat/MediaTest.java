/*
 * Robolectric tests of the main screen's media tabs. Each test writes files into a backup folder
 * from Common, opens MainActivity, takes the RecyclerView of one tab by index (3 images, 4 videos,
 * 5 voice notes, 6 audio, 7 documents) and checks its rows and the intent that a row click starts.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import static com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.ImagePreviewActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.VideoPreviewActivity;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;
import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The backed-up media tabs of the main screen (jobs 13 to 16). */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Test
    public void backedUpImageOpensAndDeleteRemovesItsRow() throws Exception {
        File image = write(Common.Imagebackupfolder, "a.jpg");
        // A file that is not an image, in the same folder, must not be listed, so the count stays
        // at one.
        write(Common.Imagebackupfolder, "notes.txt");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = list(mainTab(main, 3));
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        ImagePreviewActivity preview = open(ImagePreviewActivity.class, next(main));
        preview.findViewById(R.id.delete).performClick();
        idle();
        // Confirms the delete dialog: the file goes, and the same list, still on screen, drops to
        // zero rows.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void videosGetAnAdRowAtPositionOneOnlyWhenOnline() throws Exception {
        File newer = write(Common.VideoBackupfolder, "b.mp4");
        File older = write(Common.VideoBackupfolder, "a.mp4");
        // Dates the older file a minute earlier, so a newest-first list puts b.mp4 at position 0.
        older.setLastModified(newer.lastModified() - 60_000);
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = list(mainTab(main, 4));
        // Two files plus one ad row make three, with the ad, a TemplateView, at position 1 after
        // the newest video.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(TemplateView.class, row(list, 1).getClass());

        row(list, 0).performClick();
        Intent preview = next(main);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(newer.getPath(), preview.getStringExtra(Common.PATH));
        VideoPreviewActivity player = open(VideoPreviewActivity.class, preview);
        // The player must load exactly the path that the row put into the PATH extra.
        assertEquals(newer.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen counts as offline, and a freshly opened MainActivity
        // then lists only the two files.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main = open(MainActivity.class, null);
        list = list(mainTab(main, 4));
        assertEquals(2, list.getAdapter().getItemCount());
        // Without the ad row, adapter position 1 and files index 1 coincide, so fileAt can show
        // that the older file comes second.
        assertEquals(older.getName(), ((File) fileAt(list, 1)).getName());
    }

    @Test
    public void voiceNotesAndAudioPlayFromTheirRows() throws Exception {
        File voice = write(Common.Voicebackupfolder, "PTT-1.opus");
        File audio = write(Common.AudiobackUpfolder, "song.mp3");
        // Gives the voice note a duration of 65000 ms: 65 seconds as minutes and seconds is 01:05,
        // which the row's length label must read.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(voice.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView voices = list(mainTab(main, 5));
        assertEquals(voice.getName(), ((TextView) row(voices, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("01:05", ((TextView) row(voices, 0).findViewById(R.id.length)).getText().toString());
        row(voices, 0).performClick();
        Intent play = next(main);
        // The voice row passes its path under the "image" key, not under Common.PATH, and
        // VideoPlayerActivity plays from that key.
        assertEquals(voice.getPath(), play.getStringExtra("image"));
        VideoPlayerActivity player = open(VideoPlayerActivity.class, play);
        assertEquals(voice.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());

        RecyclerView audios = list(mainTab(main, 6));
        // Only song.mp3 is listed, because the voice note sits in its own folder and tab.
        assertEquals(1, audios.getAdapter().getItemCount());
        assertEquals(audio.getName(), ((TextView) row(audios, 0).findViewById(R.id.name)).getText().toString());
    }

    /**
     * Pausing and resuming MainActivity must not reorder the audio rows; names captures the first
     * two row names before and after.
     */
    @Test
    public void audioKeepsItsOrderWhenTheMainScreenResumes() throws Exception {
        write(Common.AudiobackUpfolder, "AUD-1.mp3");
        write(Common.AudiobackUpfolder, "AUD-2.mp3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String shown = names(list(mainTab(main.get(), 6)));
        main.pause().resume();
        idle();
        assertEquals(shown, names(list(mainTab(main.get(), 6))));
    }

    /**
     * Reads the first two rows only, so the list must hold at least two items.
     */
    private static String names(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.name)).getText() + ", "
                + ((TextView) row(list, 1).findViewById(R.id.name)).getText();
    }

    /**
     * After recreate, the audio tab must still hold just the one audio file and not the voice note
     * written into its own folder.
     */
    @Test
    public void audioTabKeepsListingAudioWhenTheMainScreenIsRecreated() throws Exception {
        write(Common.Voicebackupfolder, "PTT-1.opus");
        File audio = write(Common.AudiobackUpfolder, "AUD-song.mp3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(audio.getName(), ((TextView) row(list(mainTab(main.get(), 6)), 0).findViewById(R.id.name)).getText().toString());

        main.recreate();
        idle();
        RecyclerView audios = list(mainTab(main.get(), 6));
        assertEquals(1, audios.getAdapter().getItemCount());
        assertEquals(audio.getName(), ((TextView) row(audios, 0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void documentsShowTheirIconAndOpenInAChooser() throws Exception {
        File pdf = write(Common.Documentbackupfolder, "report.pdf");
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = list(mainTab(main, 7));
        ImageView icon = row(list, 0).findViewById(R.id.music_icon);
        // The PDF must be shown with the PDF drawable resource.
        assertEquals(R.drawable.ic_pdf_104818, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row(list, 0).performClick();
        Intent chooser = next(main);
        // Documents open through a chooser whose wrapped intent carries the PDF MIME type and the
        // file's path as its data.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals(pdf.getPath(), view.getData().getPath());
    }

    /**
     * Reads the adapter's private field named list by reflection. The position is an index into
     * FileModel.files, which holds no ad rows, so it matches an adapter position only when no ad
     * row comes before it.
     */
    private static Object fileAt(RecyclerView list, int position) throws Exception {
        java.lang.reflect.Field model = list.getAdapter().getClass().getDeclaredField("list");
        model.setAccessible(true);
        return ((FileModel) model.get(list.getAdapter())).files.get(position);
    }
}
