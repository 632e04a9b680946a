/*
 * Models a reply that offers advance-payment periods: a state flag, a message, and month and year
 * options, each option a name paired with an int value. The outer class has getters only and no
 * constructor or setters, so its fields can only be filled by reflection; the two nested option
 * classes also have setters.
 */
package com.quanedex.SMProject.Customer.Activities.advancepay.bean;

import java.util.List;

/**
 * The periods that can be paid in advance, by month and by year.
 */
public class AdvPayTimeBean {

    private boolean state;
    private String message;
    private List<MonthBean> month;
    private List<YearBean> year;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<MonthBean> getMonth() {
        return month;
    }

    public List<YearBean> getYear() {
        return year;
    }

    /**
     * Month and year options have the same shape: a display name and an int value.
     */
    public static class MonthBean {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class YearBean {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
