/*
 * Health-platform login result. The nested user carries the uid used afterwards, and user itself
 * can be null.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 健康平台登录结果。
 */
public class HeathylogonResp {
    /** 该身份证号未使用健康机时为 null */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
