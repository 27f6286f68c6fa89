/*
 * Maps History objects to and from rows of the `history` table through a Room database. Writes go
 * through three statement adapters built once in the constructor: inserts, deletes by id and
 * full-row updates by id. Each write runs inside its own transaction that commits only if the
 * adapter call returns normally. Single-row reads run their query at once on the calling thread
 * and build at most one History, returning null when no row matches. List and count reads return
 * Flowables that re-run their query whenever the `history` table changes and keep the prepared
 * query alive until the callable is finalized.
 */
package com.cylerex.master.repository.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylerex.master.repository.room.model.History;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members share one RoomDatabase, and the three adapter fields are final and set only in the
 * constructor, so an instance is ready for any method as soon as it is built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {


    // Every method uses this database for transactions and queries, and it is also handed to each
    // adapter so their statements run against the same database.
    private final RoomDatabase __db;

    // Holds the insert SQL and the binder that writes a History's twelve fields into parameters 1
    // to 12; both insert methods use it.
    private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

    // Deletes by key only: it binds just the id, so no other field of the passed History affects
    // which row is removed.
    private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

    // Rewrites every column of the row whose id matches; only updateStarModel uses it.
    private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;


    // Only creates the adapters; no SQL runs until one of the methods below is called.
    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a History built with id 0 is
                // inserted with a NULL id rather than the literal key 0. OR ABORT makes a
                // conflicting row, such as a duplicate id, fail the statement with an exception
                // instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `history` (`id`,`source_result`,`target_result`,`display_type`,`mills`,`end_mills`,`sourcelanguage_tag`,`sourcelanguage_name`,`targetlanguage_tag`,`targetlanguage_name`,`start_marker`,`voice_play`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                // Parameter indexes must follow the column order in createQuery: id is 1 and
                // voice_play is 12. Reordering either side without the other stores values in the
                // wrong columns with no error.
                stmt.bindLong(1, value.getId());
                // Nullable text fields go through bindNull instead of passing null to bindString,
                // so a null Java string is stored as SQL NULL.
                if (value.getSource_result() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource_result());
                }
                if (value.getTarget_result() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTarget_result());
                }
                // display_type, mills and end_mills are primitives and are bound directly, with no
                // null case.
                stmt.bindLong(4, value.getDisplay_type());
                stmt.bindLong(5, value.getMills());
                stmt.bindLong(6, value.getEnd_mills());
                if (value.getSourcelanguage_tag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSourcelanguage_tag());
                }
                if (value.getSourcelanguage_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSourcelanguage_name());
                }
                if (value.getTargetlanguage_tag() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTargetlanguage_tag());
                }
                if (value.getTargetlanguage_name() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTargetlanguage_name());
                }
                // Booleans are stored as 1 or 0. The read methods turn any nonzero value back into
                // true, and queryAllHistoryByMark filters on start_marker=1, which matches because
                // true is written as exactly 1.
                final int _tmp;
                _tmp = value.isStartMarker() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isVoicePlay() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
            }
        };
        // Built once; the adapter reports how many rows it removed, and deleteHistory discards
        // that count.
        this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // Matches on `id` alone, so a History whose id has no row deletes nothing and
                // raises no error.
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // Sets all twelve columns, id included, and picks the row with the thirteenth
                // parameter. OR REPLACE means a uniqueness conflict caused by the new values
                // removes the conflicting row instead of failing the update.
                return "UPDATE OR REPLACE `history` SET `id` = ?,`source_result` = ?,`target_result` = ?,`display_type` = ?,`mills` = ?,`end_mills` = ?,`sourcelanguage_tag` = ?,`sourcelanguage_name` = ?,`targetlanguage_tag` = ?,`targetlanguage_name` = ?,`start_marker` = ?,`voice_play` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                // Parameters 1 to 12 mirror the insert binder in the same order; the two must be
                // changed together when a column is added.
                stmt.bindLong(1, value.getId());
                if (value.getSource_result() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource_result());
                }
                if (value.getTarget_result() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTarget_result());
                }
                stmt.bindLong(4, value.getDisplay_type());
                stmt.bindLong(5, value.getMills());
                stmt.bindLong(6, value.getEnd_mills());
                if (value.getSourcelanguage_tag() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSourcelanguage_tag());
                }
                if (value.getSourcelanguage_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSourcelanguage_name());
                }
                if (value.getTargetlanguage_tag() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTargetlanguage_tag());
                }
                if (value.getTargetlanguage_name() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTargetlanguage_name());
                }
                // Same 1/0 encoding as the insert binder, so rows read back identically whichever
                // statement wrote them last.
                final int _tmp;
                _tmp = value.isStartMarker() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isVoicePlay() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                // The WHERE key is the same id bound at parameter 1, so the row's key never
                // changes. For example, a History with id 7 runs SET `id` = 7, ... WHERE `id` = 7.
                stmt.bindLong(13, value.getId());
            }
        };
    }


    // Inserts the whole list in one transaction. If any element aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted from that
    // list. An empty list commits a transaction that wrote nothing.
    @Override
    public void insertHistory(List<History> historys) {
        // Room's guard runs before the blocking transaction starts, so a disallowed call fails
        // before any row is touched.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHistory.insert(historys);
            // The commit is marked only after every row is inserted; any earlier throw leaves it
            // unmarked.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure: it commits when the transaction was marked
            // successful and rolls back otherwise.
            __db.endTransaction();
        }
    }

    // Same transaction pattern for a single row. An id of 0 is stored as NULL because of nullif in
    // the insert SQL, and a duplicate non-zero id throws.
    @Override
    public void insert(History history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHistory.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes the row whose id equals history's id, inside a transaction; no other field of
    // history is compared.
    @Override
    public void deleteHistory(History history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds only history's id and executes the delete; the returned row count is
            // not used.
            __deletionAdapterOfHistory.handle(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Writes every field of history to the row with the same id, not only start_marker, so any
    // field left unset in the passed object replaces the stored value. If no row has that id,
    // nothing changes and no error is raised.
    @Override
    public void updateStarModel(History history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all thirteen parameters from one History and executes the update once.
            __updateAdapterOfHistory.handle(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs at once on the caller's thread and returns the first matching row, or null. A null id
    // binds SQL NULL, and `id = NULL` is never true, so the result is then null.
    @Override
    public History queryHistory(String id) {
        final String _sql = "SELECT * FROM history WHERE id = ?";
        // The pooled query object has one parameter slot; it must be released after use, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory; null means no cancellation signal is
        // attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws here instead of later reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSourceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "source_result");
            final int _cursorIndexOfTargetResult = CursorUtil.getColumnIndexOrThrow(_cursor, "target_result");
            final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
            final int _cursorIndexOfMills = CursorUtil.getColumnIndexOrThrow(_cursor, "mills");
            final int _cursorIndexOfEndMills = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mills");
            final int _cursorIndexOfSourcelanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_tag");
            final int _cursorIndexOfSourcelanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_name");
            final int _cursorIndexOfTargetlanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_tag");
            final int _cursorIndexOfTargetlanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_name");
            final int _cursorIndexOfIsStartMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "start_marker");
            final int _cursorIndexOfIsVoicePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_play");
            final History _result;
            // Only the first row is read; when there is no row the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpSource_result;
                _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
                final String _tmpTarget_result;
                _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
                final int _tmpDisplay_type;
                _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
                final long _tmpMills;
                _tmpMills = _cursor.getLong(_cursorIndexOfMills);
                final long _tmpEnd_mills;
                _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
                final String _tmpSourcelanguage_tag;
                _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
                final String _tmpSourcelanguage_name;
                _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
                final String _tmpTargetlanguage_tag;
                _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
                final String _tmpTargetlanguage_name;
                _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
                final boolean _tmpIsStartMarker;
                final int _tmp;
                // Any nonzero stored value maps to true, and 0 maps to false.
                _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
                _tmpIsStartMarker = _tmp != 0;
                final boolean _tmpIsVoicePlay;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
                _tmpIsVoicePlay = _tmp_1 != 0;
                // Arguments are positional, so swapping two String fields here would still compile
                // but would mix up source and target values.
                _result = new History(_tmpId, _tmpSource_result, _tmpTarget_result, _tmpDisplay_type, _tmpMills, _tmpEnd_mills, _tmpSourcelanguage_tag, _tmpSourcelanguage_name, _tmpTargetlanguage_tag, _tmpTargetlanguage_name, _tmpIsStartMarker, _tmpIsVoicePlay);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the pooled query object
            // goes back only after its results are no longer read.
            _cursor.close();
            _statement.release();
        }
    }

    // Emits the row count now and again after each change to the history table. For example, 3
    // rows followed by an insert emits 3 and then 4.
    @Override
    public Flowable<Integer> queryHistorySize() {
        final String _sql = "SELECT COUNT(*) FROM history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction; the table-name array decides
        // which invalidations re-run call().
        return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each emission re-runs the same bound statement, so _statement is not released
                // here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields exactly one non-null row, so this returns the count itself,
                    // which is 0 for an empty table.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement outlives any single query and goes back to the pool only when this
            // callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns the row with the greatest mills, or null for an empty table. With rows at mills 100,
    // 250 and 250, either 250 row may come back, since ties have no set order.
    @Override
    public History queryLastHistory() {
        // LIMIT 1 keeps the cursor to a single row, so moveToFirst lands on the latest one.
        final String _sql = "SELECT * FROM history ORDER BY mills DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as the write methods, because this query also blocks the calling thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSourceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "source_result");
            final int _cursorIndexOfTargetResult = CursorUtil.getColumnIndexOrThrow(_cursor, "target_result");
            final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
            final int _cursorIndexOfMills = CursorUtil.getColumnIndexOrThrow(_cursor, "mills");
            final int _cursorIndexOfEndMills = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mills");
            final int _cursorIndexOfSourcelanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_tag");
            final int _cursorIndexOfSourcelanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_name");
            final int _cursorIndexOfTargetlanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_tag");
            final int _cursorIndexOfTargetlanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_name");
            final int _cursorIndexOfIsStartMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "start_marker");
            final int _cursorIndexOfIsVoicePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_play");
            final History _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpSource_result;
                _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
                final String _tmpTarget_result;
                _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
                final int _tmpDisplay_type;
                _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
                final long _tmpMills;
                _tmpMills = _cursor.getLong(_cursorIndexOfMills);
                final long _tmpEnd_mills;
                _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
                final String _tmpSourcelanguage_tag;
                _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
                final String _tmpSourcelanguage_name;
                _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
                final String _tmpTargetlanguage_tag;
                _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
                final String _tmpTargetlanguage_name;
                _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
                final boolean _tmpIsStartMarker;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
                _tmpIsStartMarker = _tmp != 0;
                final boolean _tmpIsVoicePlay;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
                _tmpIsVoicePlay = _tmp_1 != 0;
                // Built the same way as in queryHistory; a change to History's constructor must be
                // made in every read method.
                _result = new History(_tmpId, _tmpSource_result, _tmpTarget_result, _tmpDisplay_type, _tmpMills, _tmpEnd_mills, _tmpSourcelanguage_tag, _tmpSourcelanguage_name, _tmpTargetlanguage_tag, _tmpTargetlanguage_name, _tmpIsStartMarker, _tmpIsVoicePlay);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The finally block releases the statement even when a column lookup throws.
            _statement.release();
        }
    }

    // Streams only rows whose start_marker is exactly 1, newest end_mills first. The whole list is
    // emitted again on any change to history, including changes to unmarked rows.
    @Override
    public Flowable<List<History>> queryAllHistoryByMark() {
        // start_marker=1 matches the value both binders write for true; rows written as 0 never
        // appear.
        final String _sql = "SELECT * FROM history WHERE start_marker=1 ORDER BY end_mills DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSourceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "source_result");
                    final int _cursorIndexOfTargetResult = CursorUtil.getColumnIndexOrThrow(_cursor, "target_result");
                    final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
                    final int _cursorIndexOfMills = CursorUtil.getColumnIndexOrThrow(_cursor, "mills");
                    final int _cursorIndexOfEndMills = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mills");
                    final int _cursorIndexOfSourcelanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_tag");
                    final int _cursorIndexOfSourcelanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_name");
                    final int _cursorIndexOfTargetlanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_tag");
                    final int _cursorIndexOfTargetlanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_name");
                    final int _cursorIndexOfIsStartMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "start_marker");
                    final int _cursorIndexOfIsVoicePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_play");
                    // The list is sized to the row count up front, so an empty result gives an
                    // empty list, never null.
                    final List<History> _result = new ArrayList<History>(_cursor.getCount());
                    // moveToNext starts from before the first row, so each row is visited once, in
                    // ORDER BY order.
                    while (_cursor.moveToNext()) {
                        final History _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSource_result;
                        _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
                        final String _tmpTarget_result;
                        _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
                        final int _tmpDisplay_type;
                        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
                        final long _tmpMills;
                        _tmpMills = _cursor.getLong(_cursorIndexOfMills);
                        final long _tmpEnd_mills;
                        _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
                        final String _tmpSourcelanguage_tag;
                        _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
                        final String _tmpSourcelanguage_name;
                        _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
                        final String _tmpTargetlanguage_tag;
                        _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
                        final String _tmpTargetlanguage_name;
                        _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
                        final boolean _tmpIsStartMarker;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
                        _tmpIsStartMarker = _tmp != 0;
                        final boolean _tmpIsVoicePlay;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
                        _tmpIsVoicePlay = _tmp_1 != 0;
                        _item = new History(_tmpId, _tmpSource_result, _tmpTarget_result, _tmpDisplay_type, _tmpMills, _tmpEnd_mills, _tmpSourcelanguage_tag, _tmpSourcelanguage_name, _tmpTargetlanguage_tag, _tmpTargetlanguage_name, _tmpIsStartMarker, _tmpIsVoicePlay);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays acquired for as long as the Flowable's callable is reachable,
            // since every re-run reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Caps the list at the 30 rows with the largest mills, largest first. With 45 rows the 15
    // oldest by mills are left out; with 12 rows all 12 are returned.
    @Override
    public Flowable<List<History>> queryLatestHistory() {
        final String _sql = "SELECT * FROM history ORDER BY mills DESC LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                // Each re-run opens a fresh cursor on the shared statement and closes it before
                // returning the list.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSourceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "source_result");
                    final int _cursorIndexOfTargetResult = CursorUtil.getColumnIndexOrThrow(_cursor, "target_result");
                    final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
                    final int _cursorIndexOfMills = CursorUtil.getColumnIndexOrThrow(_cursor, "mills");
                    final int _cursorIndexOfEndMills = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mills");
                    final int _cursorIndexOfSourcelanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_tag");
                    final int _cursorIndexOfSourcelanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_name");
                    final int _cursorIndexOfTargetlanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_tag");
                    final int _cursorIndexOfTargetlanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_name");
                    final int _cursorIndexOfIsStartMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "start_marker");
                    final int _cursorIndexOfIsVoicePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_play");
                    // At most 30 entries because of the LIMIT, and an empty table gives an empty
                    // list.
                    final List<History> _result = new ArrayList<History>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final History _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSource_result;
                        _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
                        final String _tmpTarget_result;
                        _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
                        final int _tmpDisplay_type;
                        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
                        final long _tmpMills;
                        _tmpMills = _cursor.getLong(_cursorIndexOfMills);
                        final long _tmpEnd_mills;
                        _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
                        final String _tmpSourcelanguage_tag;
                        _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
                        final String _tmpSourcelanguage_name;
                        _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
                        final String _tmpTargetlanguage_tag;
                        _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
                        final String _tmpTargetlanguage_name;
                        _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
                        final boolean _tmpIsStartMarker;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
                        _tmpIsStartMarker = _tmp != 0;
                        final boolean _tmpIsVoicePlay;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
                        _tmpIsVoicePlay = _tmp_1 != 0;
                        _item = new History(_tmpId, _tmpSource_result, _tmpTarget_result, _tmpDisplay_type, _tmpMills, _tmpEnd_mills, _tmpSourcelanguage_tag, _tmpSourcelanguage_name, _tmpTargetlanguage_tag, _tmpTargetlanguage_name, _tmpIsStartMarker, _tmpIsVoicePlay);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same release rule as the other Flowable queries: only on finalization, never after a
            // single run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns every row with no ORDER BY, so callers cannot rely on the order of the list.
    @Override
    public Flowable<List<History>> all() {
        final String _sql = "SELECT * FROM history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSourceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "source_result");
                    final int _cursorIndexOfTargetResult = CursorUtil.getColumnIndexOrThrow(_cursor, "target_result");
                    final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
                    final int _cursorIndexOfMills = CursorUtil.getColumnIndexOrThrow(_cursor, "mills");
                    final int _cursorIndexOfEndMills = CursorUtil.getColumnIndexOrThrow(_cursor, "end_mills");
                    final int _cursorIndexOfSourcelanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_tag");
                    final int _cursorIndexOfSourcelanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcelanguage_name");
                    final int _cursorIndexOfTargetlanguageTag = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_tag");
                    final int _cursorIndexOfTargetlanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetlanguage_name");
                    final int _cursorIndexOfIsStartMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "start_marker");
                    final int _cursorIndexOfIsVoicePlay = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_play");
                    // Capacity equals the row count; the list is empty, never null, when the table
                    // has no rows.
                    final List<History> _result = new ArrayList<History>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final History _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSource_result;
                        _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
                        final String _tmpTarget_result;
                        _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
                        final int _tmpDisplay_type;
                        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
                        final long _tmpMills;
                        _tmpMills = _cursor.getLong(_cursorIndexOfMills);
                        final long _tmpEnd_mills;
                        _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
                        final String _tmpSourcelanguage_tag;
                        _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
                        final String _tmpSourcelanguage_name;
                        _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
                        final String _tmpTargetlanguage_tag;
                        _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
                        final String _tmpTargetlanguage_name;
                        _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
                        final boolean _tmpIsStartMarker;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
                        _tmpIsStartMarker = _tmp != 0;
                        final boolean _tmpIsVoicePlay;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
                        _tmpIsVoicePlay = _tmp_1 != 0;
                        // Each row becomes a new History, so the objects in one emission are
                        // distinct from those in the next.
                        _item = new History(_tmpId, _tmpSource_result, _tmpTarget_result, _tmpDisplay_type, _tmpMills, _tmpEnd_mills, _tmpSourcelanguage_tag, _tmpSourcelanguage_name, _tmpTargetlanguage_tag, _tmpTargetlanguage_name, _tmpIsStartMarker, _tmpIsVoicePlay);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing here instead of after call() keeps the statement usable for every later
            // table change.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
