/*
 * Gets function card settings for a zone. The verification fields plus the zone code are posted as
 * a JSON body to a fixed URL. The array at data.functionCard in the reply becomes a list of
 * FunctionCardInfo for payloadCallBack.
 */
package com.belmevel.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belmevel.sdk.model.blk.FunctionCardInfo;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSUCardInfoMgr;
import com.belmevel.sdk.utils.Url;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GSUCardInfoManager extends GSBaseManager implements GSUCardInfoMgr {
    @Override
    public void getCardConfig(String zoneCode, PayloadCallBack<List<FunctionCardInfo>> payloadCallBack) {
        final String url = Url.GET_CARD_CONFIG;
        Map<String, String> params = getVerificationParams();
        // The zone code is sent under the key "code", alongside deviceId, randomStr and verifyStr.
        params.put("code", zoneCode);
        StringRequest r = (StringRequest) new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(params)))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // A response without data.functionCard ends in the catch, which reports
                        // an error; an empty body gets no callback.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // org.json finds the array, then its text is handed to fastjson
                                // for typed parsing. For example,
                                // {"data":{"functionCard":[{...}]}} gives a one-element list.
                                JSONArray jsonArray = jsonObject.
                                        optJSONObject("data").optJSONArray("functionCard");
                                List<FunctionCardInfo> list = JSON.parseArray(jsonArray.toString(), FunctionCardInfo.class);
                                payloadCallBack.success(list);
                            } catch (Exception e) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        // A transport failure reports the generic gs_error string, not the
                        // exception text.
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }
}
