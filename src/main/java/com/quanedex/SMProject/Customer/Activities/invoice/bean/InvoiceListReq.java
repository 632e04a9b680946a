/*
 * Request body for one page of titles: pageBean holds the paging and querys the filter list, which
 * has a setter but no getter.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.bean;

import java.util.List;

/**
 * Query for a page of invoice titles.
 */
public class InvoiceListReq {

    private PageBeanBean pageBean;
    private List<Object> querys;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBeanBean pageBean) {
        this.pageBean = pageBean;
    }

    public void setQuerys(List<Object> querys) {
        this.querys = querys;
    }

    public static class PageBeanBean {

        private int page;
        private int pageSize;
        private boolean isAll;

        /**
         * All three values are stored exactly as given, with no range checks, so a page or
         * pageSize of zero or less goes out unchanged.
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

        /**
         * Because the getter is named isIsAll, a getter-based serializer following the JavaBeans
         * rules sees a property isAll, which matches the field.
         */
        public boolean isIsAll() {
            return isAll;
        }

        public void setIsAll(boolean isAll) {
            this.isAll = isAll;
        }
    }
}
