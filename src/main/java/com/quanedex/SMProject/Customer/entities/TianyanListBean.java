/*
 * Wraps a reply that lists cameras, each with a display name, an index code and a selection flag
 * kept as a string. Only the flag has a setter, so the screen can mark entries while the name and
 * code stay as they were received.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Cameras of a project.
 */
public class TianyanListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cameraName;
        private String cameraIndexCode;
        /** "1" when chosen on the screen */
        private String isSelect;

        public String getCameraName() {
            return cameraName;
        }

        public String getCameraIndexCode() {
            return cameraIndexCode;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
