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
