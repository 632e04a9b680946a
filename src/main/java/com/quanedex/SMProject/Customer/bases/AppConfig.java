package com.quanedex.SMProject.Customer.bases;

import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.DynamicUrlBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * 动态链接配置
 * The H5 and partner links are not built into the app: the server sends them as a list of
 * (content = link name, page = URL) entries, and setDynamicUrl stores each one in the field of
 * that name. Image and media paths are relative to the configured servers.
 */
public class AppConfig {
    private static final AppConfig sInstance = new AppConfig();

    public String sheshang_link = "";
    public String duiba_home_link = "";
    public String duiba_login_link = "";
    public String duiba_qiandao_link = "";
    public String duiba_jingxuan_header = "";
    public String duiba_qianggou_header = "";
    public String jiankang_link = "";
    public String helpcenter_link = "";
    public String wdjy_link = "";
    public String ygj_link = "";
    public String shiji_link = "";
    public String myd_link = "";
    public String msjs_link = "";
    public String budongchan_link = "";
    public String jfgl_link = "";
    public String hwtj_link = "";
    public String jffls_link = "";
    public String guanghe_link = "";
    public String quanedex_hotel_img = "";
    public String shimaoleyuan_link = "";
    public String app_share_h5_link = "";
    //小程序类型：0 正式版，1 开发版，2 体验版
    public String miniprogram_Type = "0";

    public static AppConfig getInstance() {
        return sInstance;
    }

    private AppConfig() {
    }

    /**
     * Stores each entry's page under the link named by its content. Names that are not links of
     * this class are ignored; a null list changes nothing.
     */
    public synchronized void setDynamicUrl(List<DynamicUrlBean.ValueBean> values) {
        if (values == null) {
            return;
        }
        for (DynamicUrlBean.ValueBean value : values) {
            if (value == null || value.getContent() == null) {
                continue;
            }
            Field field = linkField(value.getContent().trim());
            if (field == null) {
                continue;
            }
            try {
                field.set(this, value.getPage() == null ? "" : value.getPage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forgets every link (after logout or a user switch), so they are fetched again.
     */
    public synchronized void clearCache() {
        for (Field field : AppConfig.class.getDeclaredFields()) {
            if (isLink(field)) {
                try {
                    field.set(this, "miniprogram_Type".equals(field.getName()) ? "0" : "");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Field linkField(String name) {
        try {
            Field field = AppConfig.class.getDeclaredField(name);
            return isLink(field) ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static boolean isLink(Field field) {
        int mod = field.getModifiers();
        return Modifier.isPublic(mod) && !Modifier.isStatic(mod) && field.getType() == String.class;
    }

    private static String withoutSlash(String url) {
        String s = url == null ? "" : url;
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Base of the pictures that the common server stores (uploads, avatars, banners).
     */
    public static String getImageBasicURL() {
        return withoutSlash(Consts.commonBaseUrl) + "/media/";
    }

    /**
     * Base of the pictures that the door-access server stores (faces, visitors).
     */
    public static String getNewImageBasicURL() {
        return withoutSlash(Consts.menjinBaseUrl) + "/media/";
    }

    /**
     * Picture shown on a shared card when the page gives none.
     */
    public static String getShareImgPath(String shareUrl) {
        return getImageBasicURL() + "share/app_share.png";
    }

    /**
     * Page of the mini program that opens a web page; the URL-encoded page address is appended.
     */
    public static String getWXMiniSharePath() {
        return "pages/webview/webview?url=";
    }
}
