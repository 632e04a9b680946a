package com.quanedex.SMProject.Customer.entities;

/**
 * One repair category; categories form levels by their parent id.
 */
public class UserRepairsBean {

    private String id;
    private String dataKey;
    private String dataName;

    public String getId() {
        return id;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getDataName() {
        return dataName;
    }
}
