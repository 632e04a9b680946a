/*
 * Wraps a reply whose data is a list of customer names as strings.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

/**
 * 房屋的客户名称列表（发票抬头候选）。
 */
public class BillPersonList {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
