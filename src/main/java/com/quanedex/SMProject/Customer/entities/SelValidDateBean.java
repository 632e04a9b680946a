package com.quanedex.SMProject.Customer.entities;

/**
 * A validity period for a temporary password, e.g. value 2 with unit "hour".
 */
public class SelValidDateBean {

    private String text;
    private String unit;
    private int value;
    /** set by the screen */
    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
