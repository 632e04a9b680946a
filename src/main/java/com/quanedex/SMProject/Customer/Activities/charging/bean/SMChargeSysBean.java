/*
 * A read-only holder in which every field has a getter and none has a setter or a constructor
 * argument.
 */
package com.quanedex.SMProject.Customer.Activities.charging.bean;

/**
 * A charging station: its channels (glzt1..glzt10, 0 is free), address, position and price.
 */
public class SMChargeSysBean {

    private String gtel;
    private String par;
    private String dz;
    /** the position as "POINT(lng lat)" */
    private String wz;
    private String df;
    /**
     * Ten separate channel fields rather than an array, so code that checks every channel must
     * read glzt1 through glzt10 one by one.
     */
    private int glzt1;
    private int glzt2;
    private int glzt3;
    private int glzt4;
    private int glzt5;
    private int glzt6;
    private int glzt7;
    private int glzt8;
    private int glzt9;
    private int glzt10;

    public String getGtel() {
        return gtel;
    }

    public String getPar() {
        return par;
    }

    public String getDz() {
        return dz;
    }

    public String getWz() {
        return wz;
    }

    public String getDf() {
        return df;
    }

    public int getGlzt1() {
        return glzt1;
    }

    public int getGlzt2() {
        return glzt2;
    }

    public int getGlzt3() {
        return glzt3;
    }

    public int getGlzt4() {
        return glzt4;
    }

    public int getGlzt5() {
        return glzt5;
    }

    public int getGlzt6() {
        return glzt6;
    }

    public int getGlzt7() {
        return glzt7;
    }

    public int getGlzt8() {
        return glzt8;
    }

    public int getGlzt9() {
        return glzt9;
    }

    public int getGlzt10() {
        return glzt10;
    }
}
