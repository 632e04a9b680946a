/*
 * Request body for looking up banks by name; Gson writes the one field as bankName.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 按名称查询银行列表。
 */
public class BankListReq {
    private String bankName;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
