package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;

/**
 * The single method takes nine String fields in a fixed order. isShowContact is also a String, not
 * a boolean.
 */
public interface GSInvitationMgr {


    /**
     * 添加邀请信息
     *
     * @param brief
     * @param contact
     * @param content
     * @param isShowContact
     * @param mainTitle
     * @param subTitle
     * @param type
     * @param usid
     */
    public void invitationAdd(String brief, String contact, String content, String isShowContact, String mainTitle, String subTitle, String type, String usid, String zoneid, PayloadCallBack<String> callBack);

}
