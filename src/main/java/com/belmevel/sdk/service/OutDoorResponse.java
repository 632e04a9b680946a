/*
 * Adds a data list of OutDoorMac entries to the code-and-message response.
 */
package com.belmevel.sdk.service;

import com.belmevel.sdk.model.OutDoorMac;

import java.util.List;

public class OutDoorResponse extends MessageResult {

    public List<OutDoorMac> data;

}
