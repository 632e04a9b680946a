/*
 * Represents one row of an automatic payment record and is built through one of two constructors.
 * The (type, date) form makes a period header and leaves title null and money at 0. The
 * five-argument form makes a fee item and leaves date at 0. Every field is read-only after
 * construction.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * A row of an automatic payment record: a period header (type 1) or a fee item (type 2).
 */
public class AutoPayDetailItemBean {

    private int type;
    /**
     * An int rather than a date object; the class does no conversion.
     */
    private int date;
    private String title;
    private double money;
    private int divideStatus;
    private int divideType;

    public AutoPayDetailItemBean(int type, int date) {
        this.type = type;
        this.date = date;
    }

    public AutoPayDetailItemBean(int type, String title, double money, int divideStatus, int divideType) {
        this.type = type;
        this.title = title;
        this.money = money;
        this.divideStatus = divideStatus;
        this.divideType = divideType;
    }

    public int getType() {
        return type;
    }

    public int getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public int getDivideStatus() {
        return divideStatus;
    }

    public int getDivideType() {
        return divideType;
    }
}
