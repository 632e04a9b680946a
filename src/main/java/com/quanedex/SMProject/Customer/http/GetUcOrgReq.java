/*
 * Despite the Req suffix, this class is only read after parsing: isState() reports success and
 * getValue() gives the integer flag. The message field has no getter.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 按小区编码查询门禁组织的结果。
 */
public class GetUcOrgReq {
    private boolean state;
    private String message;
    /** 小区门禁类型标志，存为 ChoosedDKFlag */
    private int value;

    public boolean isState() {
        return state;
    }

    public int getValue() {
        return value;
    }
}
