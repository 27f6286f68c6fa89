/*
 * Persists and reads History rows in the SQLite table history through Room, all on the one
 * RoomDatabase passed to the constructor. The constructor prepares five reusable statements: two
 * inserts that differ only in how they handle a key conflict, a delete and an update that find the
 * row by id, and a bulk delete filtered on start_marker and _pid. Writes copy the thirteen History
 * fields into numbered parameters and run inside a transaction. Reads copy cursor columns back
 * into the thirteen-argument History constructor, turning stored 0 and 1 back into booleans. Every
 * statement and cursor is released or closed in a finally block.
 */
package com.cylerex.master.repository.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylerex.master.repository.room.model.History;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the history table. Each write runs in its own transaction, and insertHistory skips rows
 * whose key already exists and otherwise commits the whole list or none of it. The Flowable queries
 * re-emit whenever the table changes. The other reads block the calling thread and return one row
 * or null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Shared by every adapter, statement and query in this class. The write methods also use it to
  // open and close transactions, so all of them must go through this same instance.
  private final RoomDatabase __db;

  // Used only by insert(History). OR ABORT makes a second row with an existing id throw instead of
  // replacing or skipping it.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  // Used only by insertHistory(List). It writes the same columns as the adapter above, but a row
  // that conflicts is skipped and no exception is raised.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory_1;

  // Removes one row chosen by the History's id. Used by deleteHistory.
  private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

  // Rewrites every column of the row whose id matches the given History. Used by updateStarModel.
  private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;

  // Holds the compiled SQL for clearHistory, so repeated calls reuse one statement through acquire
  // and release instead of compiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  // Nothing is executed here. Each adapter only holds its SQL text and the code that binds a
  // History to it, and the statements run later, when a DAO method calls them.
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // The thirteen columns are listed in the same order that bind() fills parameters 1 to 13.
        // nullif(?, 0) turns an id of 0 into NULL, so a History built with id 0 does not store 0
        // as its key, while an id such as 12 is stored as 12.
        return "INSERT OR ABORT INTO `history` (`id`,`source_result`,`target_result`,`display_type`,`mills`,`end_mills`,`sourcelanguage_tag`,`sourcelanguage_name`,`targetlanguage_tag`,`targetlanguage_name`,`start_marker`,`voice_play`,`_pid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // Parameter positions are fixed by the column list in createQuery. If a column is added or
        // moved there, every bindX index below must move with it, or values will land in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        // A null string becomes SQL NULL. Calling bindString with null is not used, which is why
        // each nullable text field is checked first.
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
        // display_type, mills and end_mills come from primitive getters, so they can never be null
        // and are bound directly without a check.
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
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read methods turn
        // any nonzero value back into true.
        _tmp = value.isStartMarker() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVoicePlay() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // _pid is bound as a plain number and is never NULL here. clearHistory and the pid queries
        // filter on this column.
        stmt.bindLong(13, value.getPid());
      }
    };
    this.__insertionAdapterOfHistory_1 = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint. For example, if a row with id 5 exists
        // and the list holds another History with id 5, that entry is not written and the others
        // still are.
        return "INSERT OR IGNORE INTO `history` (`id`,`source_result`,`target_result`,`display_type`,`mills`,`end_mills`,`sourcelanguage_tag`,`sourcelanguage_name`,`targetlanguage_tag`,`targetlanguage_name`,`start_marker`,`voice_play`,`_pid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // The binding code is the same as in the OR ABORT adapter, because both SQL strings list
        // the same columns in the same order. A change to one adapter's column list needs the same
        // change in the other.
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
        final int _tmp;
        _tmp = value.isStartMarker() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVoicePlay() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getPid());
      }
    };
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match. The other fields of the History passed in are
        // ignored, and if no row has that id, nothing is deleted.
        return "DELETE FROM `history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // The single parameter is the WHERE id value. An in-memory History whose id was never
        // saved, such as 0, matches no row unless a row with that id exists.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 13 set the new column values and parameter 14 picks the row. OR REPLACE
        // means that if the new values break a uniqueness constraint, the conflicting row is
        // removed instead of the update failing.
        return "UPDATE OR REPLACE `history` SET `id` = ?,`source_result` = ?,`target_result` = ?,`display_type` = ?,`mills` = ?,`end_mills` = ?,`sourcelanguage_tag` = ?,`sourcelanguage_name` = ?,`targetlanguage_tag` = ?,`targetlanguage_name` = ?,`start_marker` = ?,`voice_play` = ?,`_pid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // Parameter 1 sets id and parameter 14 selects the row, and both take getId(). So the row
        // keeps its key: a History with id 7 runs SET id = 7 ... WHERE id = 7.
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
        final int _tmp;
        _tmp = value.isStartMarker() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVoicePlay() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getPid());
        // The WHERE value. If no row has this id, the update changes nothing and raises no error.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose start_marker equals the flag and whose _pid differs from all three
        // given pids. For example, arguments (false, 5, 6, 7) delete every row with start_marker 0
        // except those whose _pid is 5, 6 or 7. Rows with start_marker 1 are kept.
        final String _query = "DELETE FROM history WHERE start_marker = ? AND _pid != ? AND _pid != ? AND _pid != ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(List<History> historys) {
    // Room's check that this blocking call is not made inside a suspending coroutine transaction.
    // It throws if it is, before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on the shared OR IGNORE statement. An empty
      // list runs no statement, and the empty transaction still commits.
      __insertionAdapterOfHistory_1.insert(historys);
      // OR IGNORE skips a row whose key already exists. If any row throws, endTransaction rolls
      // back, so one failing row in the list leaves none of the list stored.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(History history) {
    // The same check, transaction and commit pattern used in insertHistory. endTransaction commits
    // only if setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a History whose non-zero id already exists throws here.
      // setTransactionSuccessful is then skipped, so endTransaction in the finally block rolls
      // back and nothing is stored.
      __insertionAdapterOfHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the id-based DELETE inside its own transaction. Calling it for a row that is already gone
  // completes without error.
  @Override
  public void deleteHistory(History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were affected, and that count is discarded here. Callers
      // cannot tell whether a row was actually removed.
      __deletionAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces all stored columns of the row with this History's id, not only the marker flag. The
  // History passed in must therefore carry every field the caller wants to keep.
  @Override
  public void updateStarModel(History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here too. Updating an id that no longer exists is not
      // reported.
      __updateAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearHistory(boolean isStartMarker, int pid, int leftGuidePid, int GuidePid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be given back through release,
    // which the finally block below always does, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted to 1 or 0 the same way the insert and update adapters store
    // start_marker, so the equality test in the SQL matches the stored values.
    _tmp = isStartMarker ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, leftGuidePid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, GuidePid);
    // The parameters are bound before the transaction opens. Only the execution itself runs inside
    // the transaction.
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is ignored. If no row matches, the transaction
      // simply commits an empty change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not returned for reuse while its
      // transaction is still open.
      __preparedStmtOfClearHistory.release(_stmt);
    }
  }

  @Override
  public History queryHistory(String id) {
    final String _sql = "SELECT * FROM history WHERE id = ?";
    // The RoomSQLiteQuery is taken from Room's pool with room for one parameter. It is returned to
    // the pool in the finally block, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread. The false argument asks for no cursor copy,
    // and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not fix column positions, so each column is found by name.
      // getColumnIndexOrThrow throws if the table lacks a column, which makes a schema mismatch
      // fail here instead of reading the wrong field.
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
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "_pid");
      final History _result;
      // Only the first row is read. If no row has the id, moveToFirst returns false and the method
      // returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read as an int, so a stored key too large for an int would not fit. The
        // writers bind it through bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSource_result;
        // A NULL column becomes a null field on the History, mirroring how the adapters stored
        // null strings as NULL.
        if (_cursor.isNull(_cursorIndexOfSourceResult)) {
          _tmpSource_result = null;
        } else {
          _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
        }
        final String _tmpTarget_result;
        if (_cursor.isNull(_cursorIndexOfTargetResult)) {
          _tmpTarget_result = null;
        } else {
          _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
        }
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        final long _tmpMills;
        // mills and end_mills are read with getLong to match the long fields they were written
        // from.
        _tmpMills = _cursor.getLong(_cursorIndexOfMills);
        final long _tmpEnd_mills;
        _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
        final String _tmpSourcelanguage_tag;
        if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
          _tmpSourcelanguage_tag = null;
        } else {
          _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
        }
        final String _tmpSourcelanguage_name;
        if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
          _tmpSourcelanguage_name = null;
        } else {
          _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
        }
        final String _tmpTargetlanguage_tag;
        if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
          _tmpTargetlanguage_tag = null;
        } else {
          _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
        }
        final String _tmpTargetlanguage_name;
        if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
          _tmpTargetlanguage_name = null;
        } else {
          _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
        }
        final boolean _tmpIsStartMarker;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
        // Any nonzero stored value counts as true, so a row written as 1 reads back as true and 0
        // reads back as false.
        _tmpIsStartMarker = _tmp != 0;
        final boolean _tmpIsVoicePlay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
        _tmpIsVoicePlay = _tmp_1 != 0;
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        // The arguments follow the History constructor's parameter order. That order must stay in
        // step with the constructor, since all thirteen values are passed by position.
        _result = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if building the History throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the row count of history and emits again after each change to that table. The query runs
  // on whatever scheduler the subscriber uses.
  @Override
  public Flowable<Integer> queryHistorySize() {
    // COUNT(*) always yields exactly one row, even for an empty table, which then counts as 0. The
    // else branch below only covers a cursor with no rows at all.
    final String _sql = "SELECT COUNT(*) FROM history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table's invalidation re-runs the Callable. false means
    // the query does not run inside a transaction. Each emission runs call() again against the
    // same bound statement.
    return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of call(), so it cannot be released after the
      // first query. It is released only when the Callable is garbage-collected, after the
      // Flowable no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public History queryLastHistory() {
    // ORDER BY mills DESC LIMIT 1 keeps only the newest row by mills. If two rows share the top
    // mills value, the query does not fix which one is returned.
    final String _sql = "SELECT `history`.`id` AS `id`, `history`.`source_result` AS `source_result`, `history`.`target_result` AS `target_result`, `history`.`display_type` AS `display_type`, `history`.`mills` AS `mills`, `history`.`end_mills` AS `end_mills`, `history`.`sourcelanguage_tag` AS `sourcelanguage_tag`, `history`.`sourcelanguage_name` AS `sourcelanguage_name`, `history`.`targetlanguage_tag` AS `targetlanguage_tag`, `history`.`targetlanguage_name` AS `targetlanguage_name`, `history`.`start_marker` AS `start_marker`, `history`.`voice_play` AS `voice_play`, `history`.`_pid` AS `_pid` FROM history ORDER BY mills DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The SQL lists all thirteen columns explicitly with aliases, so their positions are known
      // in advance and fixed indices 0 to 12 replace name lookups. Reordering the SELECT list
      // means renumbering these constants.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSourceResult = 1;
      final int _cursorIndexOfTargetResult = 2;
      final int _cursorIndexOfDisplayType = 3;
      final int _cursorIndexOfMills = 4;
      final int _cursorIndexOfEndMills = 5;
      final int _cursorIndexOfSourcelanguageTag = 6;
      final int _cursorIndexOfSourcelanguageName = 7;
      final int _cursorIndexOfTargetlanguageTag = 8;
      final int _cursorIndexOfTargetlanguageName = 9;
      final int _cursorIndexOfIsStartMarker = 10;
      final int _cursorIndexOfIsVoicePlay = 11;
      final int _cursorIndexOfPid = 12;
      final History _result;
      // The same mapping as queryHistory, reading by fixed index instead of by name. No row gives
      // null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSource_result;
        if (_cursor.isNull(_cursorIndexOfSourceResult)) {
          _tmpSource_result = null;
        } else {
          _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
        }
        final String _tmpTarget_result;
        if (_cursor.isNull(_cursorIndexOfTargetResult)) {
          _tmpTarget_result = null;
        } else {
          _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
        }
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        final long _tmpMills;
        _tmpMills = _cursor.getLong(_cursorIndexOfMills);
        final long _tmpEnd_mills;
        _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
        final String _tmpSourcelanguage_tag;
        if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
          _tmpSourcelanguage_tag = null;
        } else {
          _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
        }
        final String _tmpSourcelanguage_name;
        if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
          _tmpSourcelanguage_name = null;
        } else {
          _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
        }
        final String _tmpTargetlanguage_tag;
        if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
          _tmpTargetlanguage_tag = null;
        } else {
          _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
        }
        final String _tmpTargetlanguage_name;
        if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
          _tmpTargetlanguage_name = null;
        } else {
          _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
        }
        final boolean _tmpIsStartMarker;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
        _tmpIsStartMarker = _tmp != 0;
        final boolean _tmpIsVoicePlay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
        _tmpIsVoicePlay = _tmp_1 != 0;
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _result = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<History>> queryAllHistoryByMark() {
    // start_marker = 1 matches the value the adapters bind for true. Rows written with the flag
    // false (0) never appear here.
    final String _sql = "SELECT `history`.`id` AS `id`, `history`.`source_result` AS `source_result`, `history`.`target_result` AS `target_result`, `history`.`display_type` AS `display_type`, `history`.`mills` AS `mills`, `history`.`end_mills` AS `end_mills`, `history`.`sourcelanguage_tag` AS `sourcelanguage_tag`, `history`.`sourcelanguage_name` AS `sourcelanguage_name`, `history`.`targetlanguage_tag` AS `targetlanguage_tag`, `history`.`targetlanguage_name` AS `targetlanguage_name`, `history`.`start_marker` AS `start_marker`, `history`.`voice_play` AS `voice_play`, `history`.`_pid` AS `_pid` FROM history WHERE start_marker=1 ORDER BY end_mills DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfSourceResult = 1;
          final int _cursorIndexOfTargetResult = 2;
          final int _cursorIndexOfDisplayType = 3;
          final int _cursorIndexOfMills = 4;
          final int _cursorIndexOfEndMills = 5;
          final int _cursorIndexOfSourcelanguageTag = 6;
          final int _cursorIndexOfSourcelanguageName = 7;
          final int _cursorIndexOfTargetlanguageTag = 8;
          final int _cursorIndexOfTargetlanguageName = 9;
          final int _cursorIndexOfIsStartMarker = 10;
          final int _cursorIndexOfIsVoicePlay = 11;
          final int _cursorIndexOfPid = 12;
          // The list is pre-sized with the row count. An empty result gives an empty list, never
          // null.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row, starting
          // with the first.
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSource_result;
            if (_cursor.isNull(_cursorIndexOfSourceResult)) {
              _tmpSource_result = null;
            } else {
              _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
            }
            final String _tmpTarget_result;
            if (_cursor.isNull(_cursorIndexOfTargetResult)) {
              _tmpTarget_result = null;
            } else {
              _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
            }
            final int _tmpDisplay_type;
            _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
            final long _tmpMills;
            _tmpMills = _cursor.getLong(_cursorIndexOfMills);
            final long _tmpEnd_mills;
            _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
            final String _tmpSourcelanguage_tag;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
              _tmpSourcelanguage_tag = null;
            } else {
              _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
            }
            final String _tmpSourcelanguage_name;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
              _tmpSourcelanguage_name = null;
            } else {
              _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
            }
            final String _tmpTargetlanguage_tag;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
              _tmpTargetlanguage_tag = null;
            } else {
              _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
            }
            final String _tmpTargetlanguage_name;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
              _tmpTargetlanguage_name = null;
            } else {
              _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
            }
            final boolean _tmpIsStartMarker;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
            _tmpIsStartMarker = _tmp != 0;
            final boolean _tmpIsVoicePlay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
            _tmpIsVoicePlay = _tmp_1 != 0;
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
            // Rows are added in cursor order, so the list keeps the ORDER BY end_mills DESC order
            // from the SQL.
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
  public Flowable<List<History>> queryLatestHistory() {
    // LIMIT 30 caps the result. With 45 rows, only the 30 with the largest mills are emitted,
    // newest first. With 10 rows, all 10 are emitted.
    final String _sql = "SELECT `history`.`id` AS `id`, `history`.`source_result` AS `source_result`, `history`.`target_result` AS `target_result`, `history`.`display_type` AS `display_type`, `history`.`mills` AS `mills`, `history`.`end_mills` AS `end_mills`, `history`.`sourcelanguage_tag` AS `sourcelanguage_tag`, `history`.`sourcelanguage_name` AS `sourcelanguage_name`, `history`.`targetlanguage_tag` AS `targetlanguage_tag`, `history`.`targetlanguage_name` AS `targetlanguage_name`, `history`.`start_marker` AS `start_marker`, `history`.`voice_play` AS `voice_play`, `history`.`_pid` AS `_pid` FROM history ORDER BY mills DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfSourceResult = 1;
          final int _cursorIndexOfTargetResult = 2;
          final int _cursorIndexOfDisplayType = 3;
          final int _cursorIndexOfMills = 4;
          final int _cursorIndexOfEndMills = 5;
          final int _cursorIndexOfSourcelanguageTag = 6;
          final int _cursorIndexOfSourcelanguageName = 7;
          final int _cursorIndexOfTargetlanguageTag = 8;
          final int _cursorIndexOfTargetlanguageName = 9;
          final int _cursorIndexOfIsStartMarker = 10;
          final int _cursorIndexOfIsVoicePlay = 11;
          final int _cursorIndexOfPid = 12;
          // The capacity is at most 30, because the LIMIT bounds getCount.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSource_result;
            if (_cursor.isNull(_cursorIndexOfSourceResult)) {
              _tmpSource_result = null;
            } else {
              _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
            }
            final String _tmpTarget_result;
            if (_cursor.isNull(_cursorIndexOfTargetResult)) {
              _tmpTarget_result = null;
            } else {
              _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
            }
            final int _tmpDisplay_type;
            _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
            final long _tmpMills;
            _tmpMills = _cursor.getLong(_cursorIndexOfMills);
            final long _tmpEnd_mills;
            _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
            final String _tmpSourcelanguage_tag;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
              _tmpSourcelanguage_tag = null;
            } else {
              _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
            }
            final String _tmpSourcelanguage_name;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
              _tmpSourcelanguage_name = null;
            } else {
              _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
            }
            final String _tmpTargetlanguage_tag;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
              _tmpTargetlanguage_tag = null;
            } else {
              _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
            }
            final String _tmpTargetlanguage_name;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
              _tmpTargetlanguage_name = null;
            } else {
              _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
            }
            final boolean _tmpIsStartMarker;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
            _tmpIsStartMarker = _tmp != 0;
            final boolean _tmpIsVoicePlay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
            _tmpIsVoicePlay = _tmp_1 != 0;
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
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
  public Flowable<List<History>> queryLatestHistoryByPid(int pid) {
    // SELECT * is used here, so the mapper below looks columns up by name instead of using fixed
    // indices.
    final String _sql = "SELECT * FROM history WHERE _pid=? ORDER BY mills DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pid is bound once, when the Flowable is built. Every later emission reuses this value, so a
    // different pid needs a new call.
    _statement.bindLong(_argIndex, pid);
    return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups run again on each emission, because call() opens a new cursor every time.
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
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "_pid");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSource_result;
            if (_cursor.isNull(_cursorIndexOfSourceResult)) {
              _tmpSource_result = null;
            } else {
              _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
            }
            final String _tmpTarget_result;
            if (_cursor.isNull(_cursorIndexOfTargetResult)) {
              _tmpTarget_result = null;
            } else {
              _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
            }
            final int _tmpDisplay_type;
            _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
            final long _tmpMills;
            _tmpMills = _cursor.getLong(_cursorIndexOfMills);
            final long _tmpEnd_mills;
            _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
            final String _tmpSourcelanguage_tag;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
              _tmpSourcelanguage_tag = null;
            } else {
              _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
            }
            final String _tmpSourcelanguage_name;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
              _tmpSourcelanguage_name = null;
            } else {
              _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
            }
            final String _tmpTargetlanguage_tag;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
              _tmpTargetlanguage_tag = null;
            } else {
              _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
            }
            final String _tmpTargetlanguage_name;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
              _tmpTargetlanguage_name = null;
            } else {
              _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
            }
            final boolean _tmpIsStartMarker;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
            _tmpIsStartMarker = _tmp != 0;
            final boolean _tmpIsVoicePlay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
            _tmpIsVoicePlay = _tmp_1 != 0;
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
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
  public History queryGuideByPid(int pid) {
    // There is no ORDER BY, so when several rows share the pid, the query does not fix which one
    // LIMIT 1 picks.
    final String _sql = "SELECT * FROM history WHERE _pid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pid is bound through bindLong; the int widens to a long without loss.
    _statement.bindLong(_argIndex, pid);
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
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "_pid");
      final History _result;
      // Only the first row of at most one is mapped. An unknown pid returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSource_result;
        if (_cursor.isNull(_cursorIndexOfSourceResult)) {
          _tmpSource_result = null;
        } else {
          _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
        }
        final String _tmpTarget_result;
        if (_cursor.isNull(_cursorIndexOfTargetResult)) {
          _tmpTarget_result = null;
        } else {
          _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
        }
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        final long _tmpMills;
        _tmpMills = _cursor.getLong(_cursorIndexOfMills);
        final long _tmpEnd_mills;
        _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
        final String _tmpSourcelanguage_tag;
        if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
          _tmpSourcelanguage_tag = null;
        } else {
          _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
        }
        final String _tmpSourcelanguage_name;
        if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
          _tmpSourcelanguage_name = null;
        } else {
          _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
        }
        final String _tmpTargetlanguage_tag;
        if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
          _tmpTargetlanguage_tag = null;
        } else {
          _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
        }
        final String _tmpTargetlanguage_name;
        if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
          _tmpTargetlanguage_name = null;
        } else {
          _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
        }
        final boolean _tmpIsStartMarker;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
        _tmpIsStartMarker = _tmp != 0;
        final boolean _tmpIsVoicePlay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
        _tmpIsVoicePlay = _tmp_1 != 0;
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _result = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<History>> all() {
    // The explicit column list matches the fixed indices 0 to 12 below. The two must change
    // together.
    final String _sql = "SELECT `history`.`id` AS `id`, `history`.`source_result` AS `source_result`, `history`.`target_result` AS `target_result`, `history`.`display_type` AS `display_type`, `history`.`mills` AS `mills`, `history`.`end_mills` AS `end_mills`, `history`.`sourcelanguage_tag` AS `sourcelanguage_tag`, `history`.`sourcelanguage_name` AS `sourcelanguage_name`, `history`.`targetlanguage_tag` AS `targetlanguage_tag`, `history`.`targetlanguage_name` AS `targetlanguage_name`, `history`.`start_marker` AS `start_marker`, `history`.`voice_play` AS `voice_play`, `history`.`_pid` AS `_pid` FROM history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"history"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfSourceResult = 1;
          final int _cursorIndexOfTargetResult = 2;
          final int _cursorIndexOfDisplayType = 3;
          final int _cursorIndexOfMills = 4;
          final int _cursorIndexOfEndMills = 5;
          final int _cursorIndexOfSourcelanguageTag = 6;
          final int _cursorIndexOfSourcelanguageName = 7;
          final int _cursorIndexOfTargetlanguageTag = 8;
          final int _cursorIndexOfTargetlanguageName = 9;
          final int _cursorIndexOfIsStartMarker = 10;
          final int _cursorIndexOfIsVoicePlay = 11;
          final int _cursorIndexOfPid = 12;
          // All rows are loaded into memory on each emission, so the list grows with the table.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSource_result;
            if (_cursor.isNull(_cursorIndexOfSourceResult)) {
              _tmpSource_result = null;
            } else {
              _tmpSource_result = _cursor.getString(_cursorIndexOfSourceResult);
            }
            final String _tmpTarget_result;
            if (_cursor.isNull(_cursorIndexOfTargetResult)) {
              _tmpTarget_result = null;
            } else {
              _tmpTarget_result = _cursor.getString(_cursorIndexOfTargetResult);
            }
            final int _tmpDisplay_type;
            _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
            final long _tmpMills;
            _tmpMills = _cursor.getLong(_cursorIndexOfMills);
            final long _tmpEnd_mills;
            _tmpEnd_mills = _cursor.getLong(_cursorIndexOfEndMills);
            final String _tmpSourcelanguage_tag;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageTag)) {
              _tmpSourcelanguage_tag = null;
            } else {
              _tmpSourcelanguage_tag = _cursor.getString(_cursorIndexOfSourcelanguageTag);
            }
            final String _tmpSourcelanguage_name;
            if (_cursor.isNull(_cursorIndexOfSourcelanguageName)) {
              _tmpSourcelanguage_name = null;
            } else {
              _tmpSourcelanguage_name = _cursor.getString(_cursorIndexOfSourcelanguageName);
            }
            final String _tmpTargetlanguage_tag;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageTag)) {
              _tmpTargetlanguage_tag = null;
            } else {
              _tmpTargetlanguage_tag = _cursor.getString(_cursorIndexOfTargetlanguageTag);
            }
            final String _tmpTargetlanguage_name;
            if (_cursor.isNull(_cursorIndexOfTargetlanguageName)) {
              _tmpTargetlanguage_name = null;
            } else {
              _tmpTargetlanguage_name = _cursor.getString(_cursorIndexOfTargetlanguageName);
            }
            final boolean _tmpIsStartMarker;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStartMarker);
            _tmpIsStartMarker = _tmp != 0;
            final boolean _tmpIsVoicePlay;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoicePlay);
            _tmpIsVoicePlay = _tmp_1 != 0;
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item = new History(_tmpId,_tmpSource_result,_tmpTarget_result,_tmpDisplay_type,_tmpMills,_tmpEnd_mills,_tmpSourcelanguage_tag,_tmpSourcelanguage_name,_tmpTargetlanguage_tag,_tmpTargetlanguage_name,_tmpIsStartMarker,_tmpIsVoicePlay,_tmpPid);
            // Each emission builds a new list and new History objects. Rows from one emission are
            // not shared with the next.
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

  // Room asks the DAO which type converters it needs. The list is empty because every column maps
  // directly to an int, long, String or boolean with no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
