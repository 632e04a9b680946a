package com.quanedex.SMProject.Customer.services;

import com.quanedex.SMProject.Customer.http.Result.HeathyTimestampResp;
import com.quanedex.SMProject.Customer.http.Result.HeathylogonResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 健康平台（健康吧）的接口：先取服务器时间戳，再用 MD5(app_id + 密钥 + 时间戳) 按身份证号登录取 uid，
 * 之后打开 ehealth2/wechat.htm?uid=...。
 */
public interface HealthyService {

    //服务器时间戳，body: HeathyTimestampReq
    @POST("ehealth2/api/timestamp")
    Observable<HeathyTimestampResp> getheathyTimestamp(@Body RequestBody body);

    //登录取用户 uid，body: HeathylogonReq
    @POST("ehealth2/api/logon")
    Observable<HeathylogonResp> getheathyUid(@Body RequestBody body);
}
