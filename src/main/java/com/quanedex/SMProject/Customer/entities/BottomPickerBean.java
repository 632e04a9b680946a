package com.quanedex.SMProject.Customer.entities;

import java.util.List;

/**
 * An entry of a two-level picker: its text and the texts of its second level.
 */
public class BottomPickerBean {

    private String data;
    private List<String> dataList;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
