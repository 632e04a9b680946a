/*
 * Wraps a reply whose data carries the play address of one camera; read it with
 * getData().getUrl(), and data may be null.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * The play address of a camera.
 */
public class TianyanUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
