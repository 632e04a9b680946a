/*
 * Holds one page of records: the counters page, pageSize, rowTotal and pageTotal sit beside the
 * list of RowsBean rows for that page. Each RowsBean is a flat record with a getter and setter per
 * field. Many of its fields are typed Object, so callers must check the runtime type and cast
 * before use, while the rest are String, int, long, double or a wildcard list. The only accessor
 * with logic is getIncomeId, which turns a null or empty value into "". Primitive fields read 0
 * and reference fields null when never set.
 */
package com.quanedex.SMProject.Customer.entities;

import android.text.TextUtils;

import java.util.List;

/**
 * 自动预缴申请记录 bean
 */

public class AutopayHistoryRecBean {

    /**
     * Stored as given, with no range check; whether numbering starts at 0 or 1 is not fixed by
     * this class.
     */
    private int page;
    private int pageSize;
    /**
     * Counts rows across all pages, while rows holds only the current page. Nothing here keeps
     * pageTotal consistent with it; for example rowTotal 45 with pageSize 20 would imply 3 pages
     * only if the setter is given 3.
     */
    private int rowTotal;
    private int pageTotal;
    /**
     * Null until setRows is called. The getter hands back this same list object, so changes made
     * through it show up in the bean.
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
     * One record of the page. The fields are independent; no getter derives one field from
     * another.
     */
    public static class RowsBean {

        /**
         * page, pageSize and rowNumber repeat paging data on each row; rowNumber is stored, not
         * computed from the row's position in the list.
         */
        private int page;
        private int pageSize;
        private int rowNumber;
        private String incomeId;
        /**
         * Like the other Object fields, this takes whatever value is assigned and returns it
         * uncast, so a caller expecting a String or a number must use instanceof before casting.
         */
        private Object feeId;
        private Object invoiceFpNumber;
        private Object invoiceSjNumber;
        /**
         * A double, so sums of many amounts can pick up binary rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double amount;
        private Object goodsTotalPrice;
        private Object goodsTotalTax;
        private String feeItemId;
        private String feeItemName;
        private Object depositId;
        /**
         * payMode is a String while payModeStr next to it is an Object, so the two are handled
         * differently by callers.
         */
        private String payMode;
        /**
         * A raw long that reads 0 when unset; this class applies no time unit or formatting.
         */
        private long payDatetime;
        /**
         * An int code whose text form, if any, is in the separate Object field backStateStr; the
         * two are not linked here.
         */
        private int backState;
        /**
         * fiscalPeriod and feeFiscalPeriod are separate ints, both 0 when unset; neither is
         * derived from the other.
         */
        private int fiscalPeriod;
        private Object yearMonthPeriod;
        private Object feeState;
        private Object lateAmount;
        private Object totalIncomeAmount;
        private Object feeAmount;
        private Object enabledFlag;
        private Object divideId;
        private Object divideName;
        private Object buildingName;
        private Object unitCode;
        private Object houseCode;
        private Object houseInnerName;
        private Object proprietor;
        private Object shouldPayStartDate;
        private Object shouldPyEndDate;
        private Object clientType;
        private Object clientName;
        private Object telphone;
        private String createdUserId;
        private String createdUserName;
        private Object approveState;
        private Object rejectReason;
        private Object houseInfoStr;
        private Object ticketNo;
        private Object payModeStr;
        private Object clientTypeStr;
        private Object backStateStr;
        private Object approveStateStr;
        private int feeFiscalPeriod;
        private Object sourceId;
        private Object sourceType;
        private Object startDate;
        private Object endDate;
        private String houseId;
        private Object parkingName;
        /**
         * divideStatus and divideType are plain ints, unlike divideId and divideName, which are
         * Objects.
         */
        private int divideStatus;
        private int divideType;
        private Object meterName;
        private String id;
        private Object deleted;
        /**
         * With the wildcard type, elements can only be read as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> clientList;

        public int getDivideStatus() {
            return divideStatus;
        }

        public void setDivideStatus(int divideStatus) {
            this.divideStatus = divideStatus;
        }

        public int getDivideType() {
            return divideType;
        }

        public void setDivideType(int divideType) {
            this.divideType = divideType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so the result is never null: a null
         * field returns "", an empty field returns "", and any other value is returned unchanged.
         */
        public String getIncomeId() {
            if(TextUtils.isEmpty(incomeId)){
                return "";
            }
            return incomeId;
        }

        /**
         * Stores the value as given, null included; the empty-string fallback applies only when
         * reading, so the field itself can still be null.
         */
        public void setIncomeId(String incomeId) {
            this.incomeId = incomeId;
        }

        public Object getFeeId() {
            return feeId;
        }

        public void setFeeId(Object feeId) {
            this.feeId = feeId;
        }

        public Object getInvoiceFpNumber() {
            return invoiceFpNumber;
        }

        public void setInvoiceFpNumber(Object invoiceFpNumber) {
            this.invoiceFpNumber = invoiceFpNumber;
        }

        public Object getInvoiceSjNumber() {
            return invoiceSjNumber;
        }

        public void setInvoiceSjNumber(Object invoiceSjNumber) {
            this.invoiceSjNumber = invoiceSjNumber;
        }

        /**
         * Returns 0.0 when never set, so a missing amount reads the same as a zero amount.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public Object getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(Object goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public Object getGoodsTotalTax() {
            return goodsTotalTax;
        }

        public void setGoodsTotalTax(Object goodsTotalTax) {
            this.goodsTotalTax = goodsTotalTax;
        }

        public String getFeeItemId() {
            return feeItemId;
        }

        public void setFeeItemId(String feeItemId) {
            this.feeItemId = feeItemId;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        public void setFeeItemName(String feeItemName) {
            this.feeItemName = feeItemName;
        }

        public Object getDepositId() {
            return depositId;
        }

        public void setDepositId(Object depositId) {
            this.depositId = depositId;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        /**
         * Returns 0 when never set, which callers formatting it as a time would show as the epoch.
         */
        public long getPayDatetime() {
            return payDatetime;
        }

