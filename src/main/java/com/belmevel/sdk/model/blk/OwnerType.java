package com.belmevel.sdk.model.blk;

import java.io.Serializable;

/**
 * Owner type of a bound house.
 */
public class OwnerType implements Serializable {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
