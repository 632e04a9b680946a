/*
 * Health-platform server timestamp, kept as text in the form it arrives in.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 健康平台服务器时间戳。
 */
public class HeathyTimestampResp {
    private String serverTimestamp;

    public String getServerTimestamp() {
        return serverTimestamp;
    }
}
