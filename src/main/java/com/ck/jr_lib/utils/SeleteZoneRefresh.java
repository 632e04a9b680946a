/*
 * Static slot for a single refresh listener; each call to set it replaces the previous one.
 */
package com.ck.jr_lib.utils;

public class SeleteZoneRefresh {
    public static RefreshLiveData mRefreshLiveData;

    public static void setRefreshLiveDataListener(RefreshLiveData refreshLiveData) {
        mRefreshLiveData = refreshLiveData;
    }


    public interface RefreshLiveData {
        void refreshData();
    }

}
