package com.quanedex.SMProject.Customer.entities;

/**
 * One region (province, city or county); pid is the id of its parent, "0" for provinces.
 */
public class YouzanListBean {

    private String id;
    private String name;
    private String pid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }
}