        public void setPayDatetime(long payDatetime) {
            this.payDatetime = payDatetime;
        }

        public int getBackState() {
            return backState;
        }

        public void setBackState(int backState) {
            this.backState = backState;
        }

        public int getFiscalPeriod() {
            return fiscalPeriod;
        }

        public void setFiscalPeriod(int fiscalPeriod) {
            this.fiscalPeriod = fiscalPeriod;
        }

        public Object getYearMonthPeriod() {
            return yearMonthPeriod;
        }

        public void setYearMonthPeriod(Object yearMonthPeriod) {
            this.yearMonthPeriod = yearMonthPeriod;
        }

        public Object getFeeState() {
            return feeState;
        }

        public void setFeeState(Object feeState) {
            this.feeState = feeState;
        }

        public Object getLateAmount() {
            return lateAmount;
        }

        public void setLateAmount(Object lateAmount) {
            this.lateAmount = lateAmount;
        }

        public Object getTotalIncomeAmount() {
            return totalIncomeAmount;
        }

        public void setTotalIncomeAmount(Object totalIncomeAmount) {
            this.totalIncomeAmount = totalIncomeAmount;
        }

        public Object getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(Object feeAmount) {
            this.feeAmount = feeAmount;
        }

        /**
         * Here enabledFlag is an Object, whereas Appraise keeps a field of the same name as an
         * int.
         */
        public Object getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(Object enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

        public Object getDivideId() {
            return divideId;
        }

        public void setDivideId(Object divideId) {
            this.divideId = divideId;
        }

        public Object getDivideName() {
            return divideName;
        }

        public void setDivideName(Object divideName) {
            this.divideName = divideName;
        }

        public Object getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(Object buildingName) {
            this.buildingName = buildingName;
        }

        public Object getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(Object unitCode) {
            this.unitCode = unitCode;
        }

        public Object getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(Object houseCode) {
            this.houseCode = houseCode;
        }

        public Object getHouseInnerName() {
            return houseInnerName;
        }

        public void setHouseInnerName(Object houseInnerName) {
            this.houseInnerName = houseInnerName;
        }

        public Object getProprietor() {
            return proprietor;
        }

        public void setProprietor(Object proprietor) {
            this.proprietor = proprietor;
        }

        public Object getShouldPayStartDate() {
            return shouldPayStartDate;
        }

        public void setShouldPayStartDate(Object shouldPayStartDate) {
            this.shouldPayStartDate = shouldPayStartDate;
        }

        public Object getShouldPyEndDate() {
            return shouldPyEndDate;
        }

        public void setShouldPyEndDate(Object shouldPyEndDate) {
            this.shouldPyEndDate = shouldPyEndDate;
        }

        public Object getClientType() {
            return clientType;
        }

        public void setClientType(Object clientType) {
            this.clientType = clientType;
        }

        public Object getClientName() {
            return clientName;
        }

        public void setClientName(Object clientName) {
            this.clientName = clientName;
        }

        public Object getTelphone() {
            return telphone;
        }

        public void setTelphone(Object telphone) {
            this.telphone = telphone;
        }

        /**
         * createdUserId and createdUserName are Strings and may be null, unlike incomeId, which
         * never comes back null.
         */
        public String getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public String getCreatedUserName() {
            return createdUserName;
        }

        public void setCreatedUserName(String createdUserName) {
            this.createdUserName = createdUserName;
        }

        public Object getApproveState() {
            return approveState;
        }

        public void setApproveState(Object approveState) {
            this.approveState = approveState;
        }

        public Object getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        public Object getHouseInfoStr() {
            return houseInfoStr;
        }

        public void setHouseInfoStr(Object houseInfoStr) {
            this.houseInfoStr = houseInfoStr;
        }

        public Object getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(Object ticketNo) {
            this.ticketNo = ticketNo;
        }

        public Object getPayModeStr() {
            return payModeStr;
        }

        public void setPayModeStr(Object payModeStr) {
            this.payModeStr = payModeStr;
        }

        public Object getClientTypeStr() {
            return clientTypeStr;
        }

        public void setClientTypeStr(Object clientTypeStr) {
            this.clientTypeStr = clientTypeStr;
        }

        public Object getBackStateStr() {
            return backStateStr;
        }

        public void setBackStateStr(Object backStateStr) {
            this.backStateStr = backStateStr;
        }

        public Object getApproveStateStr() {
            return approveStateStr;
        }

        public void setApproveStateStr(Object approveStateStr) {
            this.approveStateStr = approveStateStr;
        }

        public int getFeeFiscalPeriod() {
            return feeFiscalPeriod;
        }

        public void setFeeFiscalPeriod(int feeFiscalPeriod) {
            this.feeFiscalPeriod = feeFiscalPeriod;
        }

        public Object getSourceId() {
            return sourceId;
        }

        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public Object getParkingName() {
            return parkingName;
        }

        public void setParkingName(Object parkingName) {
            this.parkingName = parkingName;
        }

        public Object getMeterName() {
            return meterName;
        }

        public void setMeterName(Object meterName) {
            this.meterName = meterName;
        }

        public Object getDeleted() {
            return deleted;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        /**
         * Returns the same list object that was set, or null if none was set.
         */
        public List<?> getClientList() {
            return clientList;
        }

        public void setClientList(List<?> clientList) {
            this.clientList = clientList;
        }
    }
}
