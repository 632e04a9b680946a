/*
 * Holds a single user status code read from a response, echoed by toString.
 */
package com.belmevel.sdk.model;

public class AccountStatus {

    public int userStatus;

    @Override
    public String toString() {
        return "AccountStatus{" +
                "userStatus=" + userStatus +
                '}';
    }
}
