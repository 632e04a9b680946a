package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;

/**
 * The WeChat user as the app got it after WeChat sign-in; sent as is to bind or log in.
 */
public class WxUserInfo implements Serializable {

    private String unionid;
    private String nickName;
    private String photo;
    private String deviceId;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
