/*
 * Stores and reads HiddenMessage rows in one SQLite table through Room, as the implementation of
 * HiddenMessageDao. The constructor builds the insert and delete adapters and four reusable
 * update/delete statements once for the given database. Every write binds its arguments, runs
 * inside a begin, mark-successful, end transaction and, for the shared statements, hands the
 * statement back in a finally block. Every read acquires a query, copies each cursor row column by
 * column into a new HiddenMessage (turning stored 0/1 integers back into booleans), then closes
 * the cursor and releases the query. Text arguments passed as null are bound as SQL NULL, and
 * because an equality test against NULL is never true in SQL, such calls match no rows.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no message state of its own; all data lives in the database passed to the constructor, so
 * one instance can serve every caller of that database.
 */
public final class HiddenMessageDao_Impl implements HiddenMessageDao {
  /**
   * Shared by every method for transactions, cursor queries and the invalidation tracker that
   * drives the two LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eleven columns of a HiddenMessage; the order of the columns in its SQL must match
   * the bind indexes 1 to 11 below.
   */
  private final EntityInsertionAdapter<HiddenMessage> __insertionAdapterOfHiddenMessage;

  /**
   * Deletes by primary key only, so any other field of the passed message is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<HiddenMessage> __deletionAdapterOfHiddenMessage;

  /**
   * Compiled once and reused by updateMessage(long, boolean); acquire and release must always be
   * paired.
   */
  private final SharedSQLiteStatement __updateMessageStatement;

  /**
   * Reused by the three-argument updateMessage, which also overwrites filePath.
   */
  private final SharedSQLiteStatement __updateMessageWithFilePathStatement;

  /**
   * Reused by delete(String, String); see the note in its query about how many rows it removes.
   */
  private final SharedSQLiteStatement __deleteStatement;

  /**
   * Reused by markAsRead; it changes only rows that are still unread.
   */
  private final SharedSQLiteStatement __markAsReadStatement;

