/*
 * Wraps each zone-level request as an asynchronous HTTP call: a method builds a URL, attaches an
 * HttpListener and passes the request to the inherited execute, and the result reaches the caller
 * only through the PayloadCallBack it supplied. Methods that talk to the configurable server read
 * its base address from PreferencesUtils.getServer() on every call. Methods that parse the reply
 * into a model treat code 200 as success and turn most other codes into a GSException carrying the
 * server message. The infrared-remote calls post a caller-built JSON string to fixed endpoints and
 * pass back the raw reply, and the bind and sharing calls add a bearer header taken from the
 * shared GSConstant.loginToken. user_register is the only method that writes shared state: it
 * saves tokens through PreferencesUtils and into static GSConstant fields.
 */
package com.belmevel.sdk;

import android.util.Log;

import com.belmevel.sdk.model.Ad;
import com.belmevel.sdk.model.AdList;
import com.belmevel.sdk.model.DeviceList;
import com.belmevel.sdk.model.HouseKeeperList;
import com.belmevel.sdk.model.ImEntityInfo;
import com.belmevel.sdk.model.ManagerList;
import com.belmevel.sdk.model.OutDoor;
import com.belmevel.sdk.model.OutDoorMac;
import com.belmevel.sdk.model.Room;
import com.belmevel.sdk.model.SmartHomeUserInfoModel;
import com.belmevel.sdk.model.UserInfo;
import com.belmevel.sdk.model.Zone;
import com.belmevel.sdk.model.ZoneList;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.service.GSZoneMgr;
import com.belmevel.sdk.service.OutDoorResponse;
import com.belmevel.sdk.service.OutDoorResult;
import com.belmevel.sdk.service.RequestResult;
import com.belmevel.sdk.service.RoomResponse;
import com.belmevel.sdk.utils.GSConstant;
import com.belmevel.sdk.utils.JsonUtils;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Relies on GSBaseManager for execute and the gson instance used by several handlers. Every method
 * returns void, so a caller learns the outcome only when the listener calls success or error on
 * the callback it passed in.
 */
public class GSZoneManager extends GSBaseManager implements GSZoneMgr {

