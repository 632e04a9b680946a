/*
 * Wraps a success flag, a message and one ValueBean describing the pop-up. Nothing here converts
 * picSrc, so the reader must parse that string into PicBean objects itself.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * The pop-up shown on the home page; picSrc is a JSON list of PicBean.
 */
public class HomeDialogBean {

    private boolean state;
    private String message;
    private ValueBean value;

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

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * alterType is read-only through this class, with a getter and no setter. The class
         * assigns no meaning to any of its numeric values.
         */
        private int alterType;
        /** JSON list of PicBean */
        private String picSrc;
        private String picUrl;

        public int getAlterType() {
            return alterType;
        }

        public String getPicSrc() {
            return picSrc;
        }

        public void setPicSrc(String picSrc) {
            this.picSrc = picSrc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * No field in these classes has this type. It serves only as the element type when a reader
     * parses the picSrc string.
     */
    public static class PicBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
