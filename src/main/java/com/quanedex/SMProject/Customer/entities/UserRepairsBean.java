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

    public void setId(String id) {
        this.id = id;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
