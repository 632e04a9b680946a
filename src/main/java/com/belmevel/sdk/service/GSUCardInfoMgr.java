package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.blk.FunctionCardInfo;

import java.util.List;

/**
 * 功能卡信息表
 */
public interface GSUCardInfoMgr {

    /**
     * 获取当前设备可用的功能卡的信息
     *
     * @param device_id
     * @param callBack
     */
    public void getCardConfig(String device_id, PayloadCallBack<List<FunctionCardInfo>> callBack);

}
