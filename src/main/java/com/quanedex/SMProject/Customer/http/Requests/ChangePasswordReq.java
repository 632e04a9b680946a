/*
 * Holds the mobile number, old password and new password for a password change. All three are set
 * once by the constructor and never exposed through accessors.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 修改密码实体类
 */

public class ChangePasswordReq {

    /**
     * mobile : 1008611
     * oldPwd : 123456
     * newPwd : 654321
     */

    private String mobile;
    private String oldPwd;
    private String newPwd;

    public ChangePasswordReq(String mobile, String oldPwd, String newPwd) {
        this.mobile = mobile;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

}
