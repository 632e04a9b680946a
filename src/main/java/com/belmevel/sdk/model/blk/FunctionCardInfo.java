package com.belmevel.sdk.model.blk;

/**
 * A function card of a zone.
 */
public class FunctionCardInfo {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
