/*
 * Loads one page of notices for a zone from the configured server and hands the parsed list inside
 * the reply to payloadCallBack.
 */
package com.belmevel.sdk;

import com.belmevel.sdk.model.PropertyList;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSPropertyMgr;
import com.belmevel.sdk.service.RequestResult;
import com.belmevel.sdk.utils.JsonUtils;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.response.Response;

import java.util.List;

public class GSPropertyManager extends GSBaseManager implements GSPropertyMgr {

    @Override
    public void getPropertyList(int pageNo, String zoneCode, final PayloadCallBack<List<PropertyList.Property>> payloadCallBack) {
        // Page size is fixed at 10, so pageNo 3 in zone Z requests ?zoneCode=Z&page=3&size=10. No
        // method is set, so the library's default is used.
        String url = PreferencesUtils.getServer() + "/pub/pub_notice_list?zoneCode=" + zoneCode + "&page="+pageNo + "&size=10";
        StringRequest r = (StringRequest) new StringRequest(url)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // JsonUtils wraps the body in a RequestResult whose data is a
                        // PropertyList, and that object's own data field holds the list passed on.
                        // The reply's code is not consulted before success is called.
                        RequestResult<PropertyList> result = JsonUtils.fromJson(s, PropertyList.class);
                        payloadCallBack.success(result.data.data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(r);
    }
}
