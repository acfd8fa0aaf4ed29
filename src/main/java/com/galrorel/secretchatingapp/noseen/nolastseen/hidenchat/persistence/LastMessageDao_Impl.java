/*
 * Carries out every LastMessageDao query through Room. The constructor builds reusable insert,
 * update, delete and mark-as-read statements once. Each write method binds its arguments, runs
 * inside a transaction it begins and ends itself, and releases any shared statement afterwards.
 * Reads map cursor columns by name onto new LastMessage objects, turning the stored 0/1 integers
 * back into booleans. The two list queries return LiveData that Room reruns whenever the
 * LastMessage table is invalidated, so later writes to that table refresh them.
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

public final class LastMessageDao_Impl implements LastMessageDao {
    /**
     * Database that supplies every statement and transaction below; all adapters and shared
     * statements are bound to it.
     */
    private final RoomDatabase __db;

    /**
     * Insert statement for whole LastMessage objects; the bind order in bind must match the column
     * list in createQuery.
     */
    private final EntityInsertionAdapter<LastMessage> __insertionAdapterOfLastMessage;

    /**
     * Deletes HiddenMessage rows by id; only remove uses it.
     */
    private final EntityDeletionOrUpdateAdapter<HiddenMessage> __deletionAdapterOfHiddenMessage;

    /**
     * Rewrites all eight columns of the row whose title and pack equal the object's own.
     */
    private final EntityDeletionOrUpdateAdapter<LastMessage> __updateAdapterOfLastMessage;

    /**
     * Compiled once and shared; acquire and release bracket each use so one call's bindings are
     * not seen by another.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Same sharing scheme as the delete statement, used for the unread reset.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    public LastMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Booleans bind as 1 or 0 and null strings as SQL NULL; REPLACE means a row clashing on a
        // key or unique constraint is removed before the new one goes in.
        this.__insertionAdapterOfLastMessage = new EntityInsertionAdapter<LastMessage>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LastMessage` (`msgTitle`,`msgContent`,`pack`,`time`,`isGroup`,`muted`,`pinned`,`unread`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastMessage value) {
                if (value.getMsgTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsgTitle());
                }
                if (value.getMsgContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsgContent());
                }
                // pack is read as a field directly rather than through a getter, here and in every
                // mapping below.
                if (value.pack == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pack);
                }
                // time and unread are primitives, so they are always bound and never NULL.
                stmt.bindLong(4, value.getTime());
                final int _tmp;
                // Example: a group chat binds 1 into column 5, a one-to-one chat binds 0.
                _tmp = value.isGroup() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isMuted() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isPinned() ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
                // unread is stored as the plain count; markAsRead later sets it to 0.
                stmt.bindLong(8, value.getUnread());
            }
        };
        this.__deletionAdapterOfHiddenMessage = new EntityDeletionOrUpdateAdapter<HiddenMessage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HiddenMessage` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HiddenMessage value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfLastMessage = new EntityDeletionOrUpdateAdapter<LastMessage>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this statement and throw; if no row
                // has this title and pack, nothing changes and no error is raised.
                return "UPDATE OR ABORT `LastMessage` SET `msgTitle` = ?,`msgContent` = ?,`pack` = ?,`time` = ?,`isGroup` = ?,`muted` = ?,`pinned` = ?,`unread` = ? WHERE `msgTitle` = ? AND `pack` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastMessage value) {
                if (value.getMsgTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsgTitle());
                }
                if (value.getMsgContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsgContent());
                }
                if (value.pack == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pack);
                }
                stmt.bindLong(4, value.getTime());
                final int _tmp;
                _tmp = value.isGroup() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isMuted() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isPinned() ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
                stmt.bindLong(8, value.getUnread());
                // Parameters 9 and 10 repeat title and pack for the WHERE clause, so the same
                // values both locate the row and are written back; giving an object a new title
                // and calling update looks for the new title and matches nothing.
                if (value.getMsgTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMsgTitle());
                }
                if (value.pack == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.pack);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LastMessage WHERE msgTitle=? and pack=?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE LastMessage SET unread=0 WHERE msgTitle=? and pack=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final LastMessage... lastMessages) {
        // All given objects go in within one transaction, so an exception on any of them ends it
        // without success and none are kept.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastMessage.insert(lastMessages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(final HiddenMessage hiddenMessage) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the HiddenMessage row whose id equals hiddenMessage.getId(); the LastMessage
            // table is not touched.
            __deletionAdapterOfHiddenMessage.handle(hiddenMessage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final LastMessage lastMessage) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfLastMessage.handle(lastMessage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String msgTitle, final String pack) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and handed back in the finally block, so it
        // is released even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null title binds NULL, and msgTitle=NULL is never true in SQL, so a null argument
        // deletes nothing.
        if (msgTitle == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msgTitle);
        }
        _argIndex = 2;
        if (pack == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pack);
        }
        // Binding happens outside the transaction; only the execution itself is wrapped.
        __db.beginTransaction();
        try {
            // The affected row count is discarded, so callers cannot tell whether a row was
            // removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void markAsRead(final String msgTitle, final String pack) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
        int _argIndex = 1;
        // As in delete, a null title or pack matches no row, so nothing is marked read.
        if (msgTitle == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msgTitle);
        }
        _argIndex = 2;
        if (pack == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pack);
        }
        __db.beginTransaction();
        try {
            // The row with this title and package is reset to 0 unread.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAsRead.release(_stmt);
        }
    }

    @Override
    public LiveData<List<LastMessage>> getAllLastMessages() {
        final String _sql = "SELECT * FROM LastMessage where pack='com.whatsapp' ORDER BY time DESC";
        // No arguments to bind, hence 0; the pooled statement lives as long as the callable that
        // uses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the LastMessage table and reruns call on its query executor whenever that
        // table changes; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LastMessage"}, false, new Callable<List<LastMessage>>() {
            @Override
            public List<LastMessage> call() throws Exception {
                // ORDER BY time DESC puts the newest first: rows with time 300, 100 and 200 come
                // back as 300, 200, 100.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws.
                    final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
                    final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
                    final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
                    final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    // Presized to the row count; an empty result yields an empty list, not null.
                    final List<LastMessage> _result = new ArrayList<LastMessage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LastMessage _item;
                        _item = new LastMessage();
                        final String _tmpMsgTitle;
                        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
                        _item.setMsgTitle(_tmpMsgTitle);
                        final String _tmpMsgContent;
                        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
                        _item.setMsgContent(_tmpMsgContent);
                        final String _tmpPack;
                        _tmpPack = _cursor.getString(_cursorIndexOfPack);
                        _item.pack = _tmpPack;
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        // Any nonzero value reads as true, so a stored 2 would still mean a group.
                        _tmpIsGroup = _tmp != 0;
                        _item.setGroup(_tmpIsGroup);
                        final boolean _tmpMuted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
                        _tmpMuted = _tmp_1 != 0;
                        _item.setMuted(_tmpMuted);
                        final boolean _tmpPinned;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp_2 != 0;
                        _item.setPinned(_tmpPinned);
                        final int _tmpUnread;
                        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                        _item.setUnread(_tmpUnread);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<LastMessage>> getAllBusinessLastMessages() {
        // Same mapping as getAllLastMessages; only the pack value in the WHERE clause differs.
        final String _sql = "SELECT * FROM LastMessage where pack='com.whatsapp.w4b' ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each call builds a separate LiveData with its own pooled statement and table
        // observation.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LastMessage"}, false, new Callable<List<LastMessage>>() {
            @Override
            public List<LastMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
                    final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
                    final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
                    final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final List<LastMessage> _result = new ArrayList<LastMessage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LastMessage _item;
                        _item = new LastMessage();
                        final String _tmpMsgTitle;
                        _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
                        _item.setMsgTitle(_tmpMsgTitle);
                        final String _tmpMsgContent;
                        _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
                        _item.setMsgContent(_tmpMsgContent);
                        final String _tmpPack;
                        _tmpPack = _cursor.getString(_cursorIndexOfPack);
                        _item.pack = _tmpPack;
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _item.setGroup(_tmpIsGroup);
                        final boolean _tmpMuted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
                        _tmpMuted = _tmp_1 != 0;
                        _item.setMuted(_tmpMuted);
                        final boolean _tmpPinned;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp_2 != 0;
                        _item.setPinned(_tmpPinned);
                        final int _tmpUnread;
                        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                        _item.setUnread(_tmpUnread);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LastMessage getLastMessage(final String msgTitle, final String pack) {
        final String _sql = "SELECT * FROM LastMessage WHERE msgTitle=? and pack=?";
        // Two arguments to bind: title in slot 1, pack in slot 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (msgTitle == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgTitle);
        }
        _argIndex = 2;
        if (pack == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pack);
        }
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread, unlike the two LiveData queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
            final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
            final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
            final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
            final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
            final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final LastMessage _result;
            // Only the first matching row is read; if several rows share title and pack the rest
            // are ignored, and with none the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new LastMessage();
                final String _tmpMsgTitle;
                _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
                _result.setMsgTitle(_tmpMsgTitle);
                final String _tmpMsgContent;
                _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
                _result.setMsgContent(_tmpMsgContent);
                final String _tmpPack;
                _tmpPack = _cursor.getString(_cursorIndexOfPack);
                _result.pack = _tmpPack;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final boolean _tmpIsGroup;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                _tmpIsGroup = _tmp != 0;
                _result.setGroup(_tmpIsGroup);
                final boolean _tmpMuted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
                _tmpMuted = _tmp_1 != 0;
                _result.setMuted(_tmpMuted);
                final boolean _tmpPinned;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPinned);
                _tmpPinned = _tmp_2 != 0;
                _result.setPinned(_tmpPinned);
                final int _tmpUnread;
                _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                _result.setUnread(_tmpUnread);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
