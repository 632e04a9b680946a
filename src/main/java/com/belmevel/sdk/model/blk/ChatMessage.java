/*
 * Holds the state of one chat message behind plain getters and setters: its text, a timestamp, a
 * read marker, layout, sound and send states as ints, sender and recipient numbers, an upload URL
 * and a source string. Three nested enums sit beside the int fields, but the class itself never
 * converts between them.
 */
package com.belmevel.sdk.model.blk;

import java.io.Serializable;

public class ChatMessage implements Serializable{

    /**
     * A boxed Boolean that starts at false. getIsMultipleSend unboxes it to boolean, so passing
     * null to the setter makes the next get throw NullPointerException.
     */
    private Boolean isMultipleSend=false;

    private String messageText;
    private long messageTime;
    private int isRead;

    /**
     * Ordinals run from coming_text = 0 to out_voice = 5. layoutType is a plain int, so callers
     * must keep any tie to these constants themselves.
     */
    public enum LayoutType{ coming_text,coming_img,coming_voice,out_text,out_img,out_voice}
    private int  layoutType;

    /**
     * Ordinals are normal 0, start 1, stop 2. Like sendType below, soundStatus starts at int 0 in
     * a new message.
     */
    public enum SoundStatusType{normal,start,stop};
    private int soundStatus;
    private String soundTime;
    private String ownNumber;
    private String toNumber;
    /**
     * Ordinals are sending 0, success 1, fail 2.
     */
    public enum SendType{sending,success,fail};
    private int sendType;
    private String uploadUrl;
    private String sendFromWhatFace;

    public boolean getIsMultipleSend() {
        return isMultipleSend;
    }

    public void setIsMultipleSend(Boolean multipleSend) {
        isMultipleSend = multipleSend;
    }

    public String getSendFromWhatFace() {
        return sendFromWhatFace;
    }

    public void setSendFromWhatFace(String sendFromWhatFace) {
        this.sendFromWhatFace = sendFromWhatFace;
    }
    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }
    public String getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(String soundTime) {
        this.soundTime = soundTime;
    }

    public int getSoundStatus() {
        return soundStatus;
    }

    public void setSoundStatus(int soundStatus) {
        this.soundStatus = soundStatus;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

}
