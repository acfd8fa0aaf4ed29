/*
 * Row type for the HiddenMessage table: Room reads and writes the private fields through the
 * getters and setters and reaches sent directly as a public field. The column names in
 * AppDatabase_Impl follow the field names.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One message read from a notification. pack is the package of the app that posted it.
 */
@Entity
public class HiddenMessage {
    /**
     * An id of 0 marks a new object; on insert the database assigns the next id, and AUTOINCREMENT
     * never hands out an old one again.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String msgTitle;
    private String msgContent;
    private String pack;
    private String filePath;
    private long time;
    /**
     * Stored as 0 or 1; markAsRead moves rows from 0 to 1, and getUnreadCount counts the rows
     * still at 0.
     */
    private boolean read;
    /**
     * Set through HiddenMessageDao.updateMessage by id, which keeps the row in the table instead
     * of removing it.
     */
    private boolean deleted;
    public boolean sent;
    private boolean isGroup;
    private String senderName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
