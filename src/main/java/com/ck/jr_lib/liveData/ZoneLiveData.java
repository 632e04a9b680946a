/*
 * Holds one shared, lazily created LiveData of the current ZoneInfo; update uses postValue, so it
 * may be called from any thread.
 */
package com.ck.jr_lib.liveData;

import androidx.lifecycle.LiveData;

import com.ck.jr_lib.model.ZoneInfo;

public class ZoneLiveData extends LiveData<ZoneInfo> {

    private static ZoneLiveData zoneLiveData;

    public static ZoneLiveData zoneLiveData() {
        if (zoneLiveData == null) {
            zoneLiveData = new ZoneLiveData();
        }
        return zoneLiveData;
    }

    public void update(ZoneInfo zone) {
        postValue(zone);
    }
}
