/*
 * Implements CallLogDao over the shared RoomDatabase, with statement adapters built once in the
 * constructor and reused for every call. Each write runs in its own transaction, so a failure
 * rolls it back. deleteAll borrows a shared statement and must hand it back. getAll runs a pooled
 * query, maps each cursor row onto a new JRCallLog field by field, then closes the cursor and
 * returns the query object to the pool.
 */
package com.ck.jr_lib.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.jr_lib.model.JRCallLog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDao_Impl implements CallLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfJRCallLog;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJRCallLog;

  // Reused delete-all statement; every acquire must be paired with a release so the statement can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJRCallLog = new EntityInsertionAdapter<JRCallLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns the next AUTOINCREMENT
        // key, which means a new JRCallLog with id 0 gets a fresh id. A nonzero id that already
        // exists makes OR ABORT fail the insert with a constraint exception.
        return "INSERT OR ABORT INTO `JRCallLog`(`id`,`callState`,`calldevType`,`unit_number`,`displayName`,`ipAddress`,`room_number`,`unit_name`,`inComingTime`,`isAccept`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JRCallLog value) {
        // Bind indexes follow the column order in createQuery and start at 1; null strings are
        // bound with bindNull because bindString rejects null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.callState);
        stmt.bindLong(3, value.calldevType);
        if (value.unit_number == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unit_number);
        }
        if (value.displayName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.displayName);
        }
        if (value.ipAddress == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ipAddress);
        }
        if (value.room_number == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.room_number);
        }
        if (value.unit_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.unit_name);
        }
        if (value.inComingTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.inComingTime);
        }
        final int _tmp;
        // SQLite has no boolean type, so isAccept is stored as 1 or 0; getAll maps any nonzero
        // value back to true.
        _tmp = value.isAccept ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfJRCallLog = new EntityDeletionOrUpdateAdapter<JRCallLog>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the primary key, so the other fields of the passed log are ignored; a
        // log whose id is not in the table deletes nothing and raises no error.
        return "DELETE FROM `JRCallLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JRCallLog value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM JRCallLog";
        return _query;
      }
    };
  }

  @Override
  public void insert(JRCallLog log) {
    // The transaction makes the insert atomic, and when it is nested in a caller's transaction it
    // joins that transaction instead of committing on its own.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJRCallLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(JRCallLog log) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfJRCallLog.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned even when the delete throws.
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
  public List<JRCallLog> getAll() {
    final String _sql = "SELECT*FROM JRCallLog";
    // Takes zero bind arguments; the query object comes from a pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCallState = _cursor.getColumnIndexOrThrow("callState");
      final int _cursorIndexOfCalldevType = _cursor.getColumnIndexOrThrow("calldevType");
      final int _cursorIndexOfUnitNumber = _cursor.getColumnIndexOrThrow("unit_number");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfIpAddress = _cursor.getColumnIndexOrThrow("ipAddress");
      final int _cursorIndexOfRoomNumber = _cursor.getColumnIndexOrThrow("room_number");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unit_name");
      final int _cursorIndexOfInComingTime = _cursor.getColumnIndexOrThrow("inComingTime");
      final int _cursorIndexOfIsAccept = _cursor.getColumnIndexOrThrow("isAccept");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<JRCallLog> _result = new ArrayList<JRCallLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JRCallLog _item;
        _item = new JRCallLog();
        // Column indexes are looked up by name once, before the loop, so a missing column throws
        // before any row is mapped.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.callState = _cursor.getInt(_cursorIndexOfCallState);
        _item.calldevType = _cursor.getInt(_cursorIndexOfCalldevType);
        // getString returns null for a NULL column, restoring the nulls bound on insert.
        _item.unit_number = _cursor.getString(_cursorIndexOfUnitNumber);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.ipAddress = _cursor.getString(_cursorIndexOfIpAddress);
        _item.room_number = _cursor.getString(_cursorIndexOfRoomNumber);
        _item.unit_name = _cursor.getString(_cursorIndexOfUnitName);
        _item.inComingTime = _cursor.getString(_cursorIndexOfInComingTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAccept);
        _item.isAccept = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to the pool, whether the method
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
