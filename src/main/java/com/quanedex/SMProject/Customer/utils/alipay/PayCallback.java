/*
 * Receives the outcome of AliPayUtil.pay: one method for success, one for failure.
 */
package com.quanedex.SMProject.Customer.utils.alipay;

/**
 * 支付结果
 */
public interface PayCallback {
    void onPaySuccess();

    void onPayFailed();
}
