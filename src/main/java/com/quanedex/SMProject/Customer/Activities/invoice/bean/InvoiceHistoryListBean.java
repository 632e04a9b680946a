/*
 * Holds one page of invoice history records. The top-level class is an envelope with a code, a
 * message and a DataBean, and the DataBean's rows list is what the list base class receives
 * through getDataList. DataBean carries the paging counters next to the rows, and each RowsBean is
 * one record made of plain fields with matching getters and setters. Every class here only stores
 * what its setters are given: no field is checked, defaulted or derived from another, so rowTotal
 * and the size of rows can disagree if the source disagrees.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.bean;

import com.quanedex.SMProject.Customer.bases.BaseListDataBean;

import java.util.List;

/**
 * Extends BaseListDataBean so that list code can ask any response of this shape for its items
 * without knowing the nesting; the getDataList override below is the only link between the two.
 */
public class InvoiceHistoryListBean extends BaseListDataBean {

    /**
     * Status value stored as set; nothing in this class reads it, and getDataList does not check
     * it before returning the rows.
     */
    private int code;
    /**
     * Typed Object, so it holds whatever value is set, a string or null alike, and a reader must
     * check its runtime type before casting.
     */
    private Object msg;
    /**
     * Null until setData is called, and getDataList cannot work until it is set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The raw List return type drops the RowsBean element type, so callers get untyped elements
     * and must cast each one back.
     */
    @Override
    public List getDataList() {
        // Returns the same list reference that DataBean holds, not a copy, so changes made through
        // the returned list also show in getRows. If data was never set, this throws
        // NullPointerException; if data is set but rows is not, it returns null.
        return getData().getRows();
    }

    /**
     * Page wrapper that pairs the paging counters with the rows of the current page.
     */
    public static class DataBean {

        /**
         * The four paging ints are stored independently and each defaults to 0. None is computed
         * from the others here: with rowTotal 45 and pageSize 20, pageTotal is 3 only if 3 is what
         * was set.
         */
        private int page;
        private int pageSize;
        private int rowTotal;
        private int pageTotal;
        /**
         * Rows of this page. The list stays null until setRows is called, and getDataList hands
         * out this same reference.
         */
        private List<RowsBean> rows;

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

        public int getRowTotal() {
            return rowTotal;
        }

