/*
 * Declares the Room database for four entity tables at schema version 1 with schema export off,
 * and exposes DAOs for zones, call logs and share passwords; LocalMonitorParam gets no DAO here.
 */
package com.ck.jr_lib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ck.jr_lib.model.JRCallLog;
import com.ck.jr_lib.model.LocalMonitorParam;
import com.ck.jr_lib.model.ShareBean;
import com.ck.jr_lib.model.ZoneInfo;

@Database(entities = {ZoneInfo.class, JRCallLog.class, LocalMonitorParam.class, ShareBean.class}, version = 1,exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public abstract ZoneDao zoneDao();
    public abstract CallLogDao callLogDao();
    public abstract SharePwdDao sharePwdDao();
}
