package com.ck.jr_lib.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ck.jr_lib.JRSDKApp;

/**
 * 小区 zcode 与对讲 token 的本地库 ("zcode.db", table table_zcode_list). One instance for the
 * app, opened on first use with the context JRSDKApp was initialised with (or CoreManage's).
 */
@Database(entities = {SaveZCodeBean.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    private static volatile MyDatabase sInstance;

    public abstract ZCodeDao zCodeDao();

    public static MyDatabase getInstance() {
        if (sInstance == null) {
            synchronized (MyDatabase.class) {
                if (sInstance == null) {
                    Context context = JRSDKApp.getInstance().getContext();
                    if (context == null) {
                        context = CoreManage.getContext();
                    }
                    if (context == null) {
                        throw new IllegalStateException("JRSDKApp.init has not run");
                    }
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "zcode.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }
}
