/*
 * Holds an account, its ablepwd value and the list of Zone entries that belong to it.
 */
package com.belmevel.sdk.model;

import java.util.List;

public class ZoneList {

    public String ablepwd;
    public String account;
    /**
     * The list starts null rather than empty, so callers must check it before iterating.
     */
    public List<Zone> zonelist = null;

    @Override
    public String toString() {
        return "ZoneList{" +
                "zonelist=" + zonelist +
                ", ablepwd='" + ablepwd + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
