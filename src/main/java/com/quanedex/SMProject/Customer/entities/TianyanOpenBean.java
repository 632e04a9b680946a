package com.quanedex.SMProject.Customer.entities;

/**
 * Whether the camera service is open in a project.
 */
public class TianyanOpenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean isopen;

        public boolean isIsopen() {
            return isopen;
        }
    }
}
