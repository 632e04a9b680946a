/*
 * Request body for generic list queries. The public pageBean turns paging on, and querys and
 * sorter hold filter and ordering clauses that Gson writes in list order.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

/**
 * 通用列表查询：分页、查询条件和排序。
 * 例如 {"pageBean":{"page":1,"pageSize":10,"showTotal":true},
 * "querys":[{"property":"bx_user_id","operation":"EQUAL","value":"1","relation":"AND"}],
 * "sorter":[{"direction":"DESC","property":"bx_time"}]}
 */
public class QueryReq {
    /** 不分页时为 null */
    public PageItem pageBean;
    /**
     * Clauses are sent in list order; each one's relation decides how it joins the others.
     */
    private List<QueryItem> querys;
    /**
     * The JSON key is sorter, in the singular, so renaming the field would change the request.
     */
    private List<SorterItem> sorter;

    public void setQuerys(List<QueryItem> querys) {
        this.querys = querys;
    }

    public void setSorter(List<SorterItem> sorter) {
        this.sorter = sorter;
    }

    public static class PageItem {
        private int page;
        private int pageSize;
        private boolean showTotal;

        /**
         * showTotal asks the server to include the total count.
         */
        public PageItem(int page, int pageSize, boolean showTotal) {
            this.page = page;
            this.pageSize = pageSize;
            this.showTotal = showTotal;
        }
    }

    public static class QueryItem {
        private String property;
        /** EQUAL、NOT_EQUAL、LIKE、IN 等 */
        private String operation;
        /** 字符串，IN 时为字符串列表 */
        private Object value;
        /**
         * A join word such as AND, sent as text with no check here.
         */
        private String relation;

        /**
         * The value is stored as given; Gson writes a String as a string and a List as an array.
         */
        public QueryItem(String property, String operation, Object value, String relation) {
            this.property = property;
            this.operation = operation;
            this.value = value;
            this.relation = relation;
        }
    }

    public static class SorterItem {
        /** ASC 或 DESC */
        private String direction;
        private String property;

        public SorterItem(String direction, String property) {
            this.direction = direction;
            this.property = property;
        }
    }
}
