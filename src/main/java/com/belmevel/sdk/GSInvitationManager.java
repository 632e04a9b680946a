/*
 * Creates an invitation card by posting nine fields as a JSON body to the configured server, then
 * turns the reply's code into one callback. Code 200 passes data to success, and other codes pass
 * the server message to error. Code 552 gives no callback here, because the base manager's global
 * listener sees the same reply, refreshes the token and re-executes this very request with this
 * listener. The answer to that second run then reaches the caller.
 */
package com.belmevel.sdk;

import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSInvitationMgr;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GSInvitationManager extends GSBaseManager implements GSInvitationMgr {

    @Override
    public void invitationAdd(String theme, String zonecode, String unitno, String roomno, String sDate, String eDate,
                              final String zonename, final String unitname, final String address, final PayloadCallBack<String> payloadCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("theme", theme);
        params.put("zonecode", zonecode);
        params.put("unitno", unitno);
        params.put("roomno", roomno);
        // sDate and eDate are sent under the keys starttime and endtime.
        params.put("starttime", sDate);
        params.put("endtime", eDate);
        params.put("zonename", zonename);
        params.put("unitname", unitname);
        params.put("address", address);
        String url = PreferencesUtils.getServer() + "/phone/invitation_card_add";
        StringRequest r = (StringRequest) new StringRequest(url).setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(params)))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // If the body has no "code", the callback is never called; a body
                            // that is not JSON is reported as an error.
                            if(jsonObject.has("code")) {
                                if(jsonObject.getInt("code") == 200) {
                                    // optString returns an empty string when data is missing, so
                                    // success still fires with "".
                                    String data = jsonObject.optString("data");
                                    payloadCallBack.success(data);
                                } else if(jsonObject.getInt("code") == 552) {
                                    // Returning here leaves the answer to the retried request
                                    // after the token refresh. If the refresh does not end in code
                                    // 200, the caller gets no callback.
                                    return;
                                } else {
                                    // optString yields an empty string when the reply has no
                                    // message, so the error then carries an empty message.
                                    payloadCallBack.error(new GSException(jsonObject.optString("message")));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }
}
