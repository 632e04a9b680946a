package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * A node of a category tree with its children.
 */
public class SystemBizDataTreeResp {

    private String dataKey;
    private String dataName;
    private List<SystemBizDataTreeResp> children;

    public String getDataKey() {
        return dataKey;
    }

    public String getDataName() {
        return dataName;
    }

    public List<SystemBizDataTreeResp> getChildren() {
        return children;
    }
}
