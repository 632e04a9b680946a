package com.quanedex.SMProject.Customer.Activities.newrepair;

/**
 * One choosable area or description of an in-home repair: its dictionary key and its name.
 */
public class InpairAreaAndDescBean {
    private String key;
    private String name;

    public InpairAreaAndDescBean(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
