package com.ck.jr_lib.thinmoo;

/**
 * A door device found by a Bluetooth scan.
 */
public class DeviceBean {
}
