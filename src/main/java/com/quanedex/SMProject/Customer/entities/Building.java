/*
 * Holds one page of buildings. Total is a separate int and is not derived from rows, so total and
 * rows.size() can differ.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Page of buildings.
 */
public class Building {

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
     * Keeps id, code and name, but only id has a setter.
     */
    public static class Info {

        private String id;
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
