package com.quanedex.SMProject.Customer.entities;

/**
 * A test account.
 */
public class TestUserListBean {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
