package com.belmevel.gscalllib.open.model;

/**
 * Why a call ended or failed: the reason code of the call service and its message.
 */
public class GSCallBack {

    private int reason;
    private String message;

    public GSCallBack(int reason, String message) {
        this.reason = reason;
        this.message = message;
    }

    public int getReason() {
        return reason;
    }

    public String getMessage() {
        return message;
    }
}
