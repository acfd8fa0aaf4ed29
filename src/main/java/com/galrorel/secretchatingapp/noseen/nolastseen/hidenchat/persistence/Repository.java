package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the database once, when the app starts, and hands out its DAOs.
 */
public final class Repository {
    public static final Repository INSTANCE = new Repository();
    private AppDatabase database;

    private Repository() {
    }

    public void init(Context context) {
        // The notification listener and the chat screen write from the main thread.
        database = Room.databaseBuilder(context, AppDatabase.class, "hidden_messages.db")
                .allowMainThreadQueries()
                .build();
    }

    public HiddenMessageDao getHiddenMessageDao() {
        return database.hiddenMessageDao();
    }

    public LastMessageDao getLastMessageDao() {
        return database.lastMessageDao();
    }
}
