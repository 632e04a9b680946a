/*
 * Declares one lookup of housekeeper information by room number, delivering a list of
 * HouseKeeperInfo to a callback.
 */
package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.blk.HouseKeeperInfo;

import java.util.List;

public interface GSHouseKeepMgr {

    /**
     * 获取管家信息
     *
     * @param roomNumber
     * @param callBack
     */
    public void getHouseKeepInfo(String roomNumber, PayloadCallBack<List<HouseKeeperInfo>> callBack);

}