  /**
   * Builds only the statement objects here; no SQL runs until a DAO method is called.
   */
  public HiddenMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiddenMessage = new EntityInsertionAdapter<HiddenMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a message that has not been saved yet lets
        // SQLite pick the key. OR IGNORE skips a row that would break a constraint, such as an id
        // that already exists, instead of failing the whole batch or replacing the stored row.
        return "INSERT OR IGNORE INTO `HiddenMessage` (`id`,`msgTitle`,`msgContent`,`pack`,`filePath`,`time`,`read`,`deleted`,`sent`,`isGroup`,`senderName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiddenMessage value) {
        // The raw id is bound here; the nullif in the query, not this code, handles the 0 case.
        stmt.bindLong(1, value.getId());
        if (value.getMsgTitle() == null) {
          stmt.bindNull(2);
        } else {
          // Each text column is null-checked so that a missing value is stored as SQL NULL and
          // read back later as a Java null.
          stmt.bindString(2, value.getMsgTitle());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsgContent());
        }
        if (value.getPack() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPack());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        // time is stored as a plain long with no conversion, so whatever unit the caller uses is
        // kept as is.
        stmt.bindLong(6, value.getTime());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers below treat any nonzero
        // value as true.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        // sent is read straight from the field rather than through a getter, unlike the other
        // three flags.
        _tmp_2 = value.sent ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isGroup() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getSenderName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderName());
        }
      }
    };
    this.__deletionAdapterOfHiddenMessage = new EntityDeletionOrUpdateAdapter<HiddenMessage>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, since id is the key; a message whose id matches no row deletes
        // nothing.
        return "DELETE FROM `HiddenMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiddenMessage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateMessageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the deleted flag; the message text, path and other columns are left as they
        // were.
        final String _query = "UPDATE HiddenMessage SET deleted = ? WHERE id = ?";
        return _query;
      }
    };
    this.__updateMessageWithFilePathStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both the flag and the stored path in one statement, so passing a null path clears
        // any path saved before.
        final String _query = "UPDATE HiddenMessage SET deleted = ?, filePath = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this title and pack, not just one message.
        final String _query = "DELETE FROM HiddenMessage WHERE msgTitle=? AND pack=?";
        return _query;
      }
    };
    this.__markAsReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The read=0 condition leaves already-read rows untouched. It covers the rows with this
        // title and pack.
        final String _query = "UPDATE HiddenMessage SET read=1 WHERE msgTitle=? AND pack=? AND read=0";
        return _query;
      }
    };
  }

  @Override
  public void insert(HiddenMessage... msg) {
    // Room's guard against running this blocking call on a thread that holds a suspending
    // transaction; it throws rather than risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction: if any row throws, endTransaction runs
    // without setTransactionSuccessful and nothing from the batch is committed.
    __db.beginTransaction();
    try {
      // Each message is bound and run in turn; rows skipped by OR IGNORE raise no error, and the
      // new keys are not written back to the passed objects. An empty array commits an empty
      // transaction.
      __insertionAdapterOfHiddenMessage.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HiddenMessage msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the id of msg and runs the DELETE by key inside the transaction.
      __deletionAdapterOfHiddenMessage.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessage(long id, boolean deleted) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is released in the finally block so that the next
    // caller can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __updateMessageStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Example: updateMessage(7, true) binds 1 then 7, giving UPDATE HiddenMessage SET deleted = 1
    // WHERE id = 7.
    _tmp = deleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction opens; only the execution is inside it.
    __db.beginTransaction();
    try {
      // An id with no matching row changes zero rows and raises no error, and the returned count
      // is discarded, so callers cannot tell the two cases apart.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, on both the success and the failure
      // path.
      __updateMessageStatement.release(_stmt);
    }
  }

  @Override
  public void updateMessage(long id, boolean deleted, String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateMessageWithFilePathStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = deleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Binding NULL here writes NULL into filePath, which removes a previously stored path rather
    // than keeping it.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 3;
    // id takes the third slot, after the flag and the path, to match the order of the placeholders
    // in the query.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateMessageWithFilePathStatement.release(_stmt);
    }
  }

  @Override
  public void delete(String title, String pack) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    // Binding a null title makes msgTitle=NULL, which is never true, so this call then deletes
    // nothing.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    // The same rule applies to pack: both values must be non-null and equal to the stored values
    // for a row to be removed.
    if (pack == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pack);
    }
    __db.beginTransaction();
    try {
      // Every row that shares this title and pack goes in one statement, across any ids.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }

  @Override
  public void markAsRead(String title, String pack) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __markAsReadStatement.acquire();
    int _argIndex = 1;
    // A null title or pack marks nothing as read, since the equality test against NULL fails for
    // every row.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (pack == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pack);
    }
    __db.beginTransaction();
    try {
      // Running this again on the same pair is harmless: the read=0 test finds no rows left to
      // change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __markAsReadStatement.release(_stmt);
    }
  }

  @Override
  public List<HiddenMessage> getAll() {
    // Only rows whose pack equals the literal in the query are returned, and with no ORDER BY the
    // order of the rows is whatever SQLite produces.
    final String _sql = "SELECT * FROM HiddenMessage where pack='com.whatsapp'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null runs the query directly, with no cancellation signal, against the
    // live database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws at
      // this point instead of yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      // The row count sizes the list up front; an empty table gives an empty list, never null.
      final List<HiddenMessage> _result = new ArrayList<HiddenMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiddenMessage _item;
        // A new object is built for each row, so changing a returned message does not touch the
        // database until it is written back.
        _item = new HiddenMessage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsgTitle;
        // getString returns null for a NULL column, so the text fields of the returned messages
        // may be null.
        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        _item.setMsgTitle(_tmpMsgTitle);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmpMsgContent);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item.setPack(_tmpPack);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero stored value counts as true, so a value of 2 written elsewhere would still
        // read as read.
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        // sent is assigned directly to the field, matching how the insert adapter reads it.
        _item.sent = _tmpSent;
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_3 != 0;
        _item.setGroup(_tmpIsGroup);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if the mapping throws halfway through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HiddenMessage> getBusinessAll() {
    // Same as getAll apart from the pack literal; the row-mapping code is repeated in each reader,
    // so a column added to the table must be mapped in every copy.
    final String _sql = "SELECT * FROM HiddenMessage where pack='com.whatsapp.w4b'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until all rows have been read into the list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final List<HiddenMessage> _result = new ArrayList<HiddenMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiddenMessage _item;
        _item = new HiddenMessage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsgTitle;
        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        _item.setMsgTitle(_tmpMsgTitle);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmpMsgContent);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item.setPack(_tmpPack);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        _item.sent = _tmpSent;
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_3 != 0;
        _item.setGroup(_tmpIsGroup);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount() {
    // Counts unread rows across every pack; COUNT(msgTitle) skips rows whose title is NULL.
    // Example: with three unread rows, one of them untitled, the result is 2.
    final String _sql = "SELECT COUNT(msgTitle) FROM HiddenMessage WHERE read=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the else branch is only a fallback that returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount(String title) {
    // Limited to one title but across all packs; a null title returns 0 because msgTitle=NULL
    // matches nothing.
    final String _sql = "SELECT COUNT(msgTitle) FROM HiddenMessage WHERE msgTitle=? AND read=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the single COUNT value; its int result is returned as is.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HiddenMessage> getAllSocialMessage() {
    // Returns every row whatever its pack, with no ORDER BY, so the order is not guaranteed.
    final String _sql = "SELECT * FROM HiddenMessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      // Sized from the cursor count; with an empty table the loop does not run and an empty list
      // is returned.
      final List<HiddenMessage> _result = new ArrayList<HiddenMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiddenMessage _item;
        _item = new HiddenMessage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsgTitle;
        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        _item.setMsgTitle(_tmpMsgTitle);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmpMsgContent);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item.setPack(_tmpPack);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        _item.sent = _tmpSent;
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_3 != 0;
        _item.setGroup(_tmpIsGroup);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HiddenMessage> getAllSocialMessage(String title) {
    // Rows come newest first by id. As in the unfiltered list readers above, a failure here
    // propagates to the caller.
    final String _sql = "SELECT * FROM HiddenMessage WHERE msgTitle=? ORDER BY id DESC";
    // One placeholder is declared, matching the single title argument bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread, as the other plain list readers do.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final List<HiddenMessage> _result = new ArrayList<HiddenMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiddenMessage _item;
        _item = new HiddenMessage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsgTitle;
        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        _item.setMsgTitle(_tmpMsgTitle);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.setMsgContent(_tmpMsgContent);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item.setPack(_tmpPack);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.setRead(_tmpRead);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        _item.sent = _tmpSent;
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_3 != 0;
        _item.setGroup(_tmpIsGroup);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HiddenMessage>> getAllSocialMessageLive(String title, String pack) {
    // Both title and pack must match and rows come newest id first; a null argument yields a list
    // that stays empty.
    final String _sql = "SELECT * FROM HiddenMessage WHERE msgTitle=? AND pack=? ORDER BY id DESC";
    // Two placeholders are declared for the title and pack bound next; the arguments are fixed for
    // the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (pack == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pack);
    }
    // No query runs at this call: the tracker runs the callable when the LiveData is observed and
    // again each time the HiddenMessage table is reported changed. false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HiddenMessage"}, false, new Callable<List<HiddenMessage>>() {
      @Override
      public List<HiddenMessage> call() throws Exception {
        // The same bound statement is reused on every rerun, which is why it is not released in
        // this finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          // Each rerun builds a fresh list, so observers receive a new list instead of a changed
          // copy of the old one.
          final List<HiddenMessage> _result = new ArrayList<HiddenMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HiddenMessage _item;
            _item = new HiddenMessage();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsgTitle;
            _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
            _item.setMsgTitle(_tmpMsgTitle);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _item.setMsgContent(_tmpMsgContent);
            final String _tmpPack;
            _tmpPack = _cursor.getString(_cursorIndexOfPack);
            _item.setPack(_tmpPack);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_2 != 0;
            _item.sent = _tmpSent;
            final boolean _tmpIsGroup;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_3 != 0;
            _item.setGroup(_tmpIsGroup);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            _item.setSenderName(_tmpSenderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to its pool only when the callable is reclaimed by the
        // garbage collector, since any earlier release would break later reruns.
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getUserMessage() {
    // Yields each distinct title once, across all packs; rows with a NULL title collapse into a
    // single null entry.
    final String _sql = "SELECT DISTINCT msgTitle FROM HiddenMessage ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list of titles.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only the title column is selected, so index 0 is read directly without a lookup by name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> getUserMessageLive() {
    // The live counterpart of getUserMessage; it reruns whenever any HiddenMessage row changes,
    // whichever title is affected.
    final String _sql = "SELECT DISTINCT msgTitle FROM HiddenMessage ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As with the other LiveData reader, the query runs when observed, not during this call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HiddenMessage"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on collection, for the same reason as in getAllSocialMessageLive.
        _statement.release();
      }
    });
  }

  @Override
  public HiddenMessage getLastMessage(String title) {
    // Sorting by id descending puts the highest id first, and only that first row is mapped; the
    // remaining rows are read by the query but ignored.
    final String _sql = "SELECT * FROM HiddenMessage WHERE msgTitle=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // Blocks the calling thread like the other one-shot readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final HiddenMessage _result;
      // moveToFirst is false when no row has this title, including when the title is null.
      if(_cursor.moveToFirst()) {
        _result = new HiddenMessage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsgTitle;
        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        _result.setMsgTitle(_tmpMsgTitle);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.setMsgContent(_tmpMsgContent);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _result.setPack(_tmpPack);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _result.setRead(_tmpRead);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpDeleted);
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        _result.sent = _tmpSent;
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_3 != 0;
        _result.setGroup(_tmpIsGroup);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.setSenderName(_tmpSenderName);
      } else {
        // Callers must handle null both for a title with no messages and for a null title.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HiddenMessage getHiddenMessage(long id) {
    // Looks up a single message by key; at most one row can match because id is the key.
    final String _sql = "SELECT * FROM HiddenMessage WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as is, with no nullif, so an id of 0 only finds a row that was actually
    // stored with that key.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final HiddenMessage _result;
      // A missing id gives null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new HiddenMessage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsgTitle;
        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        _result.setMsgTitle(_tmpMsgTitle);
        final String _tmpMsgContent;
        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.setMsgContent(_tmpMsgContent);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _result.setPack(_tmpPack);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _result.setRead(_tmpRead);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpDeleted);
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        _result.sent = _tmpSent;
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_3 != 0;
        _result.setGroup(_tmpIsGroup);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.setSenderName(_tmpSenderName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
