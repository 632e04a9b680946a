/*
 * Feedback submission result: isState tells whether it succeeded, and getMessage returns the
 * server's text.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 意见反馈的结果。
 */
public class FeedBackResp {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
