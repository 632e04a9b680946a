package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.PropertyList;

import java.util.List;

/**
 * 物业账号管理类
 */
public interface GSPropertyMgr {

    /**
     * 获取物业列表
     *
     * @param page
     * @param search
     * @param callBack
     */
    public void getPropertyList(int page, String search, PayloadCallBack<List<PropertyList.Property>> callBack);

}
