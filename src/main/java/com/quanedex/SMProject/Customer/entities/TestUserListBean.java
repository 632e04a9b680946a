package com.quanedex.SMProject.Customer.entities;

/**
 * A test account.
 */
public class TestUserListBean {

    private String account;

}
