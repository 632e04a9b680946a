/*
 * Stand-in for the UCS VoIP SDK (not served; no VoIP service here): a reason code with its message, as the SDK
 * reports them (300107 = login succeeded).
 */
package com.yzxtcp.data;

public class UcsReason {

    private int mReason;
    private String mMsg;

    public UcsReason(int reason, String msg) {
        mReason = reason;
        mMsg = msg;
    }

    public int getReason() {
        return mReason;
    }

    public String getMsg() {
        return mMsg;
    }
}
