/*
 * Holds a ValueBean with a bindHouse flag and a userList of SubBean staff entries. Each entry is a
 * full name and a photo string.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * The property staff of the houses of the user.
 */
public class PMList {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * Neither field has a setter. bindHouse defaults to false and userList to null when never
         * assigned, so readers of the list should allow for null.
         */
        private boolean bindHouse;
        private List<SubBean> userList;

        public boolean isBindHouse() {
            return bindHouse;
        }

        public List<SubBean> getUserList() {
            return userList;
        }

        public static class SubBean {

            private String fullName;
            private String photo;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
