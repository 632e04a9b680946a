/*
 * Holds a city id with its display name divName; both can be read and set.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * A city the app serves.
 */
public class City {

    private String id;
    private String divName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }
}
