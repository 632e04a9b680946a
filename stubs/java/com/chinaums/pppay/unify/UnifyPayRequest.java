/* Stand-in for the ChinaUMS unified pay plugin (not served; no payment service here): one payment request. */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** "02" Alipay, "03" UnionPay cloud quick pass. */
    public String payChannel;
    /** The order data prepared by the merchant server. */
    public String payData;
}