    @Override
    public void getUserInfo(String zoneName, final PayloadCallBack<UserInfo> payloadCallBack) {
        // The zone name goes into the query exactly as given, with no URL encoding. The account is
        // read from preferences at the moment of the call, so a later account change affects only
        // later requests.
        String path = PreferencesUtils.getServer() + "/phone/phone_auth?zoneCode=" + zoneName + "&account=" + PreferencesUtils.getAccount();
        Log.e("wx", "getUserInfo url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // JsonUtils wraps the reply in a RequestResult and is told the payload type is
                // UserInfo. That is why data is cast to UserInfo before it is handed on.
                RequestResult user = JsonUtils.fromJson(s, UserInfo.class);
                // Code 200 delivers the user. Code 552 calls neither success nor error, so the
                // caller receives no callback at all. Code 554 and every other code report the
                // server's message as a GSException.
                if (user.code == 200) {
                    Log.e("TAG", "账号信息=" + user.data.toString());
                    payloadCallBack.success((UserInfo) user.data);
                } else if (user.code == 552) {
                } else if (user.code == 554) {
                    payloadCallBack.error(new GSException(user.message));
                } else {
                    payloadCallBack.error(new GSException(user.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // A transport failure replaces the library exception with the localized gs_error
                // string, so callers cannot tell one network error from another by its message.
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void loginIm(String zoneCode, final PayloadCallBack<ImEntityInfo> payloadCallBack) {
        // Builds the same query shape as getUserInfo, using zoneCode and the stored account, both
        // unencoded, against the IM data endpoint.
        String path = PreferencesUtils.getServer() + "/phone/im-data?zoneCode=" + zoneCode + "&account=" + PreferencesUtils.getAccount();
        Log.e("wx", "loginIm url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // Unlike getUserInfo, the reply is parsed straight into ImEntityInfo with the
                // inherited gson. That whole object, with its code and message still in it, is
                // what success receives.
                ImEntityInfo info = gson.fromJson(s, ImEntityInfo.class);
                // Both 552 and 554 fall through without a callback here. Only 200 and codes
                // outside those two ever reach the caller.
                if (info.getCode() == 200) {
                    Log.e("TAG", "IM账号信息=" + info.getCode());
                    payloadCallBack.success(info);
                } else if (info.getCode() == 552) {
                } else if (info.getCode() == 554) {
                } else {
                    payloadCallBack.error(new GSException(info.getMessage()));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // Network failures again report the localized gs_error text, not the exception's
                // own message.
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }


    @Override
    public void getRoomNumberList(final PayloadCallBack<List<Room>> payloadCallBack) {
        // Takes no parameters; the configured server base is the only input to the URL.
        String path = PreferencesUtils.getServer() + "/phone/phone_ownerroom_list";
        Log.e("wx", "getRoomNumberList url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {

                // RoomResponse holds the room list directly in data, so success receives the
                // List<Room> without further unwrapping. Code 552 produces no callback, and any
                // other non-200 code produces an error with the server message.
                RoomResponse roomResponse = gson.fromJson(s, RoomResponse.class);
                if (roomResponse.code == 200) {
                    payloadCallBack.success(roomResponse.data);
                } else if (roomResponse.code == 552) {
                } else {
                    payloadCallBack.error(new GSException(roomResponse.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getOutDoorMac(final PayloadCallBack<List<OutDoorMac>> payloadCallBack) {
        // Same shape as getRoomNumberList, but against the outdoor list endpoint.
        String path = PreferencesUtils.getServer() + "/phone/phone_outdoor_list";
        Log.e("wx", "getOutDoorMac url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("蓝牙信息", s);
                // The raw body is logged before parsing. OutDoorResponse.data is the list handed
                // to success on 200, and 552 again ends with no callback.
                OutDoorResponse outDoorResponse = gson.fromJson(s, OutDoorResponse.class);
                if (outDoorResponse.code == 200) {
                    payloadCallBack.success(outDoorResponse.data);
                } else if (outDoorResponse.code == 552) {
                } else {
                    payloadCallBack.error(new GSException(outDoorResponse.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getManagerList(final PayloadCallBack<ManagerList> payloadCallBack) {
        // No query parameters; the reply lists the targets that can be called.
        String path = PreferencesUtils.getServer() + "/phone/phone_call";
        Log.e("wx", "getManagerList url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", "获取到的可呼叫设备=" + s);
                // The reply goes through JsonUtils into a RequestResult, and data is cast to
                // ManagerList. The whole ManagerList, not a list inside it, is what success
                // receives.
                RequestResult mangerList = JsonUtils.fromJson(s, ManagerList.class);
                if (mangerList.code == 200) {
                    payloadCallBack.success((ManagerList) mangerList.data);
                } else if (mangerList.code == 552) {
                } else {
                    payloadCallBack.error(new GSException(mangerList.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getAd(String zoneCode, final PayloadCallBack<List<Ad>> payloadCallBack) {
        // The unitno parameter is always sent empty and devtype is fixed, so zoneCode is the only
        // part that varies between calls. zoneCode is appended without encoding.
        String path = PreferencesUtils.getServer() + "/pub/pub_ad_fileInfo?zoneCode=" + zoneCode + "&devtype=ANDROID&unitno=";
        Log.e("wx", "getAd url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // AdList exposes data as the ad list itself. On 200, success gets that list and
                // the return ends the handler; on 552 no callback fires; on other codes the server
                // message becomes the error.
                AdList adList = gson.fromJson(s, AdList.class);
                if (adList.code == 200) {
                    payloadCallBack.success(adList.data);
                    return;
                } else if (adList.code == 552) {

                } else {
                    payloadCallBack.error(new GSException(adList.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getAllOutDoor(final PayloadCallBack<List<OutDoor>> payloadCallBack) {
        // No parameters; the configured server base and the fixed path make up the whole URL.
        String path = PreferencesUtils.getServer() + "/phone/phone_getall_outdoor";
        Log.e("wx", "getAllOutDoor url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // On 200, OutDoorResult.data is logged and then passed straight to success as the
                // List<OutDoor>.
                OutDoorResult outDoorResult = gson.fromJson(s, OutDoorResult.class);
                if (outDoorResult.code == 200) {
                    Log.e("钥匙包列表：", outDoorResult.data + "");
                    payloadCallBack.success(outDoorResult.data);
                } else if (outDoorResult.code == 552) {

                } else {
                    payloadCallBack.error(new GSException(outDoorResult.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getHousekeeperList(final PayloadCallBack<HouseKeeperList> payloadCallBack) {
        // No parameters; the reply is parsed with the inherited gson.
        String path = PreferencesUtils.getServer() + "/phone/phone_call_butler";
        Log.e("wx", "getHousekeeperList url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // The data field is logged before the code is checked, so it is logged even for
                // error replies. On 200 the whole HouseKeeperList object, not just its data, goes
                // to success.
                HouseKeeperList houseKeeperList = gson.fromJson(s, HouseKeeperList.class);

                Log.e("GSZoneManager", "" + houseKeeperList.data);
                if (houseKeeperList.code == 200) {
                    payloadCallBack.success(houseKeeperList);
                } else if (houseKeeperList.code == 552) {
                } else {
                    payloadCallBack.error(new GSException(houseKeeperList.message));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getAllOutDoorDevice(String zoneCode, final PayloadCallBack<DeviceList> payloadCallBack) {
        // zoneCode is the only query parameter and is appended unencoded.
        String path = PreferencesUtils.getServer() + "/pub/all_outdoor_dev?zoneCode=" + zoneCode;
        Log.e("wx", "getAllOutDoorDevice url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // DeviceList exposes getCode and getMessage instead of public fields, and the full
                // DeviceList is what success receives. Code 552 gives no callback.
                DeviceList deviceList = gson.fromJson(s, DeviceList.class);
                if (deviceList.getCode() == 200) {
                    payloadCallBack.success(deviceList);
                } else if (deviceList.getCode() == 552) {

                } else {
                    payloadCallBack.error(new GSException(deviceList.getMessage()));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getAllInDoorDevice(String zoneCode, final PayloadCallBack<DeviceList> payloadCallBack) {
        // Same flow as getAllOutDoorDevice but against the indoor endpoint. Both deliver a
        // DeviceList, so callers can share one handler.
        String path = PreferencesUtils.getServer() + "/pub/all_indoor_dev?zoneCode=" + zoneCode;
        Log.e("wx", "getAllInDoorDevice url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                DeviceList deviceList = gson.fromJson(s, DeviceList.class);
                if (deviceList.getCode() == 200) {
                    payloadCallBack.success(deviceList);
                } else if (deviceList.getCode() == 552) {
                } else {
                    payloadCallBack.error(new GSException(deviceList.getMessage()));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });

        execute(request);

    }

    @Override
    public void getZoneList(String account, final PayloadCallBack<List<Zone>> payloadCallBack) {
        // The account comes from the argument here rather than from preferences, and it is
        // appended without encoding.
        String path = PreferencesUtils.getServer() + "/phone/phone_zone_list?account=" + account;

        Log.e("wx", "getZoneList url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("小区列表", "获取到小区列表: " + s);
                // JsonUtils returns a typed RequestResult<ZoneList>, so no cast is needed. success
                // receives data.zonelist, the inner list, rather than the ZoneList wrapper.
                RequestResult<ZoneList> zoneListRequestResult = JsonUtils.fromJson(s, ZoneList.class);
                if (zoneListRequestResult.code == 200) {
                    payloadCallBack.success(zoneListRequestResult.data.zonelist);
                } else if (zoneListRequestResult.code == 552) {

                } else {
                    payloadCallBack.error(new GSException(zoneListRequestResult.message));
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
            }
        });
        execute(request);
    }

    @Override
    public void getEZAccessToken(String accountId, final PayloadCallBack<String> payloadCallBack) {
        // This host is written into the code rather than taken from PreferencesUtils.getServer(),
        // so changing the configured server does not affect this call.
        String path = "http://home.vendor.example:9009/yinshi/get_subtoken?accountId=" + accountId;
        Log.e("wx", "getEZAccessToken url = " + path);

        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("萤石", "获取到萤石token");
                // Any reply the HTTP layer treats as successful is passed through as the raw body.
                // No code field is checked, so an error body sent by the server also arrives
                // through success.
                payloadCallBack.success(s);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                Log.e("萤石", "获取到萤石token: " + e.getMessage());
                // The failure message here is the library exception's text, not the localized
                // gs_error string used by the server-model methods above.
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        // The header is added after the listener is set. That order is harmless because nothing is
        // sent until execute runs on the next line.
        request.addHeader("YS", "yin-shi");
        execute(request);
    }

    //以下是红外遥控
    @Override
    public void GetCategory(String categoryJson, final PayloadCallBack<String> payloadCallBack) {
        // Posts the caller's JSON string unchanged as the body. Nothing is added here, so the
        // caller must supply the complete request JSON that the endpoint expects.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.GetCategory")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(categoryJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The raw reply string is forwarded. Parsing it and checking any error
                        // code inside it is left to the caller.
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {

                        // Throwable.getMessage() can return null, in which case the GSException
                        // carries no message.
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void GetBrands(String brandJson, final PayloadCallBack<String> payloadCallBack) {
        // Same post-and-forward pattern as GetCategory; only the endpoint and the caller's JSON
        // differ.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.GetBrands")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(brandJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {

                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void GetRemoteIdxs(String remoteIdxJson, final PayloadCallBack<String> payloadCallBack) {
        // The request JSON is logged in full before sending, so anything the caller puts in it
        // ends up in the log.
        Log.e("wx", remoteIdxJson);
        // Same post-and-forward pattern. The reply is not inspected, so an error reported inside a
        // successful HTTP reply reaches success.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.GetRemoteIdxs")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(remoteIdxJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void GetACCodes(String ACCodeJson, PayloadCallBack<String> payloadCallBack) {

    }

    @Override
    public void GetCodes(String GetCodeJson, PayloadCallBack<String> payloadCallBack) {

    }

    @Override
    public void AddRemote(String addRemoteJson, final PayloadCallBack<String> payloadCallBack) {
        // The request JSON is logged before it is sent.
        Log.e("wx", addRemoteJson);
        // Posts the caller's JSON to the add endpoint. The only outcomes are the raw reply through
        // success or the exception message through error.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.AddRemote")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(addRemoteJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void SetRemoteName(String remoteNameJson, PayloadCallBack<String> payloadCallBack) {

    }

    @Override
    public void GetRemoteList(String remoteListJson, final PayloadCallBack<String> payloadCallBack) {
        // The request JSON is logged before it is sent.
        Log.e("wx", remoteListJson);
        // Posts the caller's JSON to the list endpoint and returns the raw reply. Any list inside
        // it is parsed by the caller.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.GetRemoteList")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(remoteListJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void DelRemote(String delRemoteJson, final PayloadCallBack<String> payloadCallBack) {
        // The request JSON is logged before it is sent.
        Log.e("wx", delRemoteJson);
        // Posts the caller's JSON to the delete endpoint. Whether the delete took effect has to be
        // read from the raw reply, since success fires for any delivered HTTP response.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.DelRemote")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(delRemoteJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void SendKeys(String SendKeysJson, final PayloadCallBack<String> payloadCallBack) {
        // The request JSON is logged before it is sent.
        Log.e("wx", SendKeysJson);
        // Posts the caller's key-sending JSON unchanged and forwards the raw reply.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.SendKeys")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(SendKeysJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void SendCodes(String SendCodesJson, PayloadCallBack<String> payloadCallBack) {

    }

    @Override
    public void SendRemotesKeys(String SendRemotesKeysJson, PayloadCallBack<String> payloadCallBack) {

    }

    @Override
    public void SendACKeys(String SendACKeysJson, final PayloadCallBack<String> payloadCallBack) {
        // The request JSON is logged before it is sent.
        Log.e("wx", SendACKeysJson);
        // Posts the caller's JSON to the air-conditioner key endpoint, following the same pattern
        // as SendKeys.
        StringRequest request = (StringRequest) new StringRequest("https://api.ilifesmart.com/app/irapi.SendACKeys")
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(SendACKeysJson))
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void GetCustomKeys(String GetCustomKeysJson, PayloadCallBack<String> payloadCallBack) {

    }

    //以下是智能中控相关接口请求
    @Override
    public void ScanQRcodeBind(Map params, final PayloadCallBack<String> payloadCallBack) {
        // The map entries are appended to this base as a query string, in the order the map's
        // keySet iterates. For example, a LinkedHashMap {deviceId=7, uid=3} gives
        // base?deviceId=7&uid=3.
        String prefix = "http://home.vendor.example:9009/jh-cloud/bind-device";
        // index counts the pairs appended so far, so the first pair is prefixed with '?' and each
        // later one with '&'. An empty map leaves the base URL with no query string.
        int index = 0;
        for (Object key : params.keySet()){
            if(index == 0){
                // Values are turned into text with toString, so a null value throws
                // NullPointerException before any request is built. Keys and values are appended
                // without URL encoding.
                prefix += "?" + key + "=" + params.get(key).toString();
            }else{
                prefix += "&" + key + "=" + params.get(key).toString();
            }
            index ++;
        }
        String path = prefix;
        Log.e("wx", "ScanQRcodeBind path = " + path);
        // The same map is sent twice, once as the query string built above and once serialized as
        // the JSON body.
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void GetShareCode(String GetShareCodeJson, final PayloadCallBack<String> payloadCallBack) {
        // Fixed endpoint with no query string. The caller's JSON string is the only request data,
        // sent as the body along with the bearer header.
        String path = "http://home.vendor.example:9009/jh-cloud/get_sharecode";
        Log.e("wx", "GetShareCode path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(GetShareCodeJson).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The raw reply is forwarded unparsed; any share code has to be extracted
                        // by the caller.
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void BindWithQRcode(String BindWithQRcodeJson, final PayloadCallBack<String> payloadCallBack) {
        // Fixed endpoint. The caller's JSON string is posted with the bearer header, as in
        // GetShareCode.
        String path = "http://home.vendor.example:9009/jh-cloud/sharecode_bind";
        Log.e("wx", "BindWithQRcode path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(BindWithQRcodeJson).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The response object is logged before the raw body is passed to success.
                        Log.e("wx", response.toString());
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void getBindDevices(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Builds the query from the map in the same way as ScanQRcodeBind. A null value throws
        // before the request exists, and an empty map sends the bare base URL.
        String prefix = "http://home.vendor.example:9009/jh-cloud/get_devices";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "getBindDevices path = " + path);
        // The map also becomes the JSON body, alongside the bearer header taken from
        // GSConstant.loginToken.
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The response object is logged, then the raw body goes to success.
                        Log.e("wx", response.toString());
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void getBindedDeviceUser(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Builds the same query-plus-body request as getBindDevices, against the endpoint that
        // lists users of a bound device.
        String prefix = "http://home.vendor.example:9009/jh-cloud/get_users";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "getBindedDeviceUser path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The response object is logged, then the raw body goes to success.
                        Log.e("wx", response.toString());
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void getUsersWithDevice(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Unlike the other map-based methods, this one tolerates null values, as the check inside
        // the loop shows.
        String prefix = "http://home.vendor.example:9009/jh-cloud/get_subaccounts";
        int index = 0;
        for (Object key:params.keySet()){
            // null values are left out of the query string
            if(params.get(key) == null){
                continue;
            }
            // index advances only for pairs actually appended, so a skipped leading entry does not
            // lose the '?'. For example, the ordered map {a=null, b=2} gives base?b=2.
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "getUsersWithDevice path = " + path);
        // The JSON body is built from the original, unfiltered map, so entries left out of the
        // query are still passed to the body serializer.
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void unbindWithDevice(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Builds the query and body from the map as the other bind calls do. A null value throws
        // NullPointerException while the URL is being built.
        String prefix = "http://home.vendor.example:9009/jh-cloud/unbind-device";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "unbindWithDevice path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The raw reply is forwarded. Whether the unbind succeeded has to be read
                        // from it by the caller.
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void unbindSubUerWithDevice(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Same query-plus-body construction with the bearer header, aimed at the endpoint that
        // revokes a sub-user's access.
        String prefix = "http://home.vendor.example:9009/jh-cloud/authorize-unbind";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "unbindSubUerWithDevice path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void setUseDevice(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Same query-plus-body construction, against the endpoint that sets which device is in
        // use.
        String prefix = "http://home.vendor.example:9009/jh-cloud/set_use_device";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "setUseDevice path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The raw reply is forwarded unparsed.
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void authorization_bind(String authorizetJson,final PayloadCallBack<String> payloadCallBack) {
        // Fixed endpoint. The caller's JSON string is the body, and the bearer header comes from
        // GSConstant.loginToken.
        String path = "http://home.vendor.example:9009/jh-cloud/authorize-bind";
        Log.e("wx", "authorization_bind path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(authorizetJson).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // The response object is logged before the raw body is passed on.
                        Log.e("wx", response.toString());
                        payloadCallBack.success(s);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void user_register(Map params,final PayloadCallBack<String> payloadCallBack) {
        // The query is built from the map as in the other bind calls, and the same map is also
        // sent as the JSON body below.
        String prefix = "http://home.vendor.example:9009/jh-cloud/user-register";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "user_register path = " + path);
        StringRequest request = (StringRequest) new StringRequest(path)
                .setMethod(HttpMethods.Post)
                .setHttpBody(new JsonBody(params).setContentType("application/json"))
                .addHeader("Authorization","Bearer "+ GSConstant.loginToken)
                .setHttpListener(new HttpListener<String>() {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        // This is the only bind-family handler that parses the reply. It reads it
                        // into SmartHomeUserInfoModel to pull out credentials.
                        SmartHomeUserInfoModel hmUserInfo = gson.fromJson(s, SmartHomeUserInfoModel.class);
                        // equals is called on the literal, so a null code takes the error branch
                        // instead of throwing.
                        if("000000".equals(hmUserInfo.getCode())){
                            // The token and uid are stored through PreferencesUtils under
                            // gs_ablecloudToken and gs_ableclouduid. The mq token and uid are kept
                            // only in static GSConstant fields, so they last only for the life of
                            // the process.
                            PreferencesUtils.putString(GS.context,"gs_ablecloudToken",hmUserInfo.getData().getToken());
                            PreferencesUtils.putInt(GS.context,"gs_ableclouduid",hmUserInfo.getData().getUid());
                            GSConstant.mqToken = hmUserInfo.getData().getMqToken();
                            GSConstant.mqUid = hmUserInfo.getData().getMqUid();
                            // success still receives the raw JSON string, not the parsed model, so
                            // callers must parse it again if they need the fields.
                            payloadCallBack.success(s);
                        } else {
                            // Any other code replaces the server reply with the localized gs_error
                            // string, so the server's message is not passed on.
                            payloadCallBack.error(new GSException(GS.context.getString(R.string.gs_error)));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        payloadCallBack.error(new GSException(e.getMessage()));
                    }
                });
        execute(request);
    }

    @Override
    public void getRegisterCode(String account, final PayloadCallBack<String> payloadCallBack) {
        // The account is appended without encoding. This is a GET whose raw reply is forwarded as
        // is.
        String path = PreferencesUtils.getServer() + "/phone/get_verification_code?account=" + account;
        Log.e("wx", "getRegisterCode url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // Success here only means an HTTP reply arrived; any result code inside the body
                // is left for the caller to check.
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

    @Override
    public void register(String account, String verifycode, final PayloadCallBack<String> payloadCallBack) {
        // The account and verification code are both appended unencoded, so characters such as '&'
        // or '+' in either would change the query.
        String path = PreferencesUtils.getServer() + "/phone/user_registered?account=" + account + "&verifycode=" + verifycode;
        Log.e("wx", "register url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // The raw reply is forwarded without checking any code inside it.
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

    @Override
    public void addZone(String zoneName, String roomName, final PayloadCallBack<String> payloadCallBack) {
        // Both names go through encodeParam, so text such as "A B&C" becomes A+B%26C and cannot
        // break the query. A null name is concatenated as the text "null".
        String path = PreferencesUtils.getServer() + "/phone/user_room_add?zoneName=" + encodeParam(zoneName) + "&roomName=" + encodeParam(roomName);
        Log.e("wx", "addZone url = " + path);
        // Sent as a POST with no body; all the data travels in the query string.
        StringRequest request = (StringRequest) new StringRequest(path).setMethod(HttpMethods.Post).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

    /**
     * Percent-encodes a value as UTF-8 for use in a query string, using form encoding in which a
     * space becomes '+'. Null is returned unchanged.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Every Java platform is required to support UTF-8, so the catch below is not expected
            // to run. If it did, the raw value would be used.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void getRoomList(final PayloadCallBack<String> payloadCallBack) {
        // No parameters; the raw reply is forwarded to the caller unparsed.
        String path = PreferencesUtils.getServer() + "/phone/user_room_list";
        Log.e("wx", "getRoomList url = " + path);
        StringRequest request = (StringRequest) new StringRequest(path).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

    @Override
    public void getAlertList(Map params, int type, final PayloadCallBack<String> payloadCallBack) {
        // type picks the push endpoint: 1 for the general list, 2 for the urgent list, 3 for the
        // unread list. Any other value leaves the base empty, so the path becomes only the query
        // string built below.
        String prefix = "";
        if(type == 1){
            prefix = "http://home.vendor.example:9009/push/to_list";
        } else if(type == 2){
            prefix = "http://home.vendor.example:9009/push/to_urgent_list";
        } else if(type == 3){
            prefix = "http://home.vendor.example:9009/push/to_unread_list";
        }
        int index = 0;
        // The query is built from the map as in the bind calls; a null value throws
        // NullPointerException and nothing is encoded.
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "getAlertList path = " + path);
        // Unlike the bind calls, this POST has no JSON body and no Authorization header. The map
        // reaches the server only through the query string.
        StringRequest request = (StringRequest) new StringRequest(path).setMethod(HttpMethods.Post).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

    @Override
    public void getAlertListCount(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Fixed endpoint for the unread count. The map becomes its query string in keySet order.
        String prefix = "http://home.vendor.example:9009/push/count_unread";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "getAlertListCount path = " + path);
        // POST with no body or bearer header; the raw reply, which holds the count, is forwarded
        // unparsed.
        StringRequest request = (StringRequest) new StringRequest(path).setMethod(HttpMethods.Post).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

    @Override
    public void readMessage(Map params, final PayloadCallBack<String> payloadCallBack) {
        // Fixed endpoint that marks messages read. It is built from the map in the same way as
        // getAlertListCount.
        String prefix = "http://home.vendor.example:9009/push/read_unread_message";
        int index = 0;
        for (Object key:params.keySet()){
            if(index == 0){
                prefix += "?"+key+"="+params.get(key).toString();
            }else {
                prefix += "&"+key+"="+params.get(key).toString();
            }
            index++;
        }
        String path = prefix;
        Log.e("wx", "readMessage path = " + path);
        // POST with no body; whether the messages were marked read has to be read from the raw
        // reply.
        StringRequest request = (StringRequest) new StringRequest(path).setMethod(HttpMethods.Post).setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                payloadCallBack.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                payloadCallBack.error(new GSException(e.getMessage()));
            }
        });
        execute(request);
    }

}
