/*
 * Row type for LastMessage, one row per chat per app. The pair msgTitle and pack is the primary
 * key, so a second row with the same pair collides with the first instead of adding a chat. Room
 * reaches pack as a public field and the other fields through their accessors.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The newest message of one chat, keyed by its title and package, with the count of unread ones.
 */
@Entity(primaryKeys = {"msgTitle", "pack"})
public class LastMessage {
    // The key columns are NOT NULL; the initial values keep a fresh object from holding null in
    // them before its setters run.
    @NonNull
    private String msgTitle = "";
    private String msgContent;
    @NonNull
    public String pack = "";
    private long time;
    private boolean isGroup;
    private boolean muted;
    private boolean pinned;
    // A count, not a flag; nothing in this class keeps it in step with the read column of
    // HiddenMessage.
    private int unread;

    @NonNull
    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(@NonNull String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
