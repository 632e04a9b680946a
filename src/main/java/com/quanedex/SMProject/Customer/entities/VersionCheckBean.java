/*
 * Holds a version check reply in which state and message report the outcome and value.info carries
 * the newest version as text. Callers read it through getValue().getInfo(), and value is null if
 * the reply had none.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * The newest version, in value.info.
 */
public class VersionCheckBean {

    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private String info;

        public String getInfo() {
            return info;
        }
    }
}
