/*
 * Fetches housekeeper records for a member. The verification fields from getVerificationParams,
 * plus memberPk, are posted as request parameters to a fixed URL. The JSON array in the response's
 * data field is parsed into HouseKeeperInfo objects and passed to payloadCallBack.
 */
package com.belmevel.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belmevel.sdk.model.blk.HouseKeeperInfo;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSHouseKeepMgr;
import com.belmevel.sdk.utils.Url;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.List;
import java.util.Map;

public class GSHouseKeepManager extends GSBaseManager implements GSHouseKeepMgr {
    @Override
    public void getHouseKeepInfo(String memberPk, PayloadCallBack<List<HouseKeeperInfo>> payloadCallBack) {
        String url = Url.GET_HOUSEKEEPER_INFO;
        Map<String, String> params = getVerificationParams();
        params.put("memberPk", memberPk);
        // Unlike the managers that send a JSON body, the fields go through setParamMap, so they
        // are sent as request parameters and not as a serialized JSON object.
        StringRequest r = (StringRequest) new StringRequest(url)
                .setMethod(HttpMethods.Post)
                .setParamMap(params)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // If the body is empty, payloadCallBack is left uncalled: neither
                        // success nor error fires. A body that fails to parse reports error.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(s);
                                // data is read back as text first, then fastjson parses that text
                                // as an array. For example, {"data":[{...},{...}]} yields a
                                // two-element list.
                                String datas = jsonObject.getString("data");
                                List<HouseKeeperInfo> list = JSONObject.parseArray(datas, HouseKeeperInfo.class);
                                payloadCallBack.success(list);
                            } catch (Exception e) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        // Transport failures get the generic localized gs_error message, not the
                        // exception text.
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }
}
