/*
 * Builds every folder path once from the external storage root and stores it in the static fields
 * of Common, so all callers share the same File objects. It must run before any of those fields is
 * read.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils;

import android.content.Context;
import android.os.Environment;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;

import java.io.File;

/**
 * Sets the folders in Common: the app's backup folders, under one folder of its own on external
 * storage, and WhatsApp's media and status folders, which are read from.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static void init(Context context) {
        File storage = Environment.getExternalStorageDirectory();
        // The app's folders sit under one folder named after its app_name string, for example
        // <storage>/<app name>/Images.
        File backup = new File(storage, context.getString(R.string.app_name));
        Common.Imagebackupfolder = new File(backup, "Images");
        Common.VideoBackupfolder = new File(backup, "Videos");
        Common.Voicebackupfolder = new File(backup, "Voice Notes");
        Common.AudiobackUpfolder = new File(backup, "Audio");
        Common.Documentbackupfolder = new File(backup, "Documents");
        Common.Statusbackupfolder = new File(backup, "Statuses");
        for (File folder : new File[]{Common.Imagebackupfolder, Common.VideoBackupfolder, Common.Voicebackupfolder,
                Common.AudiobackUpfolder, Common.Documentbackupfolder, Common.Statusbackupfolder}) {
            // mkdirs also creates the parent backup folder, and a folder that already exists is
            // left as it is.
            folder.mkdirs();
        }

        // The WhatsApp folders are only named here, not created, because they are only read from.
        File media = new File(storage, "WhatsApp/Media");
        Common.WhatsappStatusfolder = new File(media, ".Statuses");
        Common.WhatsappImagefolder = new File(media, "WhatsApp Images");
        Common.WhatsappVideofolder = new File(media, "WhatsApp Video");
        Common.WhatsappVoicefolder = new File(media, "WhatsApp Voice Notes");
        Common.WhatsappAudiofolder = new File(media, "WhatsApp Audio");
        Common.WhatsappDocumentfolder = new File(media, "WhatsApp Documents");
    }
}
