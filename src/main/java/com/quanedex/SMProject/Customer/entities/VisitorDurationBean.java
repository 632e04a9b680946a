package com.quanedex.SMProject.Customer.entities;

/**
 * A visiting duration option; type "arrangeVisitor" is a visit of a whole day.
 */
public class VisitorDurationBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
