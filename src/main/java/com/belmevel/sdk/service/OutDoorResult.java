/*
 * Adds a data list of OutDoor entries to the code-and-message response.
 */
package com.belmevel.sdk.service;

import com.belmevel.sdk.model.OutDoor;

import java.util.List;

public class OutDoorResult extends MessageResult{
    public List<OutDoor> data;

}
