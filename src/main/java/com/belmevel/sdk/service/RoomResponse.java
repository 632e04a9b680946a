/*
 * Adds a data list of Room entries to the code-and-message response.
 */
package com.belmevel.sdk.service;

import com.belmevel.sdk.model.Room;

import java.util.List;

public class RoomResponse extends MessageResult {

     public List<Room> data;

}
