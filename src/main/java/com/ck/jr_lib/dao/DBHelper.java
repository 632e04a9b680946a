/*
 * Builds a Room database of the requested type and file name on the Application context held by
 * CoreManage.
 */
package com.ck.jr_lib.dao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class DBHelper {
    /**
     * Each call builds a new database object, so callers should keep the returned instance. If the
     * schema version changes and no migration is given, fallbackToDestructiveMigration drops and
     * recreates the tables, losing the stored rows.
     */
    public static <T extends RoomDatabase>T provider(Class<T> myRoomDatabase, String myDatabase) {
        T t = Room.databaseBuilder(CoreManage.getContext(), myRoomDatabase, myDatabase)
                .fallbackToDestructiveMigration()//数据库版本变更，重新创建
                .build();
        return t;
    }
}
