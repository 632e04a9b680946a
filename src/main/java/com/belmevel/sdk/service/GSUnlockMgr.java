package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;

/**
 * 开门
 */
public interface GSUnlockMgr {

    /**
     * 开门拍照
     *
     * @param house_Id
     * @param device_id
     * @param callBack
     */
    public void unlockIntoCall(String house_Id, String device_id, PayloadCallBack<String> callBack);

    /**
     * 开门拍照
     *
     * @param house_Id
     * @param device_id
     * @param callBack
     */
    public void unlockIntoCall(String house_Id, String device_id, int action, PayloadCallBack<String> callBack);


    /**
     * 生成随机密码
     *
     * @param devId
     * @param code
     * @param phone
     * @param user_id
     * @param time
     * @param callBack
     */
    public void produceRandomPwd(String devId, String code, String phone, String user_id, int time, PayloadCallBack<String> callBack);

}
