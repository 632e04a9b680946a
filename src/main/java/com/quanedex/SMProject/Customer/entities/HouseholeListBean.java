/*
 * Carries a state flag, a message and a list of ValueBean members. Each member has an id, names, a
 * photo string and a relation label. account, encryptionAccount and relation can be read but not
 * set through this class.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * The household members of a house.
 */
public class HouseholeListBean {

    private boolean state;
    private String message;
    private List<ValueBean> value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String account;
        private String id;
        /**
         * Kept beside the plain account as a separate opaque string. Neither value is derived from
         * the other here.
         */
        private String encryptionAccount;
        private String fullName;
        private String photo;
        /**
         * Free text; this class enforces no set of allowed values.
         */
        private String relation;

        public String getAccount() {
            return account;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEncryptionAccount() {
            return encryptionAccount;
        }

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

        public String getRelation() {
            return relation;
        }
    }
}
