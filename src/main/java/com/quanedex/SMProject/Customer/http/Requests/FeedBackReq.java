/*
 * Request body for user feedback: the message content, an event label, and the name and phone to
 * contact.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 意见反馈请求。
 */
public class FeedBackReq {
    private String content;
    private String event;
    private String feedbackName;
    private String feedbackPhone;
    /**
     * The field name spells out as owerCompany, and Gson uses that spelling as the JSON key, so it
     * must stay as written.
     */
    private String owerCompany;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFeedbackName(String feedbackName) {
        this.feedbackName = feedbackName;
    }

    public void setFeedbackPhone(String feedbackPhone) {
        this.feedbackPhone = feedbackPhone;
    }

    public void setOwerCompany(String owerCompany) {
        this.owerCompany = owerCompany;
    }
}
