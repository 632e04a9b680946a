/*
 * Carries the state and message of the binding call; read state before showing the message.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 门禁平台绑定房产（人脸）的结果。
 */
public class BindFaceToHouseResponse {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
