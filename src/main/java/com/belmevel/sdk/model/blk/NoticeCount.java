package com.belmevel.sdk.model.blk;

/**
 * The number of notices of one type.
 */
public class NoticeCount {

    private String typeCode;
    private int count;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
