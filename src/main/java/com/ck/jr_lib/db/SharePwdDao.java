/*
 * Declares share password storage: an insert that replaces any row with the same id, a delete by
 * the entity's primary key, a delete of every row, and a read of every row.
 */
package com.ck.jr_lib.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ck.jr_lib.model.ShareBean;

import java.util.List;

@Dao
public interface SharePwdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShareBean shareBean);

    @Delete
    void delete(ShareBean shareBean);

    @Query("Delete FROM ShareBean")
    void deleteAll();
    /**
     * 查询所有的分享密码
     * @return 所有分享密码的列表
     */
    @Query("SELECT*FROM ShareBean")
    List<ShareBean> getAll();
}
