/*
 * Profile-update result; callers can read only the success flag, through isState.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 修改个人资料的结果。
 */
public class ChangeUserDataResp {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }
}
