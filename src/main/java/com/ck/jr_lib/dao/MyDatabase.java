package com.ck.jr_lib.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ck.jr_lib.JRSDKApp;

/**
 * 小区 zcode 与对讲 token 的本地库 ("zcode.db", table table_zcode_list). One instance for the
 * app, opened on first use with the context JRSDKApp was initialised with.
 */
@Database(entities = {SaveZCodeBean.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    private static volatile MyDatabase sInstance;

    public abstract ZCodeDao zCodeDao();

    public static MyDatabase getInstance() {
        if (sInstance == null) {
            synchronized (MyDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(JRSDKApp.getInstance().getContext(), MyDatabase.class, "zcode.db")
                            .build();
                }
            }
        }
        return sInstance;
    }
}
