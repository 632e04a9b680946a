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

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public List<SystemBizDataTreeResp> getChildren() {
        return children;
    }

    public void setChildren(List<SystemBizDataTreeResp> children) {
        this.children = children;
    }
}
