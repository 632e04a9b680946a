/*
 * Builds the open helper for the single table and supplies the create, drop, validate and open
 * hooks that Room calls. It also hands out one lazily created ZCodeDao. The open hook keeps the
 * database and starts the invalidation tracker, which watches only table_zcode_list.
 * clearAllTables empties the table inside a transaction, then checkpoints and compacts the file.
 */
package com.ck.jr_lib.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of MyDatabase, written in the form Room's compiler gives (no annotation
 * processor runs in this build): one table table_zcode_list with primary key zcode.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  private volatile ZCodeDao _zCodeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the identity hash, given twice, must agree with the hash that createAllTables
    // writes. Room compares the stored hash with this one each time the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // zcode is the primary key, so a second row with the same zcode conflicts with the first.
        // Neither column is declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_zcode_list` (`zcode` TEXT, `token` TEXT, PRIMARY KEY(`zcode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"11012d3375acd087a4f160c2ce60a00c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_zcode_list`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs any callbacks added to the builder. MyDatabase.getInstance adds none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database for the base class's query and transaction methods, then sets
        // up change tracking on it.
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
        // The expected schema: zcode is at primary-key position 1, token is not part of the key
        // (0), and neither column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
        _columns.put("zcode", new TableInfo.Column("zcode", "TEXT", false, 1));
        _columns.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("table_zcode_list", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "table_zcode_list");
        // Any difference in columns, types, keys or indexes between the file and this description
        // stops the open, and the message shows both.
        if (! _info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle table_zcode_list(com.ck.jr_lib.dao.SaveZCodeBean).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, "11012d3375acd087a4f160c2ce60a00c", "11012d3375acd087a4f160c2ce60a00c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only this table is tracked, so observers hear about writes to it alone.
    return new InvalidationTracker(this, "table_zcode_list");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_zcode_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZCodeDao zCodeDao() {
    // Double-checked lazy creation. The volatile field lets later calls skip the lock, and the
    // second check inside the lock stops two threads from each creating a DAO.
    if (_zCodeDao != null) {
      return _zCodeDao;
    } else {
      synchronized(this) {
        if(_zCodeDao == null) {
          _zCodeDao = new ZCodeDao_Impl(this);
        }
        return _zCodeDao;
      }
    }
  }
}
