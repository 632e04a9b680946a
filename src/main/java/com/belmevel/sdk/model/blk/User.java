/*
 * Keeps the signed-in user's member key, login name and access token. The token can be set, but
 * this class has no getter for it, so nothing here reads it back.
 */
package com.belmevel.sdk.model.blk;

/**
 * The signed-in user of the community service.
 */
public class User {

    private String membersPkno;
    private String loginName;
    private String accessToken;

    public String getMembersPkno() {
        return membersPkno;
    }

    public void setMembersPkno(String membersPkno) {
        this.membersPkno = membersPkno;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
