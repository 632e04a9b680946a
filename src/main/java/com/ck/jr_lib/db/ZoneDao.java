/*
 * Zone storage operations: bulk insert, clearing, resetting or setting the checked flag, and
 * reading zones.
 */
package com.ck.jr_lib.db;

import com.ck.jr_lib.model.ZoneInfo;

import java.util.List;

public interface ZoneDao {
    void insert(List<ZoneInfo> zoneInfo);

    void deleteAll();

    void zoneInfoRest();

    void setZoinfoChecked(String zoneCode);

    List<ZoneInfo> getAll();

    ZoneInfo getCheckedZone();
}
