/*
 * Request body for a paged payment-history query. Callers build a PageBean and a Params object,
 * and Gson writes them as two nested objects.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 缴费历史（v3）查询：分页与条件。
 */
public class BillHistoryReqV3 {
    /**
     * This field name becomes the JSON key pageBean, so renaming it changes what the server
     * receives.
     */
    private PageBean pageBean;
    private Params params;

    public BillHistoryReqV3(PageBean pageBean, Params params) {
        this.pageBean = pageBean;
        this.params = params;
    }

    public static class PageBean {
        /**
         * Set only through the constructor. Both values are always sent, as 0 if given 0.
         */
        private int page;
        private int pageSize;

        public PageBean(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }
    }

    public static class Params {
        private String userId;
        /**
         * A single String, not a list. Any joining of several names must be done by the caller
         * before setting it.
         */
        private String chargeTypeNameList;
        /**
         * A String, so this class fits text searches; BillHistoryReqV3Inter sends the same query
         * with a numeric keyword.
         */
        private String keywords;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setChargeTypeNameList(String chargeTypeNameList) {
            this.chargeTypeNameList = chargeTypeNameList;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
