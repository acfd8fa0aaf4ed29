/*
 * Drives the notification service directly with built notifications, then checks what the main
 * screen's chat tabs, the chat screen and the two DAOs report, reaching them through the Screens
 * helpers. Each test first posts or inserts its data and then reads it back, using waitFor
 * wherever a database query answers on a background thread.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import static com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.HiddenMessage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.HiddenMessageDao;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessageDao;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Messages from notifications: capture, backups, chat lists, the chat screen and the DAOs (jobs 7 to 9, 17). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * JUnit makes a new test instance for each test method, so each test posts into a freshly
     * created service.
     */
    private final NotificationService service = Robolectric.setupService(NotificationService.class);

    /**
     * Builds a notification in the "chats" group, marked as summary or not, and hands it to the
     * service as the system would; time becomes the post time, and every call uses id 1 and a null
     * tag.
     */
    private void post(String pack, String title, String text, long time, boolean summary) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle(title).setContentText(text).setGroup("chats").setGroupSummary(summary).build();
        service.onNotificationPosted(new StatusBarNotification(pack, pack, 1, null, 0, 0, 0, notification,
                Process.myUserHandle(), time));
    }

    /**
     * The row must already be laid out, or row() finds no view holder at that position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsFillTheirPackagesChatListAndOpeningTheChatReadsIt() throws Exception {
        // Two messages from one chat, a group summary, one from the w4b package and one from an
        // unrelated package; the expected unread count of 2 and the last text "are you there?"
        // mean the summary is not counted.
        post("com.whatsapp", "Alice", "hi", 1000, false);
        post("com.whatsapp", "Alice", "are you there?", 2000, false);
        post("com.whatsapp", "Alice", "2 new messages", 3000, true);
        post("com.whatsapp.w4b", "Shop", "order ready", 1500, false);
        post("com.example.other", "Bob", "elsewhere", 4000, false);

        MainActivity main = open(MainActivity.class, null);
        RecyclerView chats = list(mainTab(main, 0));
        // The unrelated package adds no row, so the first tab ends with exactly one chat.
        waitFor(() -> chats.getAdapter().getItemCount() == 1);
        // The list was laid out while still empty, so it is laid out again once the data has
        // arrived, before its rows are read.
        chats.layout(0, 0, 1080, 1920);
        assertEquals("Alice", text(chats, 0, R.id.name));
        assertEquals("are you there?", text(chats, 0, R.id.message));
        assertEquals("2", text(chats, 0, R.id.unread));
        // Tab 1 lists the w4b package's chats apart from the first package's.
        RecyclerView business = list(mainTab(main, 1));
        waitFor(() -> business.getAdapter().getItemCount() == 1);
        business.layout(0, 0, 1080, 1920);
        assertEquals("Shop", text(business, 0, R.id.name));

        // The click starts the chat screen; next(main) takes the intent it started, so the chat
        // opens with that intent's extras.
        row(chats, 0).performClick();
        ChatActivity chat = open(ChatActivity.class, next(main));
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // Two messages, not three: the group summary was not stored as a message.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        // Opening the chat clears the unread count in both tables.
        assertEquals(0, Repository.INSTANCE.getLastMessageDao().getLastMessage("Alice", "com.whatsapp").getUnread());
        assertEquals(0, Repository.INSTANCE.getHiddenMessageDao().getUnreadCount("Alice"));
    }

    @Test
    public void aMessageBacksUpWhatsAppsMediaFolders() throws Exception {
        // The voice file sits in a subfolder but is expected directly in its backup folder.
        write(Common.WhatsappImagefolder, "IMG-1.jpg");
        write(new File(Common.WhatsappVoicefolder, "202650"), "PTT-1.opus");
        write(Common.WhatsappDocumentfolder, "report.pdf");
        // The copies are checked right after posting, so they must be made while the notification
        // is handled.
        post("com.whatsapp", "Alice", "photo", 1000, false);
        assertTrue(new File(Common.Imagebackupfolder, "IMG-1.jpg").exists());
        assertTrue(new File(Common.Voicebackupfolder, "PTT-1.opus").exists());
        assertTrue(new File(Common.Documentbackupfolder, "report.pdf").exists());
    }

    @Test
    public void daoRulesIgnoreRepeatedIdsKeepOneLastMessagePerChatAndPackage() throws Exception {
        HiddenMessageDao messages = Repository.INSTANCE.getHiddenMessageDao();
        HiddenMessage first = new HiddenMessage();
        // Both objects share id 7; the insert keeps the first and drops the second, so the content
        // stays "first" and only one unread message is counted.
        first.setId(7);
        first.setMsgTitle("Alice");
        first.setMsgContent("first");
        HiddenMessage again = new HiddenMessage();
        again.setId(7);
        again.setMsgContent("second");
        messages.insert(first, again);
        assertEquals("first", messages.getHiddenMessage(7).getMsgContent());
        assertEquals(1, messages.getUnreadCount());
        assertNull(messages.getHiddenMessage(8));

        LastMessageDao last = Repository.INSTANCE.getLastMessageDao();
        // Rows are keyed by title and package: Alice appears under two packages, and the later
        // insert with time 5 replaces only her first-package row.
        last.insert(lastMessage("Alice", "com.whatsapp", 1, "old"), lastMessage("Carol", "com.whatsapp", 3, "x"),
                lastMessage("Alice", "com.whatsapp.w4b", 2, "business"));
        last.insert(lastMessage("Alice", "com.whatsapp", 5, "new"));
        List<LastMessage> whatsapp = new ArrayList<>();
        // The first package's list should hold Alice (time 5) before Carol (time 3), newest first,
        // and leave out the w4b row.
        last.getAllLastMessages().observeForever(whatsapp::addAll);
        waitFor(() -> whatsapp.size() == 2);
        assertEquals("new", whatsapp.get(0).getMsgContent());
        assertEquals("Carol", whatsapp.get(1).getMsgTitle());
        assertEquals("business", last.getLastMessage("Alice", "com.whatsapp.w4b").getMsgContent());
    }

    /**
     * Builds a last-message row from its key (title and package), its time and its text.
     */
    private static LastMessage lastMessage(String title, String pack, long time, String content) {
        LastMessage message = new LastMessage();
        message.setMsgTitle(title);
        message.pack = pack;
        message.setTime(time);
        message.setMsgContent(content);
        return message;
    }
}
