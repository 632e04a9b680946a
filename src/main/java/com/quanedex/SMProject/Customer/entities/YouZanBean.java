/*
 * Wraps a reply whose value holds the shop open id of the user and an isAuth flag, both strings;
 * neither has a setter, so both stay as they were received.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * The shop identity of the user.
 */
public class YouZanBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private String yzOpenId;
        private String isAuth;

        public String getYzOpenId() {
            return yzOpenId;
        }

        public String getIsAuth() {
            return isAuth;
        }
    }
}
