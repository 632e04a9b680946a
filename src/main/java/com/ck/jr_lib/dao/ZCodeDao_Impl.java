/*
 * Implements ZCodeDao on a RoomDatabase for table_zcode_list. The constructor prepares one insert
 * adapter and two reusable delete statements. Every write runs inside its own transaction, and the
 * lookup runs its query only when the returned Single is subscribed to.
 */
package com.ck.jr_lib.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class ZCodeDao_Impl implements ZCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSaveZCodeBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMeterId;

  public ZCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
    // before inserting, so saving an existing key overwrites it instead of failing.
    this.__insertionAdapterOfSaveZCodeBean = new EntityInsertionAdapter<SaveZCodeBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_zcode_list`(`zcode`,`token`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveZCodeBean value) {
        // Null fields are bound as SQL NULL, because bindString does not take null.
        if (value.getZcode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZcode());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
      }
    };
    // SharedSQLiteStatement compiles the statement once and hands it out through acquire and
    // release, so repeated deletes reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_zcode_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMeterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_zcode_list WHERE zcode = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveData(SaveZCodeBean bean) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveZCodeBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveList(List<SaveZCodeBean> datas) {
    // The whole list goes in one transaction, so either every bean is stored or, if one insert
    // throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveZCodeBean.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement is returned even when the delete
      // throws; a statement left acquired would not be reused.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByMeterId(String string) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMeterId.acquire();
    __db.beginTransaction();
    try {
      // The zcode is bound on every call, because the shared statement keeps the argument from its
      // previous use.
      if (string == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, string);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMeterId.release(_stmt);
    }
  }

  @Override
  public Single<SaveZCodeBean> selectByMeterId(String code) {
    // The argument is bound now, at call time, but the query itself only runs inside the Callable,
    // once for each subscription.
    final String _sql = "SELECT * FROM table_zcode_list WHERE zcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return Single.fromCallable(new Callable<SaveZCodeBean>() {
      @Override
      public SaveZCodeBean call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfZcode = _cursor.getColumnIndexOrThrow("zcode");
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
          final SaveZCodeBean _result;
          // Only the first matching row is read; with no row, the Single fails with
          // EmptyResultSetException instead of emitting null, since RxJava 2 does not allow null
          // values.
          if(_cursor.moveToFirst()) {
            _result = new SaveZCodeBean();
            _result.setZcode(_cursor.getString(_cursorIndexOfZcode));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage collected, so the same
      // bound statement stays usable across repeated subscriptions to the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
