/*
 * Serializable record of one payment with ten fields kept under short names; the amount je is an
 * Integer and the rest are Strings.
 */
package com.quanedex.SMProject.Customer.Activities.charging.bean;

import java.io.Serializable;

/**
 * Serializable lets a whole record travel in an Intent extra or Bundle; every field is a String or
 * Integer, both serializable themselves.
 */
public class PayRecordBean implements Serializable {
    private String td;
    private String gtel;
    private String sjzfc;
    private String bZf;
    private String ddh;
    private String bTk;
    private Integer je;
    private String type;
    private String par;
    private String sjzfh;

    /**
     * Fills only td, sjzfc, je and type; the other six fields stay null.
     */
    public PayRecordBean(String td, String sjzfc, Integer je, String type) {
        this.td = td;
        this.sjzfc = sjzfc;
        this.je = je;
        this.type = type;
    }

    /**
     * Leaves every field null, for code that fills the record through setters.
     */
    public PayRecordBean() {
    }

    public String getTd() {
        return td;
    }

    public void setTd(String td) {
        this.td = td;
    }

    public String getGtel() {
        return gtel;
    }

    public void setGtel(String gtel) {
        this.gtel = gtel;
    }

    public String getSjzfc() {
        return sjzfc;
    }

    public void setSjzfc(String sjzfc) {
        this.sjzfc = sjzfc;
    }

    public String getbZf() {
        return bZf;
    }

    public void setbZf(String bZf) {
        this.bZf = bZf;
    }

    public String getDdh() {
        return ddh;
    }

    public void setDdh(String ddh) {
        this.ddh = ddh;
    }

    public String getbTk() {
        return bTk;
    }

    public void setbTk(String bTk) {
        this.bTk = bTk;
    }

    /**
     * Boxed, so this returns null when no amount was set, and unboxing that into an int throws a
     * NullPointerException.
     */
    public Integer getJe() {
        return je;
    }

    public void setJe(Integer je) {
        this.je = je;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public String getPar() {
        return par;
    }

    public void setSjzfh(String sjzfh) {
        this.sjzfh = sjzfh;
    }

    public String getSjzfh() {
        return sjzfh;
    }
}
