/*
 * Declares a token fetch plus login and logout keyed by ddToken and house id, with string
 * callbacks.
 */
package com.belmevel.sdk.service;

import com.belmevel.sdk.PayloadCallBack;

public interface GSWeiMeng {
    void getWeiMengToken(PayloadCallBack<String> callBack);

    void userLogin(String ddToken, String houseId, PayloadCallBack<String> callBack);

    void userLogout(String ddToken, String houseId, PayloadCallBack<String> callBack);
}
