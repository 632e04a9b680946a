/*
 * Holds app-wide settings and the signed-in user's stored data behind static methods. init reads
 * the server bases from servers.properties in assets, lets a copy in the app's files folder
 * override single keys, and sets the picture folder. serverUrl and getSmshibinUrl read that loaded
 * state, so they give configured results only after init. The other getters and setters wrap
 * SPUtil keys: some are plain values, while getValue and the ChoosedDK... readers go through
 * SPUtil's per-login-user store. Logout removes the plain login keys and clears ISWXLOGIN.
 */
package com.quanedex.SMProject.Customer.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.LoginCheck;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/**
 * 全局常量与登录状态
 * The login state and the user's choices live in SPUtil; the server addresses come from the
 * assets file servers.properties, read once by init(Context) when the application starts.
 */
public class Consts {

    /**
     * The one setting file that says where the servers are.
     */
    public static final String SERVERS_FILE = "servers.properties";

    //公共服务地址
    public static String commonBaseUrl = "";
    //门禁服务地址
    public static String menjinBaseUrl = "";
    //健康服务地址
    public static String healthBaseUrl = "";
    //对讲云平台域名
    public static String intercomDomain = "";

    /**
     * Loaded settings. Besides the base-URL keys, this holds the host.<name> entries that
     * serverUrl looks up.
     */
    private static final Properties sServers = new Properties();

    public static final int SMSCodeTimeoutSeconds = 60;
    public static final int PageSize = 10;

    //微信开放平台
    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String wxSecret;
    //小程序原始id
    public static String WXMiniId = "YOUR_WX_MINI_ID";
    public static boolean ISWXLOGIN = false;
    /**
     * Set by the login screens' callers when they want the login screen to come back to them.
     */
    public static boolean SETLOGINFLAG = false;
    public static String NewDoorTianYanBind = "";

    //图片保存目录
    public static String pictureFloder = "";

    public enum enComplaintStatus {
        /**
         * All carries -1 and an empty value, so it matches none of the states the server writes.
         */
        All(-1, ""),
        Added(0, "added"),
        Acceptance(1, "acceptance"),
        Dealing(2, "dealing"),
        No_appraise(3, "no_appraise"),
        /**
         * Closed shares step 3 with No_appraise, so both put the progress bar at its last node;
         * only their values differ.
         */
        Closed(3, "closed");

        /**
         * Step reached on the progress bar: new 0, accepted 1, dealing 2, finished 3.
         */
        public final int status;
        /**
         * The state as the work-order server writes it (app_state / F_app_state).
         */
        public final String value;

        enComplaintStatus(int status, String value) {
            this.status = status;
            this.value = value;
        }
    }

