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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
