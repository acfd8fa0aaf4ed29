/*
 * Builds and opens the SQLite file behind AppDatabase. createOpenHelper supplies the schema and
 * the open hooks, the invalidation tracker watches both tables so LiveData queries re-run after
 * writes, and each DAO getter makes one DAO bound to this database on first use. The table SQL
 * here must stay in step with the fields of HiddenMessage and LastMessage and with the queries the
 * DAOs run.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up as AppDatabase_Impl, written in the shape Room's
 * compiler gives it: it creates the two tables with the columns the DAO implementations read and
 * write, and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO built on one thread is seen fully formed by the others in the
   * double-checked getters below.
   */
  private volatile HiddenMessageDao _hiddenMessageDao;

  private volatile LastMessageDao _lastMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the identity hash string must match what the file holds;
    // RoomOpenHelper compares them when it opens the file and does not read a schema that differs
    // from them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Boolean fields are stored as INTEGER NOT NULL holding 0 or 1; AUTOINCREMENT keeps the id
        // of a deleted row from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HiddenMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgTitle` TEXT, `msgContent` TEXT, `pack` TEXT, `filePath` TEXT, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `senderName` TEXT)");
        // There is no generated id here: the pair msgTitle and pack is the key, so the table holds
        // one row per chat per app.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastMessage` (`msgTitle` TEXT NOT NULL, `msgContent` TEXT, `pack` TEXT NOT NULL, `time` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `muted` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`msgTitle`, `pack`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema's identity into the single master row; it must equal the string passed
        // to RoomOpenHelper for later opens to pass the check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'hidden_messages_v1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `HiddenMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `LastMessage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Recorded so the database counts as open, and the invalidation tracker is set up on this
        // connection before any user callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }
    }, "hidden_messages_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are registered so that a write to either one notifies observers; the two
    // empty maps mean no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "HiddenMessage", "LastMessage");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either throws, endTransaction runs without
      // setTransactionSuccessful and rolls back, so no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HiddenMessage`");
      _db.execSQL("DELETE FROM `LastMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public HiddenMessageDao hiddenMessageDao() {
    // Double-checked: the unlocked test skips the lock once the DAO exists, and the locked test
    // stops two threads that both saw null from each building one.
    if (_hiddenMessageDao == null) {
      synchronized (this) {
        if (_hiddenMessageDao == null) {
          _hiddenMessageDao = new HiddenMessageDao_Impl(this);
        }
      }
    }
    return _hiddenMessageDao;
  }

  @Override
  public LastMessageDao lastMessageDao() {
    // Same pattern as hiddenMessageDao, with its own field.
    if (_lastMessageDao == null) {
      synchronized (this) {
        if (_lastMessageDao == null) {
          _lastMessageDao = new LastMessageDao_Impl(this);
        }
      }
    }
    return _lastMessageDao;
  }
}
