/*
 * Pairs a fee type name, fixed at construction, with a selected flag. The flag starts false and is
 * changed through setSelected.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * A fee type to choose.
 */
public class FeeTypeBean {

    private String typeName;
    private boolean selected;

    public FeeTypeBean(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
