/*
 * Keeps ZoneInfo rows and tracks a checked zone through the integer isChecked column. zoneInfoRest
 * sets it to 0 on every row, setZoinfoChecked sets it to 1 on rows with a given zoneCode, and
 * getCheckedZone reads back one row holding 1. Calling zoneInfoRest before setZoinfoChecked is
 * what leaves only the matching rows checked; the two run as separate transactions. insert writes
 * a whole list, deleteAll empties the table, and getAll maps every row to a new ZoneInfo. Each
 * write statement is built once in the constructor and reused across calls.
 */
package com.ck.jr_lib.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.jr_lib.model.ZoneInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ZoneDao_Impl implements ZoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfZoneInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfZoneInfoRest;

  private final SharedSQLiteStatement __preparedStmtOfSetZoinfoChecked;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZoneInfo = new EntityInsertionAdapter<ZoneInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists fail instead of replacing it; nullif turns
        // an id of 0 into NULL, so 0 stands for no id yet.
        return "INSERT OR ABORT INTO `ZoneInfo`(`id`,`zoneName`,`zoneCode`,`zoneCreated`,`zoneAddress`,`zoneNote`,`status`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Binds values in the insert's column order; each text field becomes NULL when unset, while
      // status and isChecked are always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneInfo value) {
        stmt.bindLong(1, value.id);
        if (value.zoneName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.zoneName);
        }
        if (value.zoneCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.zoneCode);
        }
        if (value.zoneCreated == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.zoneCreated);
        }
        if (value.zoneAddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.zoneAddress);
        }
        if (value.zoneNote == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.zoneNote);
        }
        stmt.bindLong(7, value.status);
        stmt.bindLong(8, value.isChecked);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZoneInfo";
        return _query;
      }
    };
    this.__preparedStmtOfZoneInfoRest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ZoneInfo SET isChecked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetZoinfoChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this zoneCode gets the flag, so duplicate codes leave several rows
        // checked.
        final String _query = "UPDATE ZoneInfo SET isChecked = 1 WHERE zoneCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ZoneInfo> zoneInfo) {
    // The whole list goes in one transaction. If any row fails, for example on a duplicate id, the
    // exception skips setTransactionSuccessful and endTransaction rolls back the rows already
    // inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneInfo.insert(zoneInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void zoneInfoRest() {
    // Clears the flag on every row; a caller wanting one checked zone runs this first, then
    // setZoinfoChecked.
    final SupportSQLiteStatement _stmt = __preparedStmtOfZoneInfoRest.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfZoneInfoRest.release(_stmt);
    }
  }

  @Override
  public void setZoinfoChecked(final String zoneCode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetZoinfoChecked.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null code is bound as NULL, and zoneCode=NULL is never true in SQL, so that call checks
      // no row.
      if (zoneCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, zoneCode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetZoinfoChecked.release(_stmt);
    }
  }

  @Override
  public List<ZoneInfo> getAll() {
    final String _sql = "SELECT*FROM ZoneInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws before any row is read if the table lacks one of these
      // columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfZoneCode = _cursor.getColumnIndexOrThrow("zoneCode");
      final int _cursorIndexOfZoneCreated = _cursor.getColumnIndexOrThrow("zoneCreated");
      final int _cursorIndexOfZoneAddress = _cursor.getColumnIndexOrThrow("zoneAddress");
      final int _cursorIndexOfZoneNote = _cursor.getColumnIndexOrThrow("zoneNote");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      // Sized by the row count; an empty table gives an empty list.
      final List<ZoneInfo> _result = new ArrayList<ZoneInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZoneInfo _item;
        _item = new ZoneInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.zoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.zoneCode = _cursor.getString(_cursorIndexOfZoneCode);
        _item.zoneCreated = _cursor.getString(_cursorIndexOfZoneCreated);
        _item.zoneAddress = _cursor.getString(_cursorIndexOfZoneAddress);
        _item.zoneNote = _cursor.getString(_cursorIndexOfZoneNote);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZoneInfo getCheckedZone() {
    // LIMIT 1 picks one row when several are checked; with no ORDER BY, SQLite decides which one.
    final String _sql = "SELECT*FROM ZoneInfo Where isChecked = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfZoneCode = _cursor.getColumnIndexOrThrow("zoneCode");
      final int _cursorIndexOfZoneCreated = _cursor.getColumnIndexOrThrow("zoneCreated");
      final int _cursorIndexOfZoneAddress = _cursor.getColumnIndexOrThrow("zoneAddress");
      final int _cursorIndexOfZoneNote = _cursor.getColumnIndexOrThrow("zoneNote");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final ZoneInfo _result;
      // moveToFirst is false when no row is checked, and the method then returns null, which
      // callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new ZoneInfo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.zoneName = _cursor.getString(_cursorIndexOfZoneName);
        _result.zoneCode = _cursor.getString(_cursorIndexOfZoneCode);
        _result.zoneCreated = _cursor.getString(_cursorIndexOfZoneCreated);
        _result.zoneAddress = _cursor.getString(_cursorIndexOfZoneAddress);
        _result.zoneNote = _cursor.getString(_cursorIndexOfZoneNote);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are freed on both the found and null paths, and also when a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
