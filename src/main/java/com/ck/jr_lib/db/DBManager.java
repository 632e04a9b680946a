package com.ck.jr_lib.db;

import android.app.Application;

import androidx.room.Room;

import com.ck.jr_lib.utils.ThreadUtils;

/**
 * Static holder for the single database instance.
 */
public class DBManager {
    private static AppDataBase db;
    /**
     * The build runs on a background executor. db stays null until it finishes, and accessors
     * called earlier throw NullPointerException.
     */
    public static void init(final Application application){
        ThreadUtils.getSmartExecutor().execute(new Runnable() {
            @Override
            public void run() {
                db = Room.databaseBuilder(application, AppDataBase.class,"smarthome.db")
                        .allowMainThreadQueries()
                        .build();
            }
        });
    }

    public static ZoneDao zoneDao(){
        return db.zoneDao();
    }

    public static CallLogDao callLogDao(){
        return db.callLogDao();
    }

    public static SharePwdDao sharePwdDao(){return db.sharePwdDao();}

    /**
     * Asynchronous; returns before deletion. Each table is cleared in its own transaction, so a
     * failure midway leaves the earlier tables already empty.
     */
    public static void clear(){
        ThreadUtils.getSmartExecutor().execute(new Runnable() {
            @Override
            public void run() {
                zoneDao().deleteAll();
                callLogDao().deleteAll();
                sharePwdDao().deleteAll();
            }
        });
    }
}
