/*
 * Lists configurable pages. Each ValueBean names a page, gives the link text and, nested in
 * ItemPathInfoBean, the path to open.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * The configurable pages of the app.
 */
public class DynamicUrlBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String page;
        /** the name of the link */
        private String content;
        /**
         * May be null, and getItemPathInfo().getPath() then throws, so callers check it first.
         */
        private ItemPathInfoBean itemPathInfo;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getContent() {
            return content;
        }

        public ItemPathInfoBean getItemPathInfo() {
            return itemPathInfo;
        }

        public static class ItemPathInfoBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
