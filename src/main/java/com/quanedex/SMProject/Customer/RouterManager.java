package com.quanedex.SMProject.Customer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.ui.ComingSoonActivity;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 页面路由
 * Opens the link strings that the server and the pages hand to the app:
 * - "http(s)://..." and "file://..." open in WebActivity (hosts named in servers.properties are
 *   redirected there, and the user placeholders are filled in);
 * - "/activity/..." is an ARouter path; its query parameters become string extras;
 * - "maojia://name[?query]" is an in-app page: "maojia://lifePay" is the property bill, any other
 *   name is the ARouter path "/activity/name";
 * - an empty link shows the "coming soon" page.
 */
public class RouterManager {
    private static final String APP_SCHEME = "maojia://";

    /**
     * @param isShowTitle      show the native title bar with title
     * @param isShowShare      show the share button
     * @param isShowHomeAction show the button that goes back to the app's home
     */
    public static void parse(Context context, String link, boolean isShowTitle, boolean isShowShare, boolean isShowHomeAction) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(link)) {
            ComingSoonActivity.goTo(context, false);
            return;
        }
        String page = link.trim();
        if (page.startsWith(APP_SCHEME)) {
            navigate(context, appPath(page.substring(APP_SCHEME.length())));
        } else if (page.startsWith("/")) {
            navigate(context, page);
        } else {
            parseWeb(context, page, "", isShowTitle, isShowShare, isShowHomeAction);
        }
    }

    public static void parse(Context context, String link) {
        parse(context, link, false, false, false);
    }

    /**
     * Always a web page, whatever the link looks like.
     */
    public static void parseWeb(Context context, String url, String title, boolean isShowTitle,
                                boolean isShowShare, boolean isShowHomeAction) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ComingSoonActivity.goTo(context, false);
            return;
        }
        WebActivity.goTo(context, replaceUserInfo(Consts.serverUrl(url.trim())), isShowTitle, isShowShare,
                title == null ? "" : title, isShowHomeAction);
    }

    public static void parseWebWithNoJump(Context context, String url, boolean isShowShare) {
        parseWebWithNoJump(context, url, isShowShare, false);
    }

    public static void parseWebWithNoJump(Context context, String url, boolean isShowShare, boolean isShowHomeAction) {
        parseWeb(context, url, "", false, isShowShare, isShowHomeAction);
    }

    /**
     * A partner page that may not be open yet: without a link the "coming soon" page shows.
     */
    public static void parseWebWithComingSoon(Context context, String url, String title, boolean isShowShare) {
        parseWeb(context, url, title, !TextUtils.isEmpty(title), isShowShare, true);
    }

    /**
     * Fills the user placeholders of a partner link: {mobile}, {secretAccount}, {name}, {userId}
     * and {token}.
     */
    public static String replaceUserInfo(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("{")) {
            return url;
        }
        String mobile = Consts.LoginUserPhone();
        String name = Consts.LoginUserName();
        return url.replace("{mobile}", mobile)
                .replace("{secretAccount}", Consts.getSecretAccount())
                .replace("{name}", TextUtils.isEmpty(name) ? mobile : name)
                .replace("{userId}", Consts.GetLoginUserID())
                .replace("{token}", SPUtil.getInstance().getValue("TOKEN"));
    }

    /**
     * MD5 of the text as 32 lower-case hex digits (used for request signatures).
     */
    public static String encryption(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String appPath(String name) {
        int query = name.indexOf('?');
        String page = query < 0 ? name : name.substring(0, query);
        String rest = query < 0 ? "" : name.substring(query);
        if ("lifePay".equals(page)) {
            return "/activity/bill/choose/houses" + rest;
        }
        return "/activity/" + page + rest;
    }

    private static void navigate(Context context, String pathWithQuery) {
        Uri uri = Uri.parse(pathWithQuery);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        for (String key : uri.getQueryParameterNames()) {
            postcard.withString(key, uri.getQueryParameter(key));
        }
        postcard.navigation(context);
    }
}
