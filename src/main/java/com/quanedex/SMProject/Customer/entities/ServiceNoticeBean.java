/*
 * Holds a server reply that lists notices: state and message report the outcome, and value carries
 * the notices, each with an id, a type and a title. The class has getters and setters only and
 * never checks state before value is read, so a caller must handle a null list.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Notices of a project.
 */
public class ServiceNoticeBean {

    private boolean state;
    private String message;
    /**
     * Stays null until it is set or filled from a reply that carries the list.
     */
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

        private int id;
        /** 1 and 2 open different pages */
        private int type;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
