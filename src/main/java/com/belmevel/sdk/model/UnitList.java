/*
 * Pairs one unit number with its display name. Despite the name, the class holds a single unit
 * rather than a list.
 */
package com.belmevel.sdk.model;

public class UnitList {

    public String unitno;
    public String unitName;

    @Override
    public String toString() {
        return "UnitList{" +
                "unitName='" + unitName + '\'' +
                ", unitno='" + unitno + '\'' +
                '}';
    }
}
