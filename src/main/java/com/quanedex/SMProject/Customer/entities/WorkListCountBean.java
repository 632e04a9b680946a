/*
 * Holds two plain int counters, repair and complain, each zero until its setter is called and read
 * back unchanged by its getter.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * 工位没有单号信息，直接条数
 */
public class WorkListCountBean {

    /**
     * repair : 5
     * complain : 1
     */

    private int repair;
    private int complain;

    public int getRepair() {
        return repair;
    }

    public void setRepair(int repair) {
        this.repair = repair;
    }

    public int getComplain() {
        return complain;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }
}
