/*
 * Holds a logged-in user's tokens, SIP account details, server id, user id, primary flag and
 * status as public fields. It is a separate type from the nested UserLoginResult.UserInfo, which
 * has fewer fields. Inside UserLoginResult, the name UserInfo refers to the nested class, not this
 * one.
 */
package com.belmevel.sdk.model;

public class UserInfo {

    public String ablecloudToken;
    public int ablecloudUid;
    public int isPrimary;
    public String serverId;
    public String sipId;
    public String sipPassword;
    public String sipServer;
    public String tokenauth;
    public String tokencode;
    public int userId;
    public String ucsToken;

    public int userStatus;


    @Override
    public String toString() {
        return "UserInfo{" +
                "ablecloudToken='" + ablecloudToken + '\'' +
                ", ablecloudUid=" + ablecloudUid +
                ", isPrimary=" + isPrimary +
                ", serverId='" + serverId + '\'' +
                ", sipId='" + sipId + '\'' +
                ", sipPassword='" + sipPassword + '\'' +
                ", sipServer='" + sipServer + '\'' +
                ", tokenauth='" + tokenauth + '\'' +
                ", tokencode='" + tokencode + '\'' +
                ", userId=" + userId +
                ", ucsToken='" + ucsToken + '\'' +
                ", userStatus=" + userStatus +
                '}';
    }
}
