/*
 * Holds a result code and a list of shop categories, each with an id and a name. Check code before
 * reading value, which stays null when none was filled.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Shop categories (code 200 on success).
 */
public class GoodsCategoryBean {

    private int code;
    /**
     * The list reference is stored and returned as it is, so changes through getValue() are
     * shared.
     */
    private List<ValueBean> value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
