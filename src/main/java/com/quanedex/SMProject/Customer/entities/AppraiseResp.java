/*
 * Carries a success flag and a message. Both have getters only, so neither can be set from
 * outside.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Answer to an appraisal.
 */
public class AppraiseResp {

    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
