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

    public void setGtel(String gtel) {
        this.gtel = gtel;
    }

    public String getPar() {
        return par;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getWz() {
        return wz;
    }

    public void setWz(String wz) {
        this.wz = wz;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public int getGlzt1() {
        return glzt1;
    }

    public void setGlzt1(int glzt1) {
        this.glzt1 = glzt1;
    }

    public int getGlzt2() {
        return glzt2;
    }

    public void setGlzt2(int glzt2) {
        this.glzt2 = glzt2;
    }

    public int getGlzt3() {
        return glzt3;
    }

    public void setGlzt3(int glzt3) {
        this.glzt3 = glzt3;
    }

    public int getGlzt4() {
        return glzt4;
    }

    public void setGlzt4(int glzt4) {
        this.glzt4 = glzt4;
    }

    public int getGlzt5() {
        return glzt5;
    }

    public void setGlzt5(int glzt5) {
        this.glzt5 = glzt5;
    }

    public int getGlzt6() {
        return glzt6;
    }

    public void setGlzt6(int glzt6) {
        this.glzt6 = glzt6;
    }

    public int getGlzt7() {
        return glzt7;
    }

    public void setGlzt7(int glzt7) {
        this.glzt7 = glzt7;
    }

    public int getGlzt8() {
        return glzt8;
    }

    public void setGlzt8(int glzt8) {
        this.glzt8 = glzt8;
    }

    public int getGlzt9() {
        return glzt9;
    }

    public void setGlzt9(int glzt9) {
        this.glzt9 = glzt9;
    }

    public int getGlzt10() {
        return glzt10;
    }

    public void setGlzt10(int glzt10) {
        this.glzt10 = glzt10;
    }
}
