/*
 * A plain data holder for an appraisal record, with fourteen private fields, each with a matching
 * getter and setter and no logic in between. Ratings are kept as strings next to their free-text
 * content fields, and the date is held as a raw long. Numeric fields read 0 and string fields null
 * until they are set, so a getter cannot tell an unset value from an explicit 0.
 */
package com.quanedex.SMProject.Customer.entities;

public class Appraise {

    private String id;
    /**
     * A plain int, so an absent value and an explicit 0 look the same to callers.
     */
    private int enabledFlag;
    private int type;
    private String bizId;
    private String procInsId;
    private String procDefKey;
    /**
     * Held as a String rather than a number, so any numeric use requires parsing by the caller.
     */
    private String serviceAppraise;
    private String expertiseAppraise;
    private String content;
    /**
     * A raw long with no unit conversion or formatting here; it reads 0 when never set.
     */
    private long appraiseDate;
    private String attachment;
    private String handleResult;
    /**
     * The text that goes with serviceAppraise, just as expertiseAppraiseContent goes with
     * expertiseAppraise.
     */
    private String serviceAppraiseContent;
    private String expertiseAppraiseContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public void setProcDefKey(String procDefKey) {
        this.procDefKey = procDefKey;
    }

    public String getServiceAppraise() {
        return serviceAppraise;
    }

    public void setServiceAppraise(String serviceAppraise) {
        this.serviceAppraise = serviceAppraise;
    }

    public String getExpertiseAppraise() {
        return expertiseAppraise;
    }

    public void setExpertiseAppraise(String expertiseAppraise) {
        this.expertiseAppraise = expertiseAppraise;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAppraiseDate() {
        return appraiseDate;
    }

    public void setAppraiseDate(long appraiseDate) {
        this.appraiseDate = appraiseDate;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getServiceAppraiseContent() {
        return serviceAppraiseContent;
    }

    public void setServiceAppraiseContent(String serviceAppraiseContent) {
        this.serviceAppraiseContent = serviceAppraiseContent;
    }

    public String getExpertiseAppraiseContent() {
        return expertiseAppraiseContent;
    }

    public void setExpertiseAppraiseContent(String expertiseAppraiseContent) {
        this.expertiseAppraiseContent = expertiseAppraiseContent;
    }
}
