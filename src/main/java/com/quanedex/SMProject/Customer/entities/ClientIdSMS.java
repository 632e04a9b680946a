package com.quanedex.SMProject.Customer.entities;

/**
 * Answer to a binding code request; messageId goes back with the code.
 */
public class ClientIdSMS {

    private boolean state;
    private String message;
    private String messageId;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
