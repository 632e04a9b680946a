/*
 * Holds only state and message, and since there are no accessors neither field can be read here.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 费用确认跳转校验的结果。
 */
public class BillConfirmResp {
    private boolean state;
    private String message;

}
