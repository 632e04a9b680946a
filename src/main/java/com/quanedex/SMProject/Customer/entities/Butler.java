package com.quanedex.SMProject.Customer.entities;

/**
 * The butler of a project.
 */
public class Butler {

    private Info value;

    public Info getValue() {
        return value;
    }

    public void setValue(Info value) {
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
