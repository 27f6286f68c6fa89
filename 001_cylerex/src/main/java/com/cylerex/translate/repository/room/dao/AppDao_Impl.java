/*
 * Stores and reads language rows in two SQLite tables, languageList and translate_language,
 * through the Room database passed to the constructor. The constructor builds three
 * prepared-statement adapters: two for inserts and one for updates keyed by `key`. Each write
 * method wraps one of them in a transaction, so a batch is saved whole or not at all. Count and
 * key lookups run synchronously on the caller's thread. The languageList queries instead return
 * RxJava Flowables that rerun their SQL each time Room reports that table changed. Each Flowable
 * keeps one pooled query object, with its arguments bound once, for its whole life.
 */
package com.cylerex.translate.repository.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylerex.master.repository.room.model.LanguageModel.LanguageList;
import com.cylerex.master.repository.room.model.TranslateLanguage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // Every transaction, statement and cursor in this class goes through this one database, and all
  // three adapters are built against it.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a row that breaks a table constraint throws out of insert(). Inside
  // insertLanguage that skips setTransactionSuccessful, and the whole batch is rolled back.
  private final EntityInsertionAdapter<LanguageList> __insertionAdapterOfLanguageList;

  // Covers only the three columns of translate_language; it has no timestamp, flag or selection
  // fields.
  private final EntityInsertionAdapter<TranslateLanguage> __insertionAdapterOfTranslateLanguage;

  // Rewrites every column of the languageList row whose key equals the entity's key; the entity's
  // own key supplies the WHERE argument.
  private final EntityDeletionOrUpdateAdapter<LanguageList> __updateAdapterOfLanguageList;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageList = new EntityInsertionAdapter<LanguageList>(__db) {
      @Override
      public String createQuery() {
        // The nine column names set parameter positions 1 to 9, and bind() below must fill them in
        // exactly this order.
        return "INSERT OR ABORT INTO `languageList` (`key`,`name`,`resource`,`recently_time`,`flag_asset`,`name_ch`,`name_en`,`selected`,`languageType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageList value) {
        // Android's bindString rejects null, so each nullable string field goes through bindNull
        // and is stored as SQL NULL.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getResource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResource());
        }
        // recentlyTime is a primitive long, so it is bound directly with no null branch; the
        // recently-used query treats 0 as never used.
        stmt.bindLong(4, value.getRecentlyTime());
        if (value.getFlag_asset() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlag_asset());
        }
        if (value.getName_ch() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_ch());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_en());
        }
        final int _tmp;
        // SQLite has no boolean type, so selection is stored as 1 or 0; the read paths turn it
        // back with a non-zero test.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The int languageType widens to long for binding and is read back with getInt.
        stmt.bindLong(9, value.getLanguageType());
      }
    };
    this.__insertionAdapterOfTranslateLanguage = new EntityInsertionAdapter<TranslateLanguage>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions 1 to 3 match the key, name and resource bindings below.
        return "INSERT OR ABORT INTO `translate_language` (`key`,`name`,`resource`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateLanguage value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getResource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResource());
        }
      }
    };
    this.__updateAdapterOfLanguageList = new EntityDeletionOrUpdateAdapter<LanguageList>(__db) {
      @Override
      public String createQuery() {
        // The SET list also rewrites `key` with the same value it is matched on. For an entity
        // with key "ab", the statement sets key='ab' WHERE key='ab', so the row keeps its key. If
        // no row has that key, nothing changes and no error is raised.
        return "UPDATE OR ABORT `languageList` SET `key` = ?,`name` = ?,`resource` = ?,`recently_time` = ?,`flag_asset` = ?,`name_ch` = ?,`name_en` = ?,`selected` = ?,`languageType` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageList value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getResource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResource());
        }
        stmt.bindLong(4, value.getRecentlyTime());
        if (value.getFlag_asset() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlag_asset());
        }
        if (value.getName_ch() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_ch());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_en());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getLanguageType());
        // Parameter 10 is the WHERE argument. A null key binds NULL, and `key` = NULL is never
        // true in SQL, so such an entity updates no row.
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKey());
        }
      }
    };
  }

  @Override
  public void insertLanguage(List<LanguageList> language) {
    // Room's check that this blocking call is not made while a suspending transaction is open; it
    // runs before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws partway through the list, setTransactionSuccessful is skipped. The finally
    // block then ends the transaction as a rollback, so the rows already inserted from this list
    // are discarded too.
    try {
      __insertionAdapterOfLanguageList.insert(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTranslateLanguage(List<TranslateLanguage> languages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insertLanguage, but for translate_language rows.
      __insertionAdapterOfTranslateLanguage.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLanguage(LanguageList... language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element. The affected-row total it returns is
      // dropped, so callers cannot tell whether any row matched.
      __updateAdapterOfLanguageList.handleMultiple(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLanguage(List<LanguageList> language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List overload with the same transaction and per-element update as the varargs version
      // above.
      __updateAdapterOfLanguageList.handleMultiple(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<LanguageList>> queryLanguage(String resource) {
    // Exact match on resource. A null argument binds NULL, which `=` never matches, so the list is
    // empty.
    final String _sql = "SELECT * FROM languageList WHERE resource=?";
    // Takes a pooled query object sized for one argument. It is bound here, once, and reused every
    // time the Flowable reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resource);
    }
    // The false flag means the query is not wrapped in a transaction. Room watches the named
    // languageList table and calls call() again after each committed change to it, emitting a
    // fresh list every time.
    return RxRoom.createFlowable(__db, false, new String[]{"languageList"}, new Callable<List<LanguageList>>() {
      @Override
      public List<LanguageList> call() throws Exception {
        // Runs the bound statement with no cancellation signal, and the false flag skips copying
        // the cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfRecentlyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recently_time");
          final int _cursorIndexOfFlagAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_asset");
          final int _cursorIndexOfNameCh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ch");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
          // getCount() sizes the list so it does not grow while rows are added.
          final List<LanguageList> _result = new ArrayList<LanguageList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageList _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            final long _tmpRecentlyTime;
            _tmpRecentlyTime = _cursor.getLong(_cursorIndexOfRecentlyTime);
            final String _tmpFlag_asset;
            _tmpFlag_asset = _cursor.getString(_cursorIndexOfFlagAsset);
            final String _tmpName_ch;
            _tmpName_ch = _cursor.getString(_cursorIndexOfNameCh);
            final String _tmpName_en;
            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any non-zero stored value reads as selected, not only 1.
            _tmpSelected = _tmp != 0;
            final int _tmpLanguageType;
            _tmpLanguageType = _cursor.getInt(_cursorIndexOfLanguageType);
            // Constructor arguments follow the table's column order. A change to the entity's
            // fields must be matched here and in both bind() methods.
            _item = new LanguageList(_tmpKey,_tmpName,_tmpResource,_tmpRecentlyTime,_tmpFlag_asset,_tmpName_ch,_tmpName_en,_tmpSelected,_tmpLanguageType);
            _result.add(_item);
          }
          // No matching rows gives an empty list, never null.
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept because later reruns
          // still need it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage collected, since the
      // Flowable may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<LanguageList>> queryLanguageByKey(String key) {
    // Substring match: an argument "ab" matches stored keys "ab" and "xaby". SQLite's LIKE ignores
    // ASCII case by default, and a % or _ in the argument also acts as a wildcard. A null argument
    // makes the whole pattern NULL, so no row matches. LIMIT 1 with no ORDER BY returns at most
    // one row, and which one is not defined.
    final String _sql = "SELECT * FROM languageList WHERE `key` LIKE  '%' || ? || '%'  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"languageList"}, new Callable<List<LanguageList>>() {
      @Override
      public List<LanguageList> call() throws Exception {
        // Same cursor-to-entity mapping as queryLanguage, rerun on each languageList change; the
        // result has zero or one element.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfRecentlyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recently_time");
          final int _cursorIndexOfFlagAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_asset");
          final int _cursorIndexOfNameCh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ch");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
          final List<LanguageList> _result = new ArrayList<LanguageList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageList _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            final long _tmpRecentlyTime;
            _tmpRecentlyTime = _cursor.getLong(_cursorIndexOfRecentlyTime);
            final String _tmpFlag_asset;
            _tmpFlag_asset = _cursor.getString(_cursorIndexOfFlagAsset);
            final String _tmpName_ch;
            _tmpName_ch = _cursor.getString(_cursorIndexOfNameCh);
            final String _tmpName_en;
            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final int _tmpLanguageType;
            _tmpLanguageType = _cursor.getInt(_cursorIndexOfLanguageType);
            _item = new LanguageList(_tmpKey,_tmpName,_tmpResource,_tmpRecentlyTime,_tmpFlag_asset,_tmpName_ch,_tmpName_en,_tmpSelected,_tmpLanguageType);
            _result.add(_item);
          }
          // An empty list means no key contained the argument.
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
  public Flowable<List<LanguageList>> queryLanguageBySelect(boolean isSelect, int languageType) {
    // Finds at most one row with the given selection flag and languageType. Nothing is ordered, so
    // if several rows qualify, the one returned is not defined.
    final String _sql = "SELECT * FROM languageList WHERE selected=? AND languageType=?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0 to match how the adapters store it, so true only matches rows
    // saved as selected.
    _tmp = isSelect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Parameter 2 is languageType, an int compared against the stored integer column.
    _statement.bindLong(_argIndex, languageType);
    return RxRoom.createFlowable(__db, false, new String[]{"languageList"}, new Callable<List<LanguageList>>() {
      @Override
      public List<LanguageList> call() throws Exception {
        // Runs again after every languageList change, so a change in selection produces a new
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfRecentlyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recently_time");
          final int _cursorIndexOfFlagAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_asset");
          final int _cursorIndexOfNameCh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ch");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
          final List<LanguageList> _result = new ArrayList<LanguageList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageList _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            final long _tmpRecentlyTime;
            _tmpRecentlyTime = _cursor.getLong(_cursorIndexOfRecentlyTime);
            final String _tmpFlag_asset;
            _tmpFlag_asset = _cursor.getString(_cursorIndexOfFlagAsset);
            final String _tmpName_ch;
            _tmpName_ch = _cursor.getString(_cursorIndexOfNameCh);
            final String _tmpName_en;
            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final int _tmpLanguageType;
            _tmpLanguageType = _cursor.getInt(_cursorIndexOfLanguageType);
            _item = new LanguageList(_tmpKey,_tmpName,_tmpResource,_tmpRecentlyTime,_tmpFlag_asset,_tmpName_ch,_tmpName_en,_tmpSelected,_tmpLanguageType);
            _result.add(_item);
          }
          // An empty list means no row has that combination of flag and type.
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
  public long queryLanguageCount() {
    // Runs once on the caller's thread and returns at once; nothing is observed, unlike the
    // Flowable queries.
    final String _sql = "SELECT COUNT(*) FROM languageList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that cannot move to
      // its first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // One-shot queries hand the statement back to the pool as soon as the cursor closes.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<LanguageList>> queryRecentlyUsedLanguage(String resource) {
    // Skips rows whose recently_time is 0, sorts newest first and keeps three. With matching times
    // 0, 5, 9, 7 and 2, the result holds the rows with 9, 7 and 5.
    final String _sql = "SELECT * FROM languageList WHERE resource=? AND recently_time!=0 ORDER BY recently_time DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resource);
    }
    // Re-emits after each languageList change, so updating a row's recently_time reorders the next
    // list.
    return RxRoom.createFlowable(__db, false, new String[]{"languageList"}, new Callable<List<LanguageList>>() {
      @Override
      public List<LanguageList> call() throws Exception {
        // Same mapping as queryLanguage; the list keeps the descending time order from the SQL.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfRecentlyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recently_time");
          final int _cursorIndexOfFlagAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_asset");
          final int _cursorIndexOfNameCh = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ch");
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfLanguageType = CursorUtil.getColumnIndexOrThrow(_cursor, "languageType");
          final List<LanguageList> _result = new ArrayList<LanguageList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageList _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            final long _tmpRecentlyTime;
            _tmpRecentlyTime = _cursor.getLong(_cursorIndexOfRecentlyTime);
            final String _tmpFlag_asset;
            _tmpFlag_asset = _cursor.getString(_cursorIndexOfFlagAsset);
            final String _tmpName_ch;
            _tmpName_ch = _cursor.getString(_cursorIndexOfNameCh);
            final String _tmpName_en;
            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final int _tmpLanguageType;
            _tmpLanguageType = _cursor.getInt(_cursorIndexOfLanguageType);
            _item = new LanguageList(_tmpKey,_tmpName,_tmpResource,_tmpRecentlyTime,_tmpFlag_asset,_tmpName_ch,_tmpName_en,_tmpSelected,_tmpLanguageType);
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

  // Unlike the other lookups here, this runs synchronously and returns a single String instead of
  // a Flowable.
  @Override
  public String queryTranslateLanguage(String key, String resource) {
    // LIKE is used without added wildcards. A plain key matches whole keys only, ignoring ASCII
    // case, while any % or _ the caller includes acts as a pattern. Both conditions must hold, and
    // only the stored key column is read.
    final String _sql = "SELECT `key` FROM translate_language WHERE `key` LIKE ? AND resource=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key or resource binds NULL, and neither LIKE nor `=` matches NULL, so the result is
    // null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (resource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resource);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Returns the key as stored, which can differ in case or through wildcards from the
        // argument passed in.
        _result = _cursor.getString(0);
      } else {
        // Null signals no match, so callers must check for it before using the value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long queryTranslateLanguageCount() {
    // Synchronous row count of translate_language, built the same way as queryLanguageCount.
    final String _sql = "SELECT COUNT(*) FROM translate_language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The single COUNT row is read as a long; the else branch is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, because this statement is not reused.
      _statement.release();
    }
  }
}
