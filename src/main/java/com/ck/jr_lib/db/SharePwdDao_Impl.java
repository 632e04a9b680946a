/*
 * Stores ShareBean rows in the ShareBean table. insert adds or replaces one bean, delete removes
 * one by its id, deleteAll empties the table, and getAll reads every row back into new beans. Each
 * write runs in its own transaction on the shared RoomDatabase, so a write that throws is rolled
 * back by endTransaction because setTransactionSuccessful was never reached.
 */
package com.ck.jr_lib.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ck.jr_lib.model.ShareBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SharePwdDao_Impl implements SharePwdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfShareBean;

  /**
   * Matches rows by id only; the other fields of the passed bean play no part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShareBean;

  /**
   * Holds one compiled statement for emptying the table, handed out by acquire and taken back by
   * release on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SharePwdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShareBean = new EntityInsertionAdapter<ShareBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL through nullif, so 0 means no id yet; any other id is
        // inserted as given. OR REPLACE makes a duplicate id replace the existing row.
        return "INSERT OR REPLACE INTO `ShareBean`(`id`,`communityID`,`fromTime`,`validTime`,`code`,`unitno`,`roomno`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds values in the column order of the insert query: id first, then each text field as
      // NULL when unset, and validTime as a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShareBean value) {
        stmt.bindLong(1, value.id);
        if (value.getCommunityID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityID());
        }
        if (value.getFromTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromTime());
        }
        stmt.bindLong(4, value.getValidTime());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getUnitno() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitno());
        }
        if (value.getRoomno() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomno());
        }
      }
    };
    this.__deletionAdapterOfShareBean = new EntityDeletionOrUpdateAdapter<ShareBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ShareBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM ShareBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShareBean shareBean) {
    // Success is marked only after the insert returns, so an exception from the insert leaves the
    // transaction unmarked and endTransaction undoes it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareBean.insert(shareBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShareBean shareBean) {
    __db.beginTransaction();
    try {
      // handle binds the bean's id and runs the DELETE; an id that matches no row simply deletes
      // nothing.
      __deletionAdapterOfShareBean.handle(shareBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in the finally block, so it
    // goes back to its holder even if the delete throws.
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
  public List<ShareBean> getAll() {
    // SQLite table names ignore case, so SHAREBEAN reads the ShareBean table; the 0 passed to
    // acquire is the count of bound arguments.
    final String _sql = "SELECT*FROM SHAREBEAN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCommunityID = _cursor.getColumnIndexOrThrow("communityID");
      final int _cursorIndexOfFromTime = _cursor.getColumnIndexOrThrow("fromTime");
      final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validTime");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfUnitNo = _cursor.getColumnIndexOrThrow("unitno");
      final int _cursorIndexOfRoomNo = _cursor.getColumnIndexOrThrow("roomno");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<ShareBean> _result = new ArrayList<ShareBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareBean _item;
        _item = new ShareBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setCommunityID(_cursor.getString(_cursorIndexOfCommunityID));
        _item.setFromTime(_cursor.getString(_cursorIndexOfFromTime));
        _item.setValidTime(_cursor.getInt(_cursorIndexOfValidTime));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setUnitno(_cursor.getString(_cursorIndexOfUnitNo));
        _item.setRoomno(_cursor.getString(_cursorIndexOfRoomNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the query are freed even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
