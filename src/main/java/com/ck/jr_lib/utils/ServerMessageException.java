/*
 * Unchecked exception that also keeps its message in a public field.
 */
package com.ck.jr_lib.utils;

public class ServerMessageException extends RuntimeException {
    public String message;

    public ServerMessageException(String message) {
        super(message);
        this.message = message;
    }
}
