/*
 * Request body carrying only the app id, used to fetch a server timestamp.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 健康平台：获取服务器时间戳。
 */
public class HeathyTimestampReq {
    private String app_id;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
