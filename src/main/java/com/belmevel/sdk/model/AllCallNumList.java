/*
 * Carries a list of number strings together with the inherited code and message.
 */
package com.belmevel.sdk.model;

import com.belmevel.sdk.service.MessageResult;

import java.util.List;

public class AllCallNumList extends MessageResult {

    public List<String> data;

    @Override
    public String toString() {
        return "AllCallNumList{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", allNum=" + data +
                '}';
    }
}
