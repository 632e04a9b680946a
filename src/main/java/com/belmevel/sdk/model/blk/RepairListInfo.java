/*
 * Holds one repair order: its number and identifier, category, reporter and repairer details,
 * problem text, status, several dates, estimated and paid amounts, rankings with a review, refusal
 * and abort reasons, a read marker, image URLs and a list of RepairProcess steps. Every value is a
 * String except the step list, and each accessor reads or replaces one field without checks.
 * Because the class and RepairProcess are both Serializable, a whole order, steps included, can be
 * serialized as one object graph.
 */
package com.belmevel.sdk.model.blk;

import java.io.Serializable;
import java.util.List;

public class RepairListInfo implements Serializable {

    private String repairNumber;
    private String repairPkno;
    private String cate;
    private String repairFor;
    /**
     * The five date fields (create, expected, complete, fixed, appointment) are plain Strings and
     * nothing here parses them. Comparing them as dates needs callers to parse them with the
     * pattern that produced them, since text order matches date order only for fixed-width,
     * year-first patterns; for example, "9/1" sorts after "10/1".
     */
    private String createDatetimeFormattedStr;
    private String expectedDateFormattedStr;
    private String completeDatetimeFormattedStr;
    private String reporter;
    private String reporterTel;
    private String repairerName;
    private String repairerTel;
    private String problemDesc;
    /**
     * recordStatus and recordStatusStr are independent fields; setting one leaves the other
     * unchanged, so callers updating status must set both to keep them consistent.
     */
    private String recordStatus;
    private String recordStatusStr;
    /**
     * Amounts such as estimateRepairAmount and paymentAmount are Strings, so no number format,
     * sign or scale is enforced. Parse them, for example with BigDecimal, before any arithmetic.
     */
    private String estimateRepairAmount;
    private String fixedDateFormattedStr;
    private String appointmentDateFormattedStr;
    private String refuseReason;
    private String paymentAmount;
    private String paymentType;
    private String paymentStatus;
    /**
     * The four ranking values are separate strings; ranking is not computed here from
     * responseRanking, mannerRanking and qualityRanking.
     */
    private String ranking;
    private String responseRanking;
    private String mannerRanking;
    private String qualityRanking;
    private String review;
    private String abortRepairReason;
    /**
     * A String rather than a boolean, so callers test it by comparing text values.
     */
    private String readed;

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    /**
     * Null until set. The setter keeps the caller's list and the getter returns that same list, so
     * appending through either reference changes this order's steps. Serializing needs a
     * serializable list implementation.
     */
    private List<RepairProcess> repairProcessList;


    /**
     * Each image field is one String rather than a collection; any splitting into several URLs is
     * left to callers.
     */
    private String imgsUrl;
    private String reviewImgsUrl;

    public String getAbortRepairReason() {
        return abortRepairReason;
    }

    public void setAbortRepairReason(String abortRepairReason) {
        this.abortRepairReason = abortRepairReason;
    }

    public String getRepairNumber() {
        return repairNumber;
    }

    public void setRepairNumber(String repairNumber) {
        this.repairNumber = repairNumber;
    }

    public String getRepairPkno() {
        return repairPkno;
    }

    public void setRepairPkno(String repairPkno) {
        this.repairPkno = repairPkno;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getRepairFor() {
        return repairFor;
    }

    public void setRepairFor(String repairFor) {
        this.repairFor = repairFor;
    }

    public String getCreateDatetimeFormattedStr() {
        return createDatetimeFormattedStr;
    }

    public void setCreateDatetimeFormattedStr(String createDatetimeFormattedStr) {
        this.createDatetimeFormattedStr = createDatetimeFormattedStr;
    }

    public String getExpectedDateFormattedStr() {
        return expectedDateFormattedStr;
    }

    public void setExpectedDateFormattedStr(String expectedDateFormattedStr) {
        this.expectedDateFormattedStr = expectedDateFormattedStr;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getReporterTel() {
        return reporterTel;
    }

    public void setReporterTel(String reporterTel) {
        this.reporterTel = reporterTel;
    }

    public String getRepairerTel() {
        return repairerTel;
    }

    public void setRepairerTel(String repairerTel) {
        this.repairerTel = repairerTel;
    }



    public String getImgsUrl() {
        return imgsUrl;
    }

    public void setImgsUrl(String imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    public String getReviewImgsUrl() {
        return reviewImgsUrl;
    }

    public void setReviewImgsUrl(String reviewImgsUrl) {
        this.reviewImgsUrl = reviewImgsUrl;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getRecordStatusStr() {
        return recordStatusStr;
    }

    public void setRecordStatusStr(String recordStatusStr) {
        this.recordStatusStr = recordStatusStr;
    }

    public String getFixedDateFormattedStr() {
        return fixedDateFormattedStr;
    }

    public void setFixedDateFormattedStr(String fixedDateFormattedStr) {
        this.fixedDateFormattedStr = fixedDateFormattedStr;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getResponseRanking() {
        return responseRanking;
    }

    public void setResponseRanking(String responseRanking) {
        this.responseRanking = responseRanking;
    }

    public String getMannerRanking() {
        return mannerRanking;
    }

    public void setMannerRanking(String mannerRanking) {
        this.mannerRanking = mannerRanking;
    }

    public String getQualityRanking() {
        return qualityRanking;
    }

    public void setQualityRanking(String qualityRanking) {
        this.qualityRanking = qualityRanking;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }


    public String getCompleteDatetimeFormattedStr() {
        return completeDatetimeFormattedStr;
    }

    public void setCompleteDatetimeFormattedStr(String completeDatetimeFormattedStr) {
        this.completeDatetimeFormattedStr = completeDatetimeFormattedStr;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public String getEstimateRepairAmount() {
        return estimateRepairAmount;
    }

    public void setEstimateRepairAmount(String estimateRepairAmount) {
        this.estimateRepairAmount = estimateRepairAmount;
    }

    public String getAppointmentDateFormattedStr() {
        return appointmentDateFormattedStr;
    }

    public void setAppointmentDateFormattedStr(String appointmentDateFormattedStr) {
        this.appointmentDateFormattedStr = appointmentDateFormattedStr;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public List<RepairProcess> getRepairProcessList() {
        return repairProcessList;
    }

    public void setRepairProcessList(List<RepairProcess> repairProcessList) {
        this.repairProcessList = repairProcessList;
    }

    /**
     * Static nested, so a step holds no reference to an enclosing RepairListInfo and can be built
     * and serialized on its own. Each step carries a description, a creation time string and an
     * additional text.
     */
    public static class RepairProcess implements Serializable {

        private String processDesc;
        private String createTime;
        private String additional;

        public String getProcessDesc() {
            return processDesc;
        }

        public void setProcessDesc(String processDesc) {
            this.processDesc = processDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }
    }

}