    /**
     * Reads servers.properties and sets the base URLs. Called by PropApplication
     * before any request is made.
     */
    public static void init(Context context) {
        // Cleared first, so a second init does not keep keys from an earlier load.
        sServers.clear();
        try (InputStream in = context.getAssets().open(SERVERS_FILE)) {
            // A missing or unreadable assets file is only logged; the values read below then fall
            // back to their defaults unless the local file supplies them.
            sServers.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A servers.properties in the app's files folder, when present, is read over the one that ships.
        File local = new File(context.getFilesDir(), SERVERS_FILE);
        if (local.isFile()) {
            try (InputStream in = new FileInputStream(local)) {
                // load adds to the same Properties. Keys in the local file replace the shipped
                // ones, and keys it lacks keep their shipped values.
                sServers.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        commonBaseUrl = sServers.getProperty("commonBaseUrl", "").trim();
        // The door-access and health bases fall back to commonBaseUrl when their keys are absent;
        // a key that is present but empty stays empty.
        menjinBaseUrl = sServers.getProperty("menjinBaseUrl", commonBaseUrl).trim();
        healthBaseUrl = sServers.getProperty("healthBaseUrl", commonBaseUrl).trim();
        intercomDomain = sServers.getProperty("intercomDomain", "").trim();

        // getExternalFilesDir can return null when external storage is unavailable, hence the
        // fallback folder in internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        pictureFloder = dir.getAbsolutePath();
    }

    /**
     * Replaces the "scheme://host/" part of a URL that the code writes out in full with the base
     * configured for that host (key "host.<host>"). URLs of other hosts come back unchanged.
     */
    public static String serverUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Without "://" the string is not treated as a full URL and is returned as is.
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int hostEnd = url.indexOf('/', hostStart);
        // The host is everything between "://" and the next '/', or the rest of the string when
        // there is no path. A port stays part of the host, so it must appear in the key too.
        String host = hostEnd < 0 ? url.substring(hostStart) : url.substring(hostStart, hostEnd);
        String base = sServers.getProperty("host." + host);
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        base = base.trim();
        // Leading slashes of the path are dropped, and exactly one '/' joins the path to the base.
        // For example, path "/h5/privacy" under a base ending in "/api" or "/api/" gives
        // ".../api/h5/privacy".
        String rest = hostEnd < 0 ? "" : url.substring(hostEnd + 1).replaceFirst("^/+", "");
        return base.endsWith("/") ? base + rest : base + "/" + rest;
    }

    /**
     * H5 pages of the help center live on the common server.
     */
    public static String getSmshibinUrl() {
        String url = commonBaseUrl;
        // Strips every trailing slash, so a base ending in "/api//" comes back ending in "/api".
        // An empty commonBaseUrl gives an empty string.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 未登录时跳转登录页
     *
     * @return true when nobody is logged in (the login screen has been opened)
     */
    public static boolean gotoLogin() {
        if (LoginCheck.isLogin()) {
            return false;
        }
        // Opens the login screen by its ARouter path and returns without waiting for the login to
        // finish.
        ARouter.getInstance().build("/activity/password/yjlogin").navigation();
        return true;
    }

    /**
     * 统计事件
     */
    public static void gotoEvent(String eventId) {
        // A null or empty id is dropped before it reaches Umeng's MobclickAgent, which is given
        // the application context.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        MobclickAgent.onEvent(PropApplication.getPropApplication(), eventId);
    }

    public static void gotoEvent(String eventId, Map<String, String> data) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        MobclickAgent.onEvent(PropApplication.getPropApplication(), eventId, data);
    }

    /**
     * 退出登录：清除本地的登录信息
     */
    public static void Logout() {
        // Only these plain keys are removed. AppDeviceId, CarFlag, the OpenDoorFlag entries and
        // anything stored through setLoginUserValue are not touched here.
        SPUtil sp = SPUtil.getInstance();
        sp.removeValue("TOKEN");
        sp.removeValue("USERID");
        sp.removeValue("USERACCOUNT");
        sp.removeValue("USERNAME");
        sp.removeValue("LoginUserPwd");
        sp.removeValue("RealName");
        sp.removeValue("Identity");
        sp.removeValue("NickName");
        sp.removeValue("Photo");
        sp.removeValue("Sex");
        sp.removeValue("Birthday");
        sp.removeValue("SecretAccount");
        sp.removeValue("WxUserInfo");
        sp.removeValue("NeteaseAccid");
        sp.removeValue("NeteaseToken");
        sp.removeValue("NeteaseKey");
        sp.removeValue("YzopenidIsAuth");
        sp.removeValue("HaveOpenDoor");
        // Resets the in-memory WeChat login flag, which is not kept in SPUtil.
        ISWXLOGIN = false;
    }

    //登录用户
    public static String LoginUserPhone() {
        return SPUtil.getInstance().getValue("USERACCOUNT");
    }

    public static String GetLoginUserID() {
        return SPUtil.getInstance().getValue("USERID");
    }

    public static String LoginUserName() {
        return SPUtil.getInstance().getValue("USERNAME");
    }

    public static String GetUserRealName() {
        return SPUtil.getInstance().getValue("RealName");
    }

    public static String GetUserIdentity() {
        return SPUtil.getInstance().getValue("Identity");
    }

    /**
     * Empty until the launch screen has run once (it then stores "bushi" under the empty key).
     */
    public static String GetFistland() {
        return SPUtil.getInstance().getValue("");
    }

    /**
     * A value stored for the logged-in user (see SPUtil.getLoginUserValue).
     */
    public static String getValue(String name) {
        // Goes through getLoginUserValue rather than the plain getValue, so the value belongs to
        // the logged-in user as SPUtil keys it.
        return SPUtil.getInstance().getLoginUserValue(name);
    }

    //当前选择的小区
    public static String LoginUserChoosedDkId() {
        return getValue("ChoosedDKID");
    }

    /**
     * Reads the same ChoosedDKID key as LoginUserChoosedDkId, so both return the same value.
     */
    public static String LoginUserChoosedDkDivideId() {
        return getValue("ChoosedDKID");
    }

    public static String LoginUserChoosedDkName() {
        return getValue("ChoosedDKDivideName");
    }

    public static String LoginUserChoosedDkOrgId() {
        return getValue("ChoosedDKOrgID");
    }

    public static String LoginUserChoosedDkProjectId() {
        return getValue("ChoosedDKProjectID");
    }

    public static String LoginUserChoosedDkDivideCode() {
        return getValue("ChoosedDKDivideCode");
    }

    //门禁小区
    public static String LoginUserChoosedDkIdMJ() {
        return getValue("ChoosedDKOrgIDMJ");
    }

    public static String LoginUserChoosedDkDivideCodeMJ() {
        return getValue("ChoosedDKDivideCodeMJ");
    }

    public static String getDkZoneCode() {
        return getValue("ChoosedDKZoneCode");
    }

    public static void setDKZoneCode(String zoneCode) {
        // A null zone code is stored as an empty string, as in the other setters below that check
        // for null.
        SPUtil.getInstance().setLoginUserValue("ChoosedDKZoneCode", zoneCode == null ? "" : zoneCode);
    }

    public static void setUserSelectAddress(String address) {
        SPUtil.getInstance().setLoginUserValue("UserSelectAddress", address);
    }

    //加密手机号
    public static String getSecretAccount() {
        return SPUtil.getInstance().getValue("SecretAccount");
    }

    public static void setSecretAccount(String secretAccount) {
        SPUtil.getInstance().setValue("SecretAccount", secretAccount == null ? "" : secretAccount);
    }

    //微信用户信息(json)
    public static String getWxUserInfo() {
        return SPUtil.getInstance().getValue("WxUserInfo");
    }

    public static void setWxUserInfo(String wxUserInfo) {
        SPUtil.getInstance().setValue("WxUserInfo", wxUserInfo == null ? "" : wxUserInfo);
    }

    public static String getAppDeviceId() {
        return SPUtil.getInstance().getValue("AppDeviceId");
    }

    public static void setAppDeviceId(String deviceId) {
        SPUtil.getInstance().setValue("AppDeviceId", deviceId == null ? "" : deviceId);
    }

    //车辆缴费开关
    public static String getCarFlag() {
        return SPUtil.getInstance().getValue("CarFlag");
    }

    public static void setCarFlag(String carFlag) {
        SPUtil.getInstance().setValue("CarFlag", carFlag == null ? "" : carFlag);
    }

    //当前小区是否为新门禁
    public static boolean getOpenDoorFlag() {
        // The key ends with the current user ID, so each account on the device keeps its own flag.
        return SPUtil.getInstance().getBooleanValue("OpenDoorFlag" + GetLoginUserID());
    }

    public static void setOpenDoorFlag(boolean flag) {
        SPUtil.getInstance().setBooleanValue("OpenDoorFlag" + GetLoginUserID(), flag);
    }

    //缓存的门禁列表(json)，离线时使用
    public static String getOpenDoor() {
        return getValue("OpenDoor");
    }

    public static void setOpenDoor(String doorList) {
        // Stored per login user, while getHaveOpenDoor below uses a plain key.
        SPUtil.getInstance().setLoginUserValue("OpenDoor", doorList == null ? "" : doorList);
    }

    //可开门的房屋(json)
    public static String getHaveOpenDoor() {
        return SPUtil.getInstance().getValue("HaveOpenDoor");
    }

    public static void setHaveOpenDoor(String houses) {
        SPUtil.getInstance().setValue("HaveOpenDoor", houses == null ? "" : houses);
    }

    //网易云信
    public static void setNeteaseKey(String key) {
        SPUtil.getInstance().setValue("NeteaseKey", key == null ? "" : key);
    }

    public static String getNeteaseAccid() {
        return SPUtil.getInstance().getValue("NeteaseAccid");
    }

    public static void setNeteaseAccid(String accid) {
        SPUtil.getInstance().setValue("NeteaseAccid", accid == null ? "" : accid);
    }

    public static String getNeteaseToken() {
        return SPUtil.getInstance().getValue("NeteaseToken");
    }

    public static void setNeteaseToken(String token) {
        SPUtil.getInstance().setValue("NeteaseToken", token == null ? "" : token);
    }

    //有赞授权
    public static void setYzopenidIsAuth(String isAuth) {
        SPUtil.getInstance().setValue("YzopenidIsAuth", isAuth == null ? "" : isAuth);
    }
}
