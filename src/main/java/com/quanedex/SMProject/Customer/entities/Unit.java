/*
 * One page of units from a paged reply: rows holds the entries of this page, and total is a
 * separate count that nothing here keeps equal to rows.size().
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Page of units.
 */
public class Unit {

    private int total;
    private List<Info> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Info> getRows() {
        return rows;
    }

    public void setRows(List<Info> rows) {
        this.rows = rows;
    }

    /**
     * One unit with id, code and name as text; the name has no setter, so it stays as it was
     * received.
     */
    public static class Info {

        private String id;
        private String unitCode;
        private String unitName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