        public void setRowTotal(int rowTotal) {
            this.rowTotal = rowTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One history record. Every field keeps exactly the type declared below, with no parsing
         * between types, so ids stay strings and the two goods totals stay doubles.
         */
        public static class RowsBean {

            private String id;
            private String invoiceId;
            private String invoiceTitleType;
            private String invoiceTitle;
            private String invoiceUrl;
            private String divideId;
            private String invoicesCode;
            private String invoiceNo;
            private String enterId;
            /**
             * enterTime and useTime are longs stored as given, 0 when never set; no unit or
             * conversion is applied in this class.
             */
            private long enterTime;
            /**
             * useId, wasteId and wasteTime are Object, unlike enterId and useTime. They can hold
             * null or any value and need a type check before use.
             */
            private Object useId;
            private long useTime;
            private Object wasteId;
            private Object wasteTime;
            /**
             * Each int code here (preDivide, divideType, divideStatus, sourceFrom) sits beside an
             * Object field with a Str suffix. The two are set separately, and nothing keeps them
             * in step.
             */
            private int preDivide;
            private Object preDivideStr;
            private int divideType;
            private Object divideTypeStr;
            private int divideStatus;
            private Object divideStatusStr;
            private int sourceFrom;
            private Object sourceFromStr;
            private Object invoiceTerminalCode;
            private String sfReceiptGuid;
            private String blueRedType;
            private Object houseInnerName;
            /**
             * These totals are doubles, so amounts carry binary rounding: 0.1 plus 0.2 gives
             * 0.30000000000000004. That matters if values are summed or compared for equality.
             */
            private double goodsTotalPriceTax;
            private double goodsTotalPrice;
            /**
             * Unlike the two double totals beside it, this is Object, so it cannot be added to
             * them until its type is checked and converted.
             */
            private Object goodsTotalTax;
            private String remark;
            private Object redInfoNo;
            private String invoicesType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(String invoiceId) {
                this.invoiceId = invoiceId;
            }

            public String getInvoiceTitleType() {
                return invoiceTitleType;
            }

            public void setInvoiceTitleType(String invoiceTitleType) {
                this.invoiceTitleType = invoiceTitleType;
            }

            public String getInvoiceTitle() {
                return invoiceTitle;
            }

            public void setInvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public String getInvoiceUrl() {
                return invoiceUrl;
            }

            public void setInvoiceUrl(String invoiceUrl) {
                this.invoiceUrl = invoiceUrl;
            }

            public String getDivideId() {
                return divideId;
            }

            public void setDivideId(String divideId) {
                this.divideId = divideId;
            }

            public String getInvoicesCode() {
                return invoicesCode;
            }

            public void setInvoicesCode(String invoicesCode) {
                this.invoicesCode = invoicesCode;
            }

            public String getInvoiceNo() {
                return invoiceNo;
            }

            public void setInvoiceNo(String invoiceNo) {
                this.invoiceNo = invoiceNo;
            }

            public String getEnterId() {
                return enterId;
            }

            public void setEnterId(String enterId) {
                this.enterId = enterId;
            }

            public long getEnterTime() {
                return enterTime;
            }

            public void setEnterTime(long enterTime) {
                this.enterTime = enterTime;
            }

            public Object getUseId() {
                return useId;
            }

            public void setUseId(Object useId) {
                this.useId = useId;
            }

            public long getUseTime() {
                return useTime;
            }

            public void setUseTime(long useTime) {
                this.useTime = useTime;
            }

            public Object getWasteId() {
                return wasteId;
            }

            public void setWasteId(Object wasteId) {
                this.wasteId = wasteId;
            }

            public Object getWasteTime() {
                return wasteTime;
            }

            public void setWasteTime(Object wasteTime) {
                this.wasteTime = wasteTime;
            }

            public int getPreDivide() {
                return preDivide;
            }

            public void setPreDivide(int preDivide) {
                this.preDivide = preDivide;
            }

            public Object getPreDivideStr() {
                return preDivideStr;
            }

            public void setPreDivideStr(Object preDivideStr) {
                this.preDivideStr = preDivideStr;
            }

            public int getDivideType() {
                return divideType;
            }

            public void setDivideType(int divideType) {
                this.divideType = divideType;
            }

            public Object getDivideTypeStr() {
                return divideTypeStr;
            }

            public void setDivideTypeStr(Object divideTypeStr) {
                this.divideTypeStr = divideTypeStr;
            }

            public int getDivideStatus() {
                return divideStatus;
            }

            public void setDivideStatus(int divideStatus) {
                this.divideStatus = divideStatus;
            }

            public Object getDivideStatusStr() {
                return divideStatusStr;
            }

            public void setDivideStatusStr(Object divideStatusStr) {
                this.divideStatusStr = divideStatusStr;
            }

            public int getSourceFrom() {
                return sourceFrom;
            }

            public void setSourceFrom(int sourceFrom) {
                this.sourceFrom = sourceFrom;
            }

            public Object getSourceFromStr() {
                return sourceFromStr;
            }

            public void setSourceFromStr(Object sourceFromStr) {
                this.sourceFromStr = sourceFromStr;
            }

            public Object getInvoiceTerminalCode() {
                return invoiceTerminalCode;
            }

            public void setInvoiceTerminalCode(Object invoiceTerminalCode) {
                this.invoiceTerminalCode = invoiceTerminalCode;
            }

            public String getSfReceiptGuid() {
                return sfReceiptGuid;
            }

            public void setSfReceiptGuid(String sfReceiptGuid) {
                this.sfReceiptGuid = sfReceiptGuid;
            }

            public String getBlueRedType() {
                return blueRedType;
            }

            public void setBlueRedType(String blueRedType) {
                this.blueRedType = blueRedType;
            }

            public Object getHouseInnerName() {
                return houseInnerName;
            }

            public void setHouseInnerName(Object houseInnerName) {
                this.houseInnerName = houseInnerName;
            }

            public double getGoodsTotalPriceTax() {
                return goodsTotalPriceTax;
            }

            public void setGoodsTotalPriceTax(double goodsTotalPriceTax) {
                this.goodsTotalPriceTax = goodsTotalPriceTax;
            }

            public double getGoodsTotalPrice() {
                return goodsTotalPrice;
            }

            public void setGoodsTotalPrice(double goodsTotalPrice) {
                this.goodsTotalPrice = goodsTotalPrice;
            }

            public Object getGoodsTotalTax() {
                return goodsTotalTax;
            }

            public void setGoodsTotalTax(Object goodsTotalTax) {
                this.goodsTotalTax = goodsTotalTax;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns the stored Object unchanged, or null if it was never set.
             */
            public Object getRedInfoNo() {
                return redInfoNo;
            }

            public void setRedInfoNo(Object redInfoNo) {
                this.redInfoNo = redInfoNo;
            }

            public String getInvoicesType() {
                return invoicesType;
            }

            public void setInvoicesType(String invoicesType) {
                this.invoicesType = invoicesType;
            }
        }
    }
}
