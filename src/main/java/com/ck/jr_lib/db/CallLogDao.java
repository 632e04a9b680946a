/*
 * Declares call log access: an insert that aborts on a conflicting id, a delete by the entity's
 * primary key, a delete of every row, and a read of every row in no specified order.
 */
package com.ck.jr_lib.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.jr_lib.model.JRCallLog;

import java.util.List;

@Dao
public interface CallLogDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(JRCallLog log);

    @Delete
    void delete(JRCallLog log);

    @Query("Delete FROM JRCallLog")
    void deleteAll();
    /**
     * 查询所有的通话记录
     * @return 所有通话记录的列表
     */
    @Query("SELECT*FROM JRCallLog")
    List<JRCallLog> getAll();
}
