package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.MimeTypeMap;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils.CopyHelper;

import java.io.File;
import java.util.Locale;

/**
 * Shared state and file helpers. The folders are set once by StorageUtils.init when the app starts.
 */
public class Common {
    /** The extra key under which every screen receives the file path. */
    public static final String PATH = "path";
    /** The position of the row tapped last. */
    public static int POSITION = -1;

    // The app's backup folders.
    public static File Imagebackupfolder;
    public static File VideoBackupfolder;
    public static File Voicebackupfolder;
    public static File AudiobackUpfolder;
    public static File Documentbackupfolder;
    public static File Statusbackupfolder;

    // WhatsApp's own folders, read from.
    public static File WhatsappStatusfolder;
    public static File WhatsappImagefolder;
    public static File WhatsappVideofolder;
    public static File WhatsappVoicefolder;
    public static File WhatsappAudiofolder;
    public static File WhatsappDocumentfolder;

    public static boolean isImageFile(String path) {
        String mimeType = getMimType(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideoFile(String path) {
        String mimeType = getMimType(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    /** The mime type for the path's extension, or null when it has none or it is unknown. */
    public static String getMimType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The media file's length as mm:ss; throws when its length cannot be read. */
    public static String getDuration(File file) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            long seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } finally {
            retriever.release();
        }
    }

    /**
     * Copies the file into Statusbackupfolder: 1 when it is copied, 2 when a file of that name is
     * already there, 0 when the copy failed.
     */
    public static int copyImage(File file) {
        if (new File(Statusbackupfolder, file.getName()).exists()) {
            return 2;
        }
        return CopyHelper.copyFile(file, Statusbackupfolder) ? 1 : 0;
    }
}
