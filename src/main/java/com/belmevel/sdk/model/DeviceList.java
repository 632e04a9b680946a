package com.belmevel.sdk.model;

import java.util.List;

/**
 * Door or indoor devices of a zone (code 200 is success).
 */
public class DeviceList {

    private int code;
    private String message;
    private List<Device> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Device> getData() {
        return data;
    }
}
