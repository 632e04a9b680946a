package com.quanedex.SMProject.Customer.entities;

/**
 * Whether errands are offered in a project.
 */
public class ErrandVaildBean {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
