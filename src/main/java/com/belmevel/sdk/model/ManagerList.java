/*
 * Combines a list of rooms, each an IndoorLIst with its indoor devices, with a separate list of
 * Manager devices, plus the inherited code and message.
 */
package com.belmevel.sdk.model;

import com.belmevel.sdk.service.MessageResult;

import java.util.List;

public class ManagerList extends MessageResult {

    public List<IndoorLIst> roomList;
    public List<Manager> manageList;

    @Override
    public String toString() {
        return "ManagerList{" +
                "roomList=" + roomList +
                ", manageList=" + manageList +
                '}';
    }
}
