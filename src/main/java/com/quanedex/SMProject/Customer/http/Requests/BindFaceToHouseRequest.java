package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 门禁平台绑定房产（人脸）请求。Nothing builds one: the app binds with BindFaceToHouseCodeRequest.
 */
public class BindFaceToHouseRequest {
}
