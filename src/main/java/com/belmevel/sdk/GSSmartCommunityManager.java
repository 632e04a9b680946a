/*
 * Wraps the community-service HTTP endpoints behind asynchronous calls that report through a
 * PayloadCallBack. Each method fills a parameter map or body, builds a litesuits StringRequest,
 * attaches an HttpListener and hands the request to the inherited execute, so results arrive later
 * in onSuccess or onFailure rather than as return values. Methods addressed through Url constants
 * post form parameters that start from getVerificationParams, and most of them parse the fastjson
 * reply into model objects. Methods addressed under PreferencesUtils.getServer() pass the raw
 * response body straight through. Shared state is read from the UserInfo singleton and
 * preferences, and getToken writes the token it receives into SharePreferenceUtil.
 */
package com.belmevel.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belmevel.sdk.model.blk.BindCurrentArea;
import com.belmevel.sdk.model.blk.ChatMessage;
import com.belmevel.sdk.model.blk.MessageInfo;
import com.belmevel.sdk.model.blk.NoticeCount;
import com.belmevel.sdk.model.blk.PayHistoryListInfo;
import com.belmevel.sdk.model.blk.PropertyPaymentInfo;
import com.belmevel.sdk.model.blk.RepairInfo;
import com.belmevel.sdk.model.blk.RepairListInfo;
import com.belmevel.sdk.model.blk.UserInfo;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSSmartCommunityMgr;
import com.belmevel.sdk.utils.Logger;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.belmevel.sdk.utils.Url;
import com.belmevel.sdk.utils.XUtil;
import com.belmevel.sdk.utils.blk.HttpRequestUploadFile;
import com.belmevel.sdk.utils.blk.SharePreferenceUtil;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no fields of its own. Each call builds a fresh map and request and captures its callback
 * in an anonymous listener, so nothing carries over between calls except the singletons and
 * preferences read or written below.
 */
