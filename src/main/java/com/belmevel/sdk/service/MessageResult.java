/*
 * Code and message pair inherited by the typed response classes.
 */
package com.belmevel.sdk.service;

public class MessageResult {
    public int code;
    public String message;
}
