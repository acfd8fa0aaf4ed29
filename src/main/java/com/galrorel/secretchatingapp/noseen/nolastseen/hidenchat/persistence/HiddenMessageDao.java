/*
 * Queries on HiddenMessage run through the one database Repository holds. The two LiveData queries
 * re-run whenever a write touches the table, and the others return a fresh result on each call.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Row access for the HiddenMessage table, the messages read from notifications.
 */
@Dao
public interface HiddenMessageDao {

    /**
     * A row whose id already exists is skipped without error, so insert never overwrites a stored
     * message.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(HiddenMessage... msg);

    @Delete
    void delete(HiddenMessage msg);

    @Query("UPDATE HiddenMessage SET deleted = :deleted WHERE id = :id")
    void updateMessage(long id, boolean deleted);

    @Query("UPDATE HiddenMessage SET deleted = :deleted, filePath = :filePath WHERE id = :id")
    void updateMessage(long id, boolean deleted, String filePath);

    /**
     * Removes a whole chat: every row with this title posted by this app.
     */
    @Query("DELETE FROM HiddenMessage WHERE msgTitle=:title AND pack=:pack")
    void delete(String title, String pack);

    /**
     * Only rows that are still unread are changed, so running it a second time changes nothing.
     */
    @Query("UPDATE HiddenMessage SET read=1 WHERE msgTitle=:title AND pack=:pack AND read=0")
    void markAsRead(String title, String pack);

    /**
     * Filters on a fixed package name; this query and getBusinessAll split the rows by the app
     * that posted them.
     */
    @Query("SELECT * FROM HiddenMessage where pack='com.whatsapp'")
    List<HiddenMessage> getAll();

    @Query("SELECT * FROM HiddenMessage where pack='com.whatsapp.w4b'")
    List<HiddenMessage> getBusinessAll();

    /**
     * COUNT(msgTitle) skips rows whose title is null.
     */
    @Query("SELECT COUNT(msgTitle) FROM HiddenMessage WHERE read=0")
    int getUnreadCount();

    @Query("SELECT COUNT(msgTitle) FROM HiddenMessage WHERE msgTitle=:title AND read=0")
    int getUnreadCount(String title);

    @Query("SELECT * FROM HiddenMessage")
    List<HiddenMessage> getAllSocialMessage();

    /**
     * Newest first by id, matching the title across every package.
     */
    @Query("SELECT * FROM HiddenMessage WHERE msgTitle=:title ORDER BY id DESC")
    List<HiddenMessage> getAllSocialMessage(String title);

    @Query("SELECT * FROM HiddenMessage WHERE msgTitle=:title AND pack=:pack ORDER BY id DESC")
    LiveData<List<HiddenMessage>> getAllSocialMessageLive(String title, String pack);

    @Query("SELECT DISTINCT msgTitle FROM HiddenMessage ORDER BY id DESC")
    List<String> getUserMessage();

    @Query("SELECT DISTINCT msgTitle FROM HiddenMessage ORDER BY id DESC")
    LiveData<List<String>> getUserMessageLive();

    /**
     * Several rows can match; the single result is the first of them, the one with the highest id,
     * or null if the title has no rows.
     */
    @Query("SELECT * FROM HiddenMessage WHERE msgTitle=:title ORDER BY id DESC")
    HiddenMessage getLastMessage(String title);

    @Query("SELECT * FROM HiddenMessage WHERE id=:id")
    HiddenMessage getHiddenMessage(long id);
}
