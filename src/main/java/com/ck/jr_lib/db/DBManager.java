/*
 * Holds the process-wide AppDataBase in a static field, builds it from the Application in init,
 * and offers static DAO getters and an asynchronous clear. init must run before any getter,
 * because each getter reads db directly.
 */
package com.ck.jr_lib.db;

import android.app.Application;

import androidx.room.Room;

import com.ck.jr_lib.utils.ThreadUtils;

public class DBManager {
    /**
     * Null until init runs; volatile so that a database built on one thread is seen by the
     * executor task and by other callers.
     */
    private static volatile AppDataBase db;
    /**
     * The instance is built before init returns; opening the database runs on a background
     * executor.
     */
    public static void init(final Application application){
        db = Room.databaseBuilder(application, AppDataBase.class,"smarthome.db")
                .allowMainThreadQueries()
                .build();
        ThreadUtils.getSmartExecutor().execute(new Runnable() {
            @Override
            public void run() {
                db.getOpenHelper().getWritableDatabase();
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
     * Returns at once, and the three deleteAll calls run later on the executor, each in its own
     * transaction. If one fails, the tables already emptied stay empty.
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
