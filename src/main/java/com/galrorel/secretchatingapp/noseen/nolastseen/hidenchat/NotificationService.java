/*
 * Watches every posted notification and keeps only those from the two WhatsApp packages that are
 * not group summaries and carry both a title and a text. Each kept one is stored as a
 * HiddenMessage row. The chat's LastMessage row, keyed by title and package, is then created or
 * updated with the newest text and time and one more unread. After that, a copy pass runs from
 * WhatsApp's media folders into the backup folders held in Common.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.HiddenMessage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessageDao;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.Repository;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.utils.CopyHelper;

import java.io.File;

/**
 * The notification access Splash checks for: keeps each WhatsApp and WhatsApp Business message
 * that arrives as a notification, and backs up WhatsApp's media folders.
 */
public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pack = sbn.getPackageName();
        Notification notification = sbn.getNotification();
        // && binds tighter than ||, so this reads as (neither package) or (a group summary); a
        // summary from either app is dropped, so only the notifications of single chats are
        // stored.
        if (!Constants.WHATSAPP_PACKAGE.equals(pack) && !Constants.BUSINESS_PACKAGE.equals(pack)
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        Bundle extras = notification.extras;
        String title = extras.getString(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // The title names the chat and the text is the message, so a notification without either
        // is skipped.
        if (title == null || text == null) {
            return;
        }

        HiddenMessage message = new HiddenMessage();
        message.setMsgTitle(title);
        message.setMsgContent(text.toString());
        message.setPack(pack);
        // The post time, in milliseconds since the epoch, becomes the message time that
        // MessageAdapter later formats.
        message.setTime(sbn.getPostTime());
        Repository.INSTANCE.getHiddenMessageDao().insert(message);

        LastMessageDao lastMessageDao = Repository.INSTANCE.getLastMessageDao();
        // Null the first time a chat is seen; a new row is then made with its key fields, title
        // and package, set.
        LastMessage lastMessage = lastMessageDao.getLastMessage(title, pack);
        if (lastMessage == null) {
            lastMessage = new LastMessage();
            lastMessage.setMsgTitle(title);
            lastMessage.pack = pack;
        }
        lastMessage.setMsgContent(message.getMsgContent());
        lastMessage.setTime(message.getTime());
        // Each stored message adds one; for example, three messages before the chat is opened give
        // 3. ChatActivity calls markAsRead when the chat is opened.
        lastMessage.setUnread(lastMessage.getUnread() + 1);
        lastMessageDao.insert(lastMessage);

        // The backup runs again after every stored message.
        backUpMedia();
    }

    /**
     * Copies each of WhatsApp's media folders into its matching backup folder, using the folders
     * Common holds.
     */
    private void backUpMedia() {
        CopyHelper.copyAll(Common.WhatsappImagefolder, Common.Imagebackupfolder);
        CopyHelper.copyAll(Common.WhatsappVideofolder, Common.VideoBackupfolder);
        CopyHelper.copyAll(Common.WhatsappAudiofolder, Common.AudiobackUpfolder);
        CopyHelper.copyAll(Common.WhatsappDocumentfolder, Common.Documentbackupfolder);
        // Voice notes lie in one folder a week.
        File[] weeks = Common.WhatsappVoicefolder.listFiles(File::isDirectory);
        if (weeks != null) {
            for (File week : weeks) {
                // Files from every week folder land together in the single Voicebackupfolder.
                CopyHelper.copyAll(week, Common.Voicebackupfolder);
            }
        }
    }
}
