/*
 * Carries a user phone together with a page number and a page size, all set once by the
 * constructor; the class exposes no accessors.
 */
package com.quanedex.SMProject.Customer.entities;

public class QuaneDexBiBean {

    /**
     * page : 1
     * pageSize : 5
     */

    private String userPhone;
    private int page;
    private int pageSize;

    public QuaneDexBiBean(String userPhone, int page, int pageSize) {
        this.userPhone = userPhone;
        this.page = page;
        this.pageSize = pageSize;
    }
}
