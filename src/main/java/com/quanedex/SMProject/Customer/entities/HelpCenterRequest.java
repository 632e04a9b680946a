/*
 * Pairs two nested holders, PageBeanBean for paging and ParamsBean for the section id. A caller
 * builds each with its constructor and attaches it through the outer setters. The outer class
 * declares no constructor of its own, so both fields start null until set.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Query of the help center: a page and, for the questions, the section id.
 */
public class HelpCenterRequest {

    private PageBeanBean pageBean;
    private ParamsBean params;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class PageBeanBean {

        private int page;
        private int pageSize;
        private boolean isAll;

        /**
         * All three values are stored exactly as passed. When isAll is true, page and pageSize are
         * still kept rather than cleared.
         */
        public PageBeanBean(int page, int pageSize, boolean isAll) {
            this.page = page;
            this.pageSize = pageSize;
            this.isAll = isAll;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean isIsAll() {
            return isAll;
        }

        public void setIsAll(boolean isAll) {
            this.isAll = isAll;
        }
    }

    public static class ParamsBean {

        private String configId;

        /**
         * The id is kept as given, null included.
         */
        public ParamsBean(String configId) {
            this.configId = configId;
        }

        public String getConfigId() {
            return configId;
        }
    }
}
