/*
 * Mutable holder for three String values, je, printid and par, each null until its setter runs;
 * only the default constructor exists.
 */
package com.quanedex.SMProject.Customer.Activities.charging.bean;

public class PrepaidBean {

    public void setJe(String je) {
        this.je = je;
    }

    private String je;
    private String printid;
    private String par;

    public String getJe() {
        return je;
    }

    public void setPrintid(String printid) {
        this.printid = printid;
    }

    public String getPrintid() {
        return printid;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public String getPar() {
        return par;
    }


}
