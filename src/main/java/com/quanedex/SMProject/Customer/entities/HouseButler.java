/*
 * Holds a list of Info records, one per butler. Each record gives a full name and a mobile number
 * as plain strings, with no format checks.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * The butlers (house keepers) of some houses.
 */
public class HouseButler {

    /**
     * setValue stores the given list reference and getValue returns that same reference, so
     * changes made through either are shared.
     */
    private List<Info> value;

    public List<Info> getValue() {
        return value;
    }

    public void setValue(List<Info> value) {
        this.value = value;
    }

    public static class Info {

        private String fullname;
        private String mobile;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
