/*
 * Concrete AppDataBase that builds the SQLite open helper, creates and checks the four tables,
 * tracks changes on them and hands out one lazily built DAO per type. Room calls createOpenHelper
 * with the builder's configuration. The RoomOpenHelper delegate then creates tables on a fresh
 * file, validates the existing schema after migration, and on open stores the database and starts
 * the invalidation tracker before user callbacks run. Table names must stay the same across
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * and the column lists must match the entity classes.
 */
package com.ck.jr_lib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cached DAO instance, volatile so that the unlocked first read in zoneDao sees a fully built
  // object published by another thread; the other two DAO fields work the same way.
  private volatile ZoneDao _zoneDao;

  private volatile CallLogDao _callLogDao;

  private volatile SharePwdDao _sharePwdDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version. The two strings passed after the
    // delegate are the identity hash and the legacy hash, which RoomOpenHelper compares with the
    // hash stored in room_master_table to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new. Primitive fields such as status and isChecked
        // are NOT NULL while object fields stay nullable, and the AUTOINCREMENT id lets inserts
        // pass NULL to get the next key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZoneInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zoneName` TEXT, `zoneCode` TEXT, `zoneCreated` TEXT, `zoneAddress` TEXT, `zoneNote` TEXT, `status` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JRCallLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callState` INTEGER NOT NULL, `calldevType` INTEGER NOT NULL, `unit_number` TEXT, `displayName` TEXT, `ipAddress` TEXT, `room_number` TEXT, `unit_name` TEXT, `inComingTime` TEXT, `isAccept` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalMonitorParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devName` TEXT, `devRoom` TEXT, `addr` TEXT, `funName` TEXT, `funCnName` TEXT, `funValue` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShareBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `communityID` TEXT, `fromTime` TEXT, `validTime` INTEGER NOT NULL, `code` TEXT, `unitno` TEXT, `roomno` TEXT)");
        // room_master_table keeps one row under a fixed id whose identity_hash must equal the
        // first hash given to RoomOpenHelper; INSERT OR REPLACE keeps it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"02ebe3068d1641c6979ccef683547089\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ZoneInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `JRCallLog`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalMonitorParam`");
        _db.execSQL("DROP TABLE IF EXISTS `ShareBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker initialised before user onOpen
        // callbacks run, so that queries or observers set up there already work against this
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsZoneInfo = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL affinity, not-null flag and primary key position; id is
        // position 1 of a single-column key, and 0 means the column is not part of the key.
        _columnsZoneInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsZoneInfo.put("zoneName", new TableInfo.Column("zoneName", "TEXT", false, 0));
        _columnsZoneInfo.put("zoneCode", new TableInfo.Column("zoneCode", "TEXT", false, 0));
        _columnsZoneInfo.put("zoneCreated", new TableInfo.Column("zoneCreated", "TEXT", false, 0));
        _columnsZoneInfo.put("zoneAddress", new TableInfo.Column("zoneAddress", "TEXT", false, 0));
        _columnsZoneInfo.put("zoneNote", new TableInfo.Column("zoneNote", "TEXT", false, 0));
        _columnsZoneInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsZoneInfo.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZoneInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZoneInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZoneInfo = new TableInfo("ZoneInfo", _columnsZoneInfo, _foreignKeysZoneInfo, _indicesZoneInfo);
        final TableInfo _existingZoneInfo = TableInfo.read(_db, "ZoneInfo");
        // Example: a migrated ZoneInfo without the isChecked column gives a different column map,
        // so opening throws here rather than letting later reads fail on a missing column.
        if (! _infoZoneInfo.equals(_existingZoneInfo)) {
          throw new IllegalStateException("Migration didn't properly handle ZoneInfo(com.ck.jr_lib.model.ZoneInfo).\n"
                  + " Expected:\n" + _infoZoneInfo + "\n"
                  + " Found:\n" + _existingZoneInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsJRCallLog = new HashMap<String, TableInfo.Column>(10);
        _columnsJRCallLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsJRCallLog.put("callState", new TableInfo.Column("callState", "INTEGER", true, 0));
        _columnsJRCallLog.put("calldevType", new TableInfo.Column("calldevType", "INTEGER", true, 0));
        _columnsJRCallLog.put("unit_number", new TableInfo.Column("unit_number", "TEXT", false, 0));
        _columnsJRCallLog.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsJRCallLog.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0));
        _columnsJRCallLog.put("room_number", new TableInfo.Column("room_number", "TEXT", false, 0));
        _columnsJRCallLog.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0));
        _columnsJRCallLog.put("inComingTime", new TableInfo.Column("inComingTime", "TEXT", false, 0));
        _columnsJRCallLog.put("isAccept", new TableInfo.Column("isAccept", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJRCallLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJRCallLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJRCallLog = new TableInfo("JRCallLog", _columnsJRCallLog, _foreignKeysJRCallLog, _indicesJRCallLog);
        final TableInfo _existingJRCallLog = TableInfo.read(_db, "JRCallLog");
        if (! _infoJRCallLog.equals(_existingJRCallLog)) {
          throw new IllegalStateException("Migration didn't properly handle JRCallLog(com.ck.jr_lib.model.JRCallLog).\n"
                  + " Expected:\n" + _infoJRCallLog + "\n"
                  + " Found:\n" + _existingJRCallLog);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalMonitorParam = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalMonitorParam.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalMonitorParam.put("devName", new TableInfo.Column("devName", "TEXT", false, 0));
        _columnsLocalMonitorParam.put("devRoom", new TableInfo.Column("devRoom", "TEXT", false, 0));
        _columnsLocalMonitorParam.put("addr", new TableInfo.Column("addr", "TEXT", false, 0));
        _columnsLocalMonitorParam.put("funName", new TableInfo.Column("funName", "TEXT", false, 0));
        _columnsLocalMonitorParam.put("funCnName", new TableInfo.Column("funCnName", "TEXT", false, 0));
        _columnsLocalMonitorParam.put("funValue", new TableInfo.Column("funValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMonitorParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalMonitorParam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalMonitorParam = new TableInfo("LocalMonitorParam", _columnsLocalMonitorParam, _foreignKeysLocalMonitorParam, _indicesLocalMonitorParam);
        final TableInfo _existingLocalMonitorParam = TableInfo.read(_db, "LocalMonitorParam");
        if (! _infoLocalMonitorParam.equals(_existingLocalMonitorParam)) {
          throw new IllegalStateException("Migration didn't properly handle LocalMonitorParam(com.ck.jr_lib.model.LocalMonitorParam).\n"
                  + " Expected:\n" + _infoLocalMonitorParam + "\n"
                  + " Found:\n" + _existingLocalMonitorParam);
        }
        final HashMap<String, TableInfo.Column> _columnsShareBean = new HashMap<String, TableInfo.Column>(7);
        _columnsShareBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShareBean.put("communityID", new TableInfo.Column("communityID", "TEXT", false, 0));
        _columnsShareBean.put("fromTime", new TableInfo.Column("fromTime", "TEXT", false, 0));
        _columnsShareBean.put("validTime", new TableInfo.Column("validTime", "INTEGER", true, 0));
        _columnsShareBean.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsShareBean.put("unitno", new TableInfo.Column("unitno", "TEXT", false, 0));
        _columnsShareBean.put("roomno", new TableInfo.Column("roomno", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareBean = new TableInfo("ShareBean", _columnsShareBean, _foreignKeysShareBean, _indicesShareBean);
        final TableInfo _existingShareBean = TableInfo.read(_db, "ShareBean");
        if (! _infoShareBean.equals(_existingShareBean)) {
          throw new IllegalStateException("Migration didn't properly handle ShareBean(com.ck.jr_lib.model.ShareBean).\n"
                  + " Expected:\n" + _infoShareBean + "\n"
                  + " Found:\n" + _existingShareBean);
        }
      }
    }, "02ebe3068d1641c6979ccef683547089", "b60f95b88b012bc018fb75f7e680ae9c");
    // The file name comes from the builder configuration; with a null name the factory opens an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper. The file is opened only on the first
    // getWritableDatabase or getReadableDatabase call, and that is when the callback above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table that can change, so observers of any of the four tables are notified after
    // writes; a new entity table must be added here too.
    return new InvalidationTracker(this, "ZoneInfo","JRCallLog","LocalMonitorParam","ShareBean");
  }

  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one
      // statement fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ZoneInfo`");
      _db.execSQL("DELETE FROM `JRCallLog`");
      _db.execSQL("DELETE FROM `LocalMonitorParam`");
      _db.execSQL("DELETE FROM `ShareBean`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls it back when setTransactionSuccessful was not
      // reached.
      super.endTransaction();
      // A full WAL checkpoint writes the logged pages back into the main file before VACUUM
      // compacts it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when clearAllTables was
      // called within an outer transaction; in that case endTransaction only ended the nested
      // level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZoneDao zoneDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second null check under the lock ensures that only one ZoneDao_Impl is built even when
    // threads race here. callLogDao and sharePwdDao follow the same pattern.
    if (_zoneDao != null) {
      return _zoneDao;
    } else {
      synchronized(this) {
        if(_zoneDao == null) {
          _zoneDao = new ZoneDao_Impl(this);
        }
        return _zoneDao;
      }
    }
  }

  @Override
  public CallLogDao callLogDao() {
    if (_callLogDao != null) {
      return _callLogDao;
    } else {
      synchronized(this) {
        if(_callLogDao == null) {
          _callLogDao = new CallLogDao_Impl(this);
        }
        return _callLogDao;
      }
    }
  }

  @Override
  public SharePwdDao sharePwdDao() {
    if (_sharePwdDao != null) {
      return _sharePwdDao;
    } else {
      synchronized(this) {
        if(_sharePwdDao == null) {
          _sharePwdDao = new SharePwdDao_Impl(this);
        }
        return _sharePwdDao;
      }
    }
  }
}
