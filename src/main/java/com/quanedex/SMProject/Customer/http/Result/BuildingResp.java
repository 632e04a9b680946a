/*
 * Building record from the server, read-only: an ID, a code and a display name.
 */
package com.quanedex.SMProject.Customer.http.Result;

/**
 * 楼栋。
 */
public class BuildingResp {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
