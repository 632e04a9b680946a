/*
 * Carries an appraisal of a handled case: ids for the business record, process instance and
 * process definition key, plus separate service and expertise ratings, each with its own text. It
 * also holds a handling result, free-form content and an optional attachment. The constructor
 * fills everything except the attachment, which stays null until setAttachment is called. Every
 * field can be replaced afterwards through its setter.
 */
package com.quanedex.SMProject.Customer.http.Requests;

public class AppraiseReq {
    private String bizId, procInsId,procDefKey,serviceAppraise,expertiseAppraise,handleResult,serviceAppraiseContent,
            expertiseAppraiseContent,attachment;
    private String content;
    /**
     * All nine arguments are positional strings, so swapping two compiles silently. The order is
     * bizId, procInsId, procDefKey, the service and expertise ratings, handleResult, the two
     * rating texts, then content.
     */
    public AppraiseReq(String bizId, String procInsId,String procDefKey,String serviceAppraise,String expertiseAppraise,
                       String handleResult,String serviceAppraiseContent,String expertiseAppraiseContent,String content){
        this.bizId=bizId;
        this.procInsId=procInsId;
        this.procDefKey=procDefKey;
        this.serviceAppraise=serviceAppraise;
        this.expertiseAppraise=expertiseAppraise;
        this.handleResult=handleResult;
        this.serviceAppraiseContent=serviceAppraiseContent;
        this.expertiseAppraiseContent=expertiseAppraiseContent;
        this.content=content;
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

    public String getAttachment() {
        return attachment;
    }

    /**
     * This setter is the only way to give the request an attachment; passing null clears it again.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
