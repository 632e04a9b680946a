package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 待缴账单 / 支付方式查询。
 */
public class BillListReq {
    public String houseId;
    /** 房屋 id（查询支付方式时使用） */
    public String id;
}
