/*
 * Password-reset result; the server's message is the only value exposed through a getter.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 重设密码的结果。
 */
public class ForgetPasswordResp {
    private boolean state;
    private String message;

    public String getMessage() {
        return message;
    }
}
