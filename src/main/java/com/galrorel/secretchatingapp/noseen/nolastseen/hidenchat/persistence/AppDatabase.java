package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's database: the messages read from notifications and each chat's last message.
 */
@Database(entities = {HiddenMessage.class, LastMessage.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract HiddenMessageDao hiddenMessageDao();

    public abstract LastMessageDao lastMessageDao();
}
