/*
 * Wraps a reply whose data holds a list of region strings; getData and getBlocks return null when
 * the reply lacks them.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * Regions for the camera service.
 */
public class TianyanBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> blocks;

        public List<String> getBlocks() {
            return blocks;
        }
    }
}
