/*
 * Serializable record for one repair report: building, company and member identifiers, reporter
 * name and phone, category and type code, description, images, state and a feedback address. Some
 * fields are declared between the accessors, but field position has no effect, and each getter and
 * setter simply reads or replaces one field. Images can be held both as a String array and as a
 * JSON string, and the class keeps the two apart.
 */
package com.belmevel.sdk.model.blk;

import java.io.Serializable;

public class RepairInfo implements Serializable {

    private String buildingPkno;
    private String companyPkno;
    private String inputTime;
    private String isdeleteFlag;
    /**
     * Its accessors are getTCode and setTCode. Under JavaBeans naming that yields a property
     * called TCode, because a name whose first two letters are capitals keeps its case, so
     * name-based mapping tools see that spelling rather than tCode.
     */
    private String tCode;
    private String reporter;

    public String getReporter() {
        return reporter;
    }

    public String getOwnermemPkno() {
        return ownermemPkno;
    }

    public void setOwnermemPkno(String ownermemPkno) {
        this.ownermemPkno = ownermemPkno;
    }

    /**
     * Separate from membersPkno further down; each has its own setter and neither is filled from
     * the other.
     */
    private String ownermemPkno;

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getReporterTel() {
        return reporterTel;
    }

    public void setReporterTel(String reporterTel) {
        this.reporterTel = reporterTel;
    }

    private String reporterTel;
    private String stateDesc;

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    private String cate;
    private String typeCode;
    private String describeContent;
    /**
     * setImageArray stores the caller's array and getImageArray returns it, so changing its
     * elements later also changes this record. imgsJsonStr is not updated from it.
     */
    private String[] imageArray;
    private String imgsJsonStr;
    /**
     * state and stateDesc are set separately; no description is derived from the state value here.
     */
    private String state;
    private String feedbackAddress;

    public String getDescribeContent() {
        return describeContent;
    }

    public void setDescribeContent(String describeContent) {
        this.describeContent = describeContent;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String[] getImageArray() {
        return imageArray;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public String getInputTime() {
        return inputTime;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public String getIsdeleteFlag() {
        return isdeleteFlag;
    }

    public void setIsdeleteFlag(String isdeleteFlag) {
        this.isdeleteFlag = isdeleteFlag;
    }

    public String getFeedbackAddress() {
        return feedbackAddress;
    }

    public void setFeedbackAddress(String feedbackAddress) {
        this.feedbackAddress = feedbackAddress;
    }

    public String getBuildingPkno() {
        return buildingPkno;
    }

    public void setBuildingPkno(String buildingPkno) {
        this.buildingPkno = buildingPkno;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getTCode() {
        return tCode;
    }

    public void setTCode(String tCode) {
        this.tCode = tCode;
    }

    public String getMembersPkno() {
        return membersPkno;
    }

    public void setMembersPkno(String membersPkno) {
        this.membersPkno = membersPkno;
    }

    private String membersPkno;

    public String getCompanyPkno() {
        return companyPkno;
    }

    public void setCompanyPkno(String companyPkno) {
        this.companyPkno = companyPkno;
    }

    public String getImgsJsonStr() {
        return imgsJsonStr;
    }

    public void setImgsJsonStr(String imgsJsonStr) {
        this.imgsJsonStr = imgsJsonStr;
    }
}
