package com.quanedex.SMProject.Customer.http;

/**
 * 支付宝/云闪付下单结果。
 */
public class BillAliPayResp {
    public boolean state;
    public String message;
    /** 支付参数 JSON（银联取其中的 tn） */
    public String value;
}
