/*
 * Describes a housekeeper account: account, id, SIP address, ucsUserId, user name and the units it
 * covers, plus the inherited code and message.
 */
package com.belmevel.sdk.model;

import com.belmevel.sdk.service.MessageResult;

import java.util.List;

public class Housekeeper extends MessageResult {

    public String account;
    public String id;
    public String sipAddr;
    public String ucsUserId;
    public String userName;
    /**
     * Each UnitList entry pairs a unit number with its name.
     */
    public List<UnitList> unitList;

    @Override
    public String toString() {
        return "Housekeeper{" +
                "account='" + account + '\'' +
                ", id='" + id + '\'' +
                ", sipAddr='" + sipAddr + '\'' +
                ", ucsUserId='" + ucsUserId + '\'' +
                ", userName='" + userName + '\'' +
                ", unitList=" + unitList +
                '}';
    }
}
