/*
 * Holds the reply giving a house's payment channel as a single string.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 房屋支付方式。
 */
public class PayTypeBean {
    /** 房屋的支付通道，"sand" 时不提供云闪付 */
    private String data;

    /**
     * Null when the reply has no data, and the comparison with "sand" must then be written
     * null-safe.
     */
    public String getData() {
        return data;
    }
}
