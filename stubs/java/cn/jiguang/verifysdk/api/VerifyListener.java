/*
 * Stand-in for the JVerification carrier sign-in SDK (not served; carrier sign-in is not available here): told the
 * result of loginAuth (6000 = token got; other codes are failures).
 */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
