/*
 * Holds one zcode and its token, mapped by ZCodeDao_Impl to the zcode and token columns of
 * table_zcode_list.
 */
package com.ck.jr_lib.dao;

public class SaveZCodeBean {
    private String zcode;
    private String token;

    public String getZcode() {
        return zcode;
    }

    public void setZcode(String zcode) {
        this.zcode = zcode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
