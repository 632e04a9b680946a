/*
 * Describes one paged bill-history query: a PageBean with page number and size, and a list of
 * Query filters. Each filter is a property, an operation, a value and a relation. All three types
 * set their fields only in the constructor and expose no accessors, so a request is fixed once
 * built.
 */
package com.quanedex.SMProject.Customer.http.Requests;

import java.util.List;

public class BillHistoryReq {

    /**
     * pageBean : {"page":1,"pageSize":100}
     * querys : [{"property":"chargeTypeNameList","operation":"like","value":"","relation":"and"},{"property":"chargeCostDate","operation":"like","value":"2017-08","relation":"and"},{"property":"isPrePay","operation":"=","value":"-1","relation":"and"},{"property":"isPointPay","operation":"=","value":"-1","relation":"and"},{"property":"costType.userType[u_id]","operation":"=","value":"","relation":"and"}]
     */

    private PageBean pageBean;
    private List<Query> querys;

    public BillHistoryReq(PageBean pageBean, List<Query> querys) {
        this.pageBean = pageBean;
        this.querys = querys;
    }

    public static class PageBean {
        /**
         * page : 1
         * pageSize : 100
         */

        private int page;
        private int pageSize;

        /**
         * For example, new PageBean(2, 20) asks for page 2 with 20 entries per page; neither value
         * is range-checked.
         */
        public PageBean(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }
    }

    public static class Query {
        /**
         * property : chargeTypeNameList
         * operation : like
         * value :
         * relation : and
         */

        private String property;
        private String operation;
        private String value;
        private String relation;

        /**
         * Values are stored as given, with no check on the operation or relation text.
         */
        public Query(String property, String operation, String value, String relation) {
            this.property = property;
            this.operation = operation;
            this.value = value;
            this.relation = relation;
        }
    }
}