public class GSSmartCommunityManager extends GSBaseManager implements GSSmartCommunityMgr {
    /**
     * Posts memberPk with the verification parameters and delivers the "data" array as NoticeCount
     * objects. The reply counts as successful only when its "code" field reads as the string "0";
     * any other code turns the server's "message" field into the GSException text.
     */
    @Override
    public void getPropertyNotice(String memberPk, final PayloadCallBack<List<NoticeCount>> payloadCallBack) {
        String url = Url.PROPERTY_NOTICE;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("memberPk", memberPk);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        // An empty or null body is reported as an error with a fixed message
                        // rather than passed to parseObject.
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject json = JSON.parseObject(body);
                            // parseObject can yield null instead of throwing, so this guard turns
                            // that case into the generic gs_error failure before any field is
                            // read.
                            if (json == null) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                return;
                            }
                            String code = json.getString("code");
                            // Compared as text: getString renders a numeric 0 as "0" too, so both
                            // forms of the code match, while a missing code gives null and goes to
                            // the error branch.
                            if("0".equals(code)){
                                List<NoticeCount> list = JSON.parseArray(json.getString("data"), NoticeCount.class);
                                payloadCallBack.success(list);
                            }else{
                                payloadCallBack.error(new GSException(json.getString("message")));
                            }
                        } else {
                            payloadCallBack.error(new GSException("响应数据异常"));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        // Network and HTTP errors ignore the exception details and surface only
                        // the localized generic message, and the same holds for every onFailure in
                        // this class.
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        // Building the request sends nothing; only execute dispatches it, and the listener above
        // runs when the exchange finishes.
        execute(request);
    }

    /**
     * Fetches messages filtered by parent type and type code for one member, sending the three
     * strings unchanged as form fields. Success follows the same "code" equals "0" rule as
     * getPropertyNotice, with the list taken from the "data" field.
     */
    @Override
    public void getMsgListByTypeCode(String memberPk, String parentTypeCode, String typeCode, final PayloadCallBack<List<MessageInfo>> payloadCallBack) {
        String url = Url.GET_MSG_LIST_BY_TYPE_CODE;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("memberPk", memberPk);
        paramsMap.put("parentTypeCode", parentTypeCode);
        paramsMap.put("typeCode", typeCode);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject json = JSON.parseObject(body);
                            if (json == null) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                return;
                            }
                            String code = json.getString("code");
                            if("0".equals(code)){
                                // The body is parsed a second time here; the result holds the same
                                // content as json above, so either object yields the same "data"
                                // string.
                                JSONObject object = JSON.parseObject(body);
                                String data = object.getString("data");
                                List<MessageInfo> list = JSON.parseArray(data, MessageInfo.class);
                                payloadCallBack.success(list);
                            }else{
                                payloadCallBack.error(new GSException(json.getString("message")));
                            }

                        } else {
                            payloadCallBack.error(new GSException("响应数据异常"));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Marks one message read. Any HTTP success, including an empty body or a reply whose content
     * reports failure, goes to success as the raw string, so callers must inspect it themselves.
     */
    @Override
    public void updateReadStatusByMessageId(String messageId, final PayloadCallBack<String> payloadCallBack) {
        String url = Url.UPDATE_READ_STATUS_BY_MESSAGE_ID;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("messageId", messageId);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        payloadCallBack.success(body);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Requests one repair record by repairPk and adds the current member number from UserInfo.
     * UserInfo.getInstance().getUser() must return a user at call time; otherwise the map is never
     * completed and the call throws before any request is sent.
     */
    @Override
    public void getRepairDetail(String repairPk, final PayloadCallBack<RepairListInfo> payloadCallBack) {
        String url = Url.REPAIR_RECORD_DETAIL;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("repairPk", repairPk);
        paramsMap.put("memberPk", UserInfo.getInstance().getUser().getMembersPkno());
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        // Starting from a blank RepairListInfo means an empty body still yields a
                        // non-null object with default fields.
                        RepairListInfo mRepairListInfo = new RepairListInfo();
                        if (!TextUtils.isEmpty(body)) {
                            // The whole body is bound to RepairListInfo, not a nested "data"
                            // field, so the model has to mirror the top-level reply.
                            mRepairListInfo = JSONObject.parseObject(body, RepairListInfo.class);
                        }
                        // A null parse result is only logged; success is still called below with
                        // that null, so callers must handle a null payload.
                        if (mRepairListInfo == null) {
                            Logger.e("mRepairListInfo == null");
                        }
                        payloadCallBack.success(mRepairListInfo);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Cancels a repair order. The boolean is sent as the text "true" or "false" under the key
     * "agreest", together with the member number from UserInfo, which must hold a user.
     */
    @Override
    public void abortRepair(String repairPkno, boolean agreed, final PayloadCallBack<String> payloadCallBack) {
        String url = Url.ABORT_REPAIR;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("memberPk", UserInfo.getInstance().getUser().getMembersPkno());
        paramsMap.put("repairPkno", repairPkno);
        paramsMap.put("agreest", String.valueOf(agreed));
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        // An empty body skips every branch here, so neither callback runs for it.
                        if (!TextUtils.isEmpty(body)) {
                            JSONObject jsonObject = JSON.parseObject(body);
                            if (jsonObject == null) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                return;
                            }
                            // getIntValue yields 0 when "msgCode" is absent, so a reply lacking
                            // the field gets the fixed failure message. Any non-zero code, for
                            // example 1, passes the raw body to success.
                            int code = jsonObject.getIntValue("msgCode");
                            if (code == 0) {
                                payloadCallBack.error(new GSException("操作失败"));
                            } else {
                                payloadCallBack.success(body);
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Fetches the owner's fee records and merges the "hadPay" and "notPay" arrays into one list,
     * tagging each record with a paystatus flag.
     */
    @Override
    public void getPropertyFeeMsg(String ownermemPkno, final PayloadCallBack<List<PayHistoryListInfo>> payloadCallBack) {
        String url = Url.GET_PROPERTY_FEE_MSG;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("ownermemPkno", ownermemPkno);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        // Logs the full reply at error level under a fixed tag on every successful
                        // exchange.
                        Logger.e("TYPE_OF_GET_PROPERTY_FEE_MSG:" + body);
                        List<PayHistoryListInfo> dataSource = new ArrayList<>();
                        // Only null is checked here, not an empty string.
                        if (body != null) {
                            JSONObject object = JSON.parseObject(body);
                            if (object == null) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                return;
                            }
                            String hadPay = object.getString("hadPay");
                            String notPay = object.getString("notPay");
                            List<PayHistoryListInfo> hadPayList = null;
                            List<PayHistoryListInfo> notPayList = null;
                            // A missing or empty "hadPay" field leaves hadPayList null, so that
                            // group simply contributes nothing to the result.
                            if (hadPay != null && !("".equals(hadPay))) {
                                hadPayList = JSON.parseArray(hadPay, PayHistoryListInfo.class);
                                for (PayHistoryListInfo info : hadPayList) {
                                    // Paid records are tagged "Y" and unpaid ones "N" below,
                                    // because the two arrays lose their origin once they are
                                    // merged into one list.
                                    info.setPaystatus("Y");
                                }
                            }

                            if (notPay != null && !("".equals(notPay))) {
                                notPayList = JSON.parseArray(notPay, PayHistoryListInfo.class);
                                for (PayHistoryListInfo info : notPayList) {
                                    info.setPaystatus("N");
                                }
                            }
                            // Unpaid records go first. For example, two paid entries and one
                            // unpaid entry produce a three-item list ordered N, Y, Y, and each
                            // group keeps the server's order.
                            if (notPayList != null) {
                                dataSource.addAll(notPayList);
                            }
                            if (hadPayList != null) {
                                dataSource.addAll(hadPayList);
                            }
                            // When both fields are missing or empty, the callback receives an
                            // empty list, not null.
                            payloadCallBack.success(dataSource);
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Reads the member's current bound area. The reply must have "success" true and a
     * "data.currentBinding" object, which is re-serialized and bound to BindCurrentArea.
     */
    @Override
    public void getBindAreaCurrent(final PayloadCallBack<BindCurrentArea> payloadCallBack) {
        String url = Url.GET_BIND_AREA_CURRENT;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("memPkno", UserInfo.getInstance().getUser().getMembersPkno());
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try{
                                JSONObject object = JSON.parseObject(body);
                                // getBoolean returns a Boolean, so a missing "success" field
                                // unboxes from null and throws into the catch below as the generic
                                // error. A missing "data" object throws the same way at the next
                                // lookup.
                                boolean success = object.getBoolean("success");
                                if(success) {
                                    JSONObject data = object.getJSONObject("data");
                                    JSONObject currentBinding = data.getJSONObject("currentBinding");
                                    // When success is true but currentBinding is absent, neither
                                    // callback is called.
                                    if (currentBinding != null) {
                                        BindCurrentArea bindCurrentArea = JSON.parseObject(currentBinding.toString(), BindCurrentArea.class);
                                        payloadCallBack.success(bindCurrentArea);
                                    }
                                }else{
                                    payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                }
                            }catch (Exception e){
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }

                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Requests a token. The map holds only the device id; no verification parameters are added.
     */
    @Override
    public void getToken(final PayloadCallBack<String> payloadCallBack) {
        String url = Url.GET_TOKEN;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("deviceId", XUtil.getDeviceId());
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try{
                                JSONObject object = JSON.parseObject(body);
                                boolean success = object.getBoolean("success");
                                if(success) {
                                    JSONObject data = object.getJSONObject("data");
                                    String token = data.getString("token");
                                    // A success reply without "data.token" stores nothing and
                                    // calls neither callback. A missing "data" object throws and
                                    // becomes the generic error.
                                    if (token != null) {
                                        // The token is stored under the "token" key before success
                                        // runs, so code inside the callback already finds the new
                                        // value in SharePreferenceUtil.
                                        SharePreferenceUtil.put("token", token);
                                        payloadCallBack.success(token);
                                    }
                                }else{
                                    payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                }
                            }catch (Exception e){
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }

                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Sends one chat message and reports only success or failure, with no payload. The form fields
     * are chosen from the message's layout type, its source screen and its multi-send flag.
     */
    @Override
    public void requestSendMsg(ChatMessage chatMessage, final PayloadCallBack<Void> payloadCallBack) {
        String url = Url.SEND_CHAT_MESSAGE;
        Map<String, String> paramsMap = getVerificationParams();
        // Voice messages get a soundId made of the login name followed by the current millisecond
        // time; for example, login "a" at 1000 ms gives "a1000". Image and text messages use the
        // fixed markers "-2" and "-1".
        if (chatMessage.getLayoutType() == ChatMessage.LayoutType.out_voice.ordinal()) {//发送语音
            paramsMap.put("soundId", UserInfo.getInstance().getUser().getLoginName() + System.currentTimeMillis());
            // For voice and image messages, both localFile and fileUrl carry the upload URL. Text
            // messages send an empty localFile, set no fileUrl and carry the text in
            // translatedTextContent.
            paramsMap.put("localFile", chatMessage.getUploadUrl());
            paramsMap.put("fileUrl", chatMessage.getUploadUrl());
            paramsMap.put("translatedTextContent", "");
        } else if (chatMessage.getLayoutType() == ChatMessage.LayoutType.out_img.ordinal()) {//发送图片
            paramsMap.put("soundId", "-2");
            paramsMap.put("localFile", chatMessage.getUploadUrl());
            paramsMap.put("fileUrl", chatMessage.getUploadUrl());
            paramsMap.put("translatedTextContent", "");
        } else {//发送文字
            paramsMap.put("soundId", "-1");
            paramsMap.put("localFile", "");
            // Concatenating with "" turns a null message text into the string "null".
            paramsMap.put("translatedTextContent", "" + chatMessage.getMessageText());
        }
        // getSendFromWhatFace must be non-null, since equals is called on it. A value matching
        // none of the three names leaves sceneCode out of the request.
        if (chatMessage.getSendFromWhatFace().equals("com/blk/community/chat")) {//业主和物业
            paramsMap.put("sceneCode", "pm");
        } else if (chatMessage.getSendFromWhatFace().equals("HouseAdviserChat")) {//业主与房间顾问
            paramsMap.put("sceneCode", "rc");
        } else if (chatMessage.getSendFromWhatFace().equals("RentalCustomerChat")) {//业主与物业租赁客服
            paramsMap.put("sceneCode", "cc");
        }
        // In a multi-send, the receiver is the marker "-1" and getToNumber is forwarded as
        // merchantsPknos; otherwise getToNumber itself is the receiver.
        if (chatMessage.getIsMultipleSend()) {//用于当前登录者回复多个商家，是群发形式。
            paramsMap.put("receiver", "-1");
            paramsMap.put("merchantsPknos", chatMessage.getToNumber());
        } else {
            paramsMap.put("receiver", "" + chatMessage.getToNumber());
        }
        paramsMap.put("sender", chatMessage.getOwnNumber());
        // soundTime is sent as text for every message type, not only voice.
        paramsMap.put("soundTimeLength", "" + chatMessage.getSoundTime());
        paramsMap.put("fromClient", "owner_client");

        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try{
                                JSONObject object = JSON.parseObject(body);
                                // This endpoint reports its outcome in "succeed", not "success". A
                                // missing field unboxes null and falls to the catch as the generic
                                // error.
                                boolean success = object.getBoolean("succeed");
                                if(success) {
                                    payloadCallBack.success(null);
                                }else{
                                    payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                                }
                            }catch (Exception e){
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }

                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Submits a repair request built from RepairInfo. The fixed startProcessBy and
     * processDefinitionKey values go with every submission.
     */
    @Override
    public void saveRepair(RepairInfo info, final PayloadCallBack<Void> payloadCallBack) {
        String url = Url.SAVE_REPAIR;
        Map<String, String> paramsMap = getVerificationParams();
        // cate must parse as an integer, or parseInt throws NumberFormatException to the caller
        // before any request is made. Only cate 1 adds ownermemPkno; cate "2", for instance, omits
        // it.
        if (Integer.parseInt(info.getCate()) == 1) {
            paramsMap.put("ownermemPkno", info.getOwnermemPkno());
        }
        paramsMap.put("cate", info.getCate());
        paramsMap.put("memberPk", info.getMembersPkno());
        paramsMap.put("reporterTel", info.getReporterTel());
        paramsMap.put("reporter", info.getReporter());
        paramsMap.put("problemDesc", info.getDescribeContent());
        paramsMap.put("imgsJsonStr", info.getImgsJsonStr());
        paramsMap.put("startProcessBy", "owner");
        paramsMap.put("processDefinitionKey", "repair");
        // Writes the description to the debug log on every submission.
        Log.d("xxx", "content: " + info.getDescribeContent());

        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try{
                                JSONObject object = JSON.parseObject(body);
                                // Uses the same "succeed" convention as requestSendMsg, but a
                                // false value yields a fixed failure message instead of gs_error.
                                boolean success = object.getBoolean("succeed");
                                if(success) {
                                    payloadCallBack.success(null);
                                }else{
                                    payloadCallBack.error(new GSException("执行失败"));
                                }
                            }catch (Exception e){
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Lists repair records for a member. Only memberPk, an empty status filter and the page number
     * are added to the verification parameters.
     */
    @Override
    public void getRepairList(String memberPk, int page, int pageSize, final PayloadCallBack<List<RepairListInfo>> payloadCallBack) {
        String url = Url.REPAIR_RECORD_LIST;
        Map<String, String> paramsMap = getVerificationParams();

        paramsMap.put("memberPk", memberPk);
        paramsMap.put("status", "");
        paramsMap.put("page", String.valueOf(page));
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try{
                                List<RepairListInfo> list = new ArrayList<>();
                                // No success flag or code is checked, so any parseable body goes
                                // to success. A body that is not JSON makes parseObject throw and
                                // is reported as the generic error through the catch.
                                JSONObject object = JSONObject.parseObject(body);
                                String data = object.getString("data");
                                // A missing "data" field keeps the empty list, so success receives
                                // an empty list rather than null in that case.
                                if (data != null) {
                                    list = JSONObject.parseArray(data, RepairListInfo.class);
                                }
                                payloadCallBack.success(list);
                            }catch (Exception e){
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Uploads repair images through HttpRequestUploadFile, which receives the streams, the
     * parameters with cate, the upload URL and the callback; this method never calls execute
     * itself. context must be an Activity, or the cast throws ClassCastException.
     */
    @Override
    public void uploadRepairImage(Context context, List<InputStream> list, String cate, PayloadCallBack<String> payloadCallBack) {
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("cate", cate);

        new HttpRequestUploadFile((Activity) context, list, paramsMap,
                Url.UPLOADER_FILE, payloadCallBack, 2002);
    }

    /**
     * Fetches payable property items for an owner, sending a fixed appVersion of "3.0.0" with the
     * verification parameters.
     */
    @Override
    public void getPayPropertyPayInfo(String ownermemPkno, final PayloadCallBack<List<PropertyPaymentInfo>> payloadCallBack) {
        String url = Url.PAY_PROPERTY_PAYINFO;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("ownermemPkno", ownermemPkno);
        paramsMap.put("appVersion", "3.0.0");

        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                List<PropertyPaymentInfo> list = new ArrayList<>();
                                JSONObject object = JSONObject.parseObject(body);
                                // The list comes from the "propertyPaymentMsg" array. When that
                                // field is missing, the empty list created above is delivered
                                // instead.
                                String array = object.getString("propertyPaymentMsg");
                                if (array != null) {
                                    list = JSONObject.parseArray(array, PropertyPaymentInfo.class);
                                }
                                payloadCallBack.success(list);
                            } catch (Exception e) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Sends only the verification parameters and returns the "ubit" field as a string. No success
     * flag is checked, and an absent field is delivered as null.
     */
    @Override
    public void getUbitCount(final PayloadCallBack<String> payloadCallBack) {
        String url = Url.GET_UBIT_COUNT;
        Map<String, String> paramsMap = getVerificationParams();
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject object = JSONObject.parseObject(body);
                                String ubit = object.getString("ubit");
                                payloadCallBack.success(ubit);
                            } catch (Exception e) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Asks for the payment parameters of an order. When "success" is true, the "data.payingParam"
     * string is returned unchanged; when it is false, the caller gets a fixed English message.
     */
    @Override
    public void gotoPay(String orderNo, String payType, final PayloadCallBack<String> payloadCallBack) {
        String url = Url.GET_ORDER_INFO;
        Map<String, String> paramsMap = getVerificationParams();
        paramsMap.put("order_no", orderNo);
        paramsMap.put("payType", payType);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setParamMap(paramsMap)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String body, Response<String> response) {
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject object = JSONObject.parseObject(body);
                                boolean success = object.getBoolean("success");
                                // If "data" is missing, getString is called on null and throws,
                                // and the catch reports gs_error.
                                if (success) {
                                    JSONObject data = object.getJSONObject("data");
                                    String payingParam = data.getString("payingParam");
                                    payloadCallBack.success(payingParam);
                                } else {
                                    payloadCallBack.error(new GSException("server handle failed"));
                                }
                            } catch (Exception e) {
                                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Notifies the server at /phone/face_update. No method is set, so the library default applies,
     * and no parameters or body are sent. Any HTTP success is reported without looking at the
     * body.
     */
    @Override
    public void reportFaceRecord(final PayloadCallBack<Void> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/face_update";
        StringRequest request = new StringRequest(url);
        request.setHttpListener(new HttpListener<String>() {

            @Override
            public void onSuccess(String data, Response<String> res) {
                payloadCallBack.success(null);
            }

            @Override
            public void onFailure(HttpException e, Response<String> res) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    /**
     * Follows the same pattern as reportFaceRecord, against /phone/face_delete: no parameters are
     * sent, and the body is ignored on success.
     */
    @Override
    public void deleteFaceRecord(final PayloadCallBack<Void> payloadCallBack) {
        String url =  PreferencesUtils.getServer() + "/phone/face_delete";
        StringRequest request = new StringRequest(url);
        request.setHttpListener(new HttpListener<String>() {

            @Override
            public void onSuccess(String data, Response<String> res) {
                payloadCallBack.success(null);
            }

            @Override
            public void onFailure(HttpException e, Response<String> res) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    /**
     * Uploads a face image as multipart form data, with the file under "file" and endDateStr as a
     * text part. The raw reply body goes to success.
     */
    @Override
    public void reportFaceFile(File file, String endDateStr, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/face_upload";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setHttpBody(new MultipartBody()
                        .addPart(new FilePart("file", file))
                        .addPart(new StringPart("endDateStr", endDateStr)))
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Lists the user's faces with a GET and returns the raw reply, leaving all parsing to the
     * caller.
     */
    @Override
    public void getUserFaces(final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/user-faces";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Deletes one face with an HTTP DELETE, with the id in the path; for example, id 7 gives
     * /phone/user-face/7.
     */
    @Override
    public void deleteUserFace(int userFaceId, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/user-face/" + userFaceId;
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Delete)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Both numbers go into the path, so id 5 with 3 months posts to /phone/user-face/5/3 with no
     * body.
     */
    @Override
    public void modifyUserFace(int userFaceId, int endDateStrMonth, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/user-face/" + userFaceId + "/" + endDateStrMonth;
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    @Override
    public void uploadUserFace(File file, String endDateStr, final PayloadCallBack<String> payloadCallBack) {
        // endDateStr is appended as the "name" query value exactly as given.
        String url = PreferencesUtils.getServer() + "/phone/user-face-upload?name=" + endDateStr;
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setSocketTimeout(60 * 1000)
                .setMaxRetryTimes(0)
                .setHttpBody(new MultipartBody()
                        .addPart(new FilePart("file", file)))
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Sends the face id and user name as a JSON object written by the inherited gson, shaped like
     * {"id":"5","userName":"x"}. The key order follows the HashMap and is not fixed.
     */
    @Override
    public void uploadUserFaceProperty(String id, String userName, final PayloadCallBack<String> payloadCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("userName", userName);

        String url = PreferencesUtils.getServer() +"/phone/user-face";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(map)))
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Reads monthly-card payment records with a GET against the configured server and returns the
     * raw reply text; nothing is parsed here.
     */
    @Override
    public void getCardPaymentRecord(String account, String carNo, int page, final PayloadCallBack<String> payloadCallBack) {
        // The page size is fixed at 10. For example, page 2 asks for items 11 to 20 in the
        // server's paging, with account and carNo URL-encoded into the query.
        String url = PreferencesUtils.getServer() + "/phone/parking/monthly-card-payment-record?account=" + Uri.encode(account) + "&carNo=" + Uri.encode(carNo) + "&page=" + page + "&size=10";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Applies for a monthly parking card. The map holds Objects, so gson writes cardTypeId as a
     * JSON number while the other three values stay strings, e.g. "cardTypeId":2. The dates are
     * sent in whatever format the caller supplies.
     */
    @Override
    public void submitCard(String carNo, int cardTypeId, String startDate, String endDate, final PayloadCallBack<String> payloadCallBack) {
        Map<String, Object> json = new HashMap<>();
        json.put("carNo", carNo);
        json.put("cardTypeId", cardTypeId);
        json.put("startDate", startDate);
        json.put("endDate", endDate);

        String url = PreferencesUtils.getServer() + "/phone/parking/new-monthly-card-app";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(json)))
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Fetches one card application by the id in the path and returns the raw reply.
     */
    @Override
    public void getCardDetail(int cardId, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/parking/monthly-card-app/" + cardId;
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Cancels one card application by posting to a path that carries its id; no body is sent.
     */
    @Override
    public void cancelCardSubmit(int cardId, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/parking/cancel-monthly-card-app/" + cardId;
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Lists card applications ten per page with a GET. Only page and size are in the query; no
     * account is sent.
     */
    @Override
    public void getCardSubmitList(int page, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/parking/monthly-card-app?page=" + page + "&size=10";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Uses a GET and hands the raw reply to success unparsed.
     */
    @Override
    public void getCardExitList(String carNo, int page, final PayloadCallBack<String> payloadCallBack) {
        // Exit records for one car number, ten per page; carNo is URL-encoded into the query.
        String url = PreferencesUtils.getServer() + "/phone/parking/car-exit-record?carNo=" + Uri.encode(carNo) + "&page=" + page + "&size=10";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Lists the car numbers for an account with a GET and returns the raw reply.
     */
    @Override
    public void getCardNoList(String account, final PayloadCallBack<String> payloadCallBack) {
        // account is URL-encoded into the query.
        String url = PreferencesUtils.getServer() + "/phone/parking/user-car-list?account=" + Uri.encode(account) ;
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Fetches the zone logo with a GET; the response is delivered as text, unparsed.
     */
    @Override
    public void getLogo(final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/zone/logo";
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Get)
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Posts the unit and room numbers stored in preferences under "gs_unitno" and "gs_roomno" as a
     * JSON body with an explicit application/json content type. The raw reply goes to success.
     */
    @Override
    public void getIndooList(final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/getZoneDeviceInfoList";
        Map<String, String> map = new HashMap<>();
        String unitno = PreferencesUtils.getString(GS.context, "gs_unitno");
        String roomno = PreferencesUtils.getString(GS.context, "gs_roomno");
        map.put("roomno", roomno);
        map.put("unitno", unitno);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setHttpBody(new StringBody(gson.toJson(map)).setContentType("application/json"))//发送json参数
                .setHttpListener(new HttpListener<String>() {

                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }

    /**
     * Posts data addressed to the current indoor device, taken from preferences as "to_account",
     * as a JSON body. Retries are disabled, so only one attempt is made.
     */
    @Override
    public void sendMsg(String data, final PayloadCallBack<String> payloadCallBack) {
        String url = PreferencesUtils.getServer() + "/phone/ecurity_configuration";
        Map<String, String> map = new HashMap<>();
        map.put("to_account", PreferencesUtils.getCurrentIndoorDevices());
        map.put("data", data);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post)
                .setMaxRetryTimes(0)
                .setHttpBody(new StringBody(gson.toJson(map)).setContentType("application/json"))//发送json参数
                .setHttpListener(new HttpListener<String>() {

                    // Inside the listener, data names the response body and shadows the method
                    // parameter, so success receives the server's reply rather than the text that
                    // was sent.
                    @Override
                    public void onSuccess(String data, Response<String> res) {
                        payloadCallBack.success(data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> res) {
                        payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                    }
                });
        execute(request);
    }
}
