/*
 * Pairs the key of a complaint category with its display name; both can only be read.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * One complaint category.
 */
public class ComplaintTypeResp {

    private String dataKey;
    private String dataName;

    public String getDataKey() {
        return dataKey;
    }

    public String getDataName() {
        return dataName;
    }
}
