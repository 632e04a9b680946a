/*
 * Records one member account entry with a numeric id, a user account, a userCreated value and a
 * devid.
 */
package com.belmevel.sdk.model;

public class MemberAct {

    public int id;
    public String userAccount;
    public String userCreated;
    public String devid;

    @Override
    public String toString() {
        return "MemberAct{" +
                "id=" + id +
                ", userAccount='" + userAccount + '\'' +
                ", userCreated='" + userCreated + '\'' +
                '}';
    }
}
