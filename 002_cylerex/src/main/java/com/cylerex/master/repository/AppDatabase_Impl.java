/*
 * Room database implementation at schema version 3 that holds the languageList and history tables.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop and validate both
 * tables and pass lifecycle events on to the registered callbacks. The open helper factory from
 * the configuration builds the real helper. onOpen stores the opened database and starts the
 * invalidation tracker, which watches the same two tables that clearAllTables empties. historyDao
 * hands out one shared HistoryDao_Impl, built on its first call.
 */
package com.cylerex.master.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cylerex.master.repository.room.dao.HistoryDao;
import com.cylerex.master.repository.room.dao.HistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 3: the tables of LanguageModel.LanguageList and History. Older versions are
 * brought up by the migrations the builder is given, then checked against onValidateSchema.
 * The identity hash is the MD5 of the two CREATE TABLE statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until the first historyDao call; volatile so that a reference set under the lock is seen
  // by threads that read it without the lock.
  private volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is compared with the version stored in the file to choose between createAllTables,
    // the builder's migrations or, where allowed, dropAllTables; the hash given as the last
    // argument is checked against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so inserts must supply all nine; `key` is the primary key, so
        // a second row with the same key conflicts, and IF NOT EXISTS makes a repeat run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languageList` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `resource` TEXT NOT NULL, `recently_time` INTEGER NOT NULL, `flag_asset` TEXT NOT NULL, `name_ch` TEXT NOT NULL, `name_en` TEXT NOT NULL, `selected` INTEGER NOT NULL, `languageType` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // AUTOINCREMENT makes SQLite hand out ids above any ever used, so ids of deleted rows are
        // not reused; all thirteen columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_result` TEXT NOT NULL, `target_result` TEXT NOT NULL, `display_type` INTEGER NOT NULL, `mills` INTEGER NOT NULL, `end_mills` INTEGER NOT NULL, `sourcelanguage_tag` TEXT NOT NULL, `sourcelanguage_name` TEXT NOT NULL, `targetlanguage_tag` TEXT NOT NULL, `targetlanguage_name` TEXT NOT NULL, `start_marker` INTEGER NOT NULL, `voice_play` INTEGER NOT NULL, `_pid` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE overwrites the stored hash instead of adding
        // rows; this literal must equal the hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd073b1687a6b80591364004a90c9661')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: both tables are dropped before the callbacks are told,
        // and room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `languageList`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new, after createAllTables has built the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before tracking starts and before the callbacks run, so both see the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of languageList. The Column arguments are name, type affinity, NOT NULL,
        // position in the primary key (1 for `key`, 0 for the rest) and default value; the map is
        // sized for its nine columns.
        final HashMap<String, TableInfo.Column> _columnsLanguageList = new HashMap<String, TableInfo.Column>(9);
        _columnsLanguageList.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("recently_time", new TableInfo.Column("recently_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("flag_asset", new TableInfo.Column("flag_asset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("name_ch", new TableInfo.Column("name_ch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("name_en", new TableInfo.Column("name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("languageType", new TableInfo.Column("languageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageList = new TableInfo("languageList", _columnsLanguageList, _foreignKeysLanguageList, _indicesLanguageList);
        // Reads the table as it exists in the file. If any column, foreign key or index differs
        // from the expected layout, the result is invalid and carries both layouts, and Room fails
        // the open with that message. For example, a migration that left out `languageType` fails
        // here.
        final TableInfo _existingLanguageList = TableInfo.read(_db, "languageList");
        if (!_infoLanguageList.equals(_existingLanguageList)) {
          return new RoomOpenHelper.ValidationResult(false, "languageList(com.cylerex.master.repository.room.model.LanguageModel.LanguageList).\n"
                  + " Expected:\n" + _infoLanguageList + "\n"
                  + " Found:\n" + _existingLanguageList);
        }
        // Same check for history, with `id` as the only primary key column at position 1; it runs
        // only when languageList already matched.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(13);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("source_result", new TableInfo.Column("source_result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("target_result", new TableInfo.Column("target_result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("mills", new TableInfo.Column("mills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("end_mills", new TableInfo.Column("end_mills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("sourcelanguage_tag", new TableInfo.Column("sourcelanguage_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("sourcelanguage_name", new TableInfo.Column("sourcelanguage_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("targetlanguage_tag", new TableInfo.Column("targetlanguage_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("targetlanguage_name", new TableInfo.Column("targetlanguage_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("start_marker", new TableInfo.Column("start_marker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("voice_play", new TableInfo.Column("voice_play", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("_pid", new TableInfo.Column("_pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.cylerex.master.repository.room.model.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Both tables match, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd073b1687a6b80591364004a90c9661");
    // Passes the database name from the configuration through to the helper factory, together with
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so the tracker observes only the two real tables, and a
    // write to either one notifies that table's observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "languageList", "history");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from both tables; false tells performClear there are no foreign keys to
    // defer, which matches the empty foreign key sets used in validation.
    super.performClear(false, "languageList", "history");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryDao_Impl reports the type converter classes it needs, keyed here by its interface.
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HistoryDao historyDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two first calls from each building an instance.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
