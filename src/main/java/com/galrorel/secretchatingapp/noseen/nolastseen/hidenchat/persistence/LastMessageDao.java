/*
 * Declares Room queries over the LastMessage table: two observable lists filtered by a fixed pack
 * value and sorted newest first, a single-row lookup, insert-or-replace, update, and delete and
 * unread reset keyed on title plus pack, plus one delete against HiddenMessage.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LastMessageDao {

    @Query("SELECT * FROM LastMessage where pack='com.whatsapp' ORDER BY time DESC")
    LiveData<List<LastMessage>> getAllLastMessages();


    @Query("SELECT * FROM LastMessage where pack='com.whatsapp.w4b' ORDER BY time DESC")
    LiveData<List<LastMessage>> getAllBusinessLastMessages();

    /**
     * Returns the row for this title and pack pair, or null when none matches.
     */
    @Query("SELECT * FROM LastMessage WHERE msgTitle=? and pack=?")
    LastMessage getLastMessage(String msgTitle, String pack);

    /**
     * A clashing row is dropped and replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LastMessage... lastMessages);

    @Delete
    void remove(HiddenMessage hiddenMessage);


    @Update
    void update(LastMessage lastMessage);


    /**
     * This matches on title and package, so the same title under the other package keeps its row.
     * markAsRead below behaves the same way.
     */
    @Query("DELETE FROM LastMessage WHERE msgTitle=? and pack=?")
    void delete(String msgTitle, String pack);

    @Query("UPDATE LastMessage SET unread=0 WHERE msgTitle=? and pack=?")
    void markAsRead(String msgTitle, String pack);

}
