/*
 * Builds WeChat share requests for mini-program cards, web links and images, and hands them to the
 * WeChat SDK, returning whatever sendReq reports. Every public method first calls checkValid. On
 * first use, checkValid creates and registers the static wxApi. It then refuses, with a toast,
 * when WeChat is not installed. Each method then wraps a media object in a WXMediaMessage, puts it
 * into a SendMessageToWX.Req with an empty transaction, picks a scene and sends it. Because wxApi
 * is kept in a static field, the SDK stays bound to the Context passed on the very first call.
 */
package com.telriza.maojia.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtil {
    /**
     * Set once by checkValid and then reused by every share method. Being public and static, other
     * code can read or reassign it.
     */
    public static IWXAPI wxApi;

    /**
     * Returns false after showing a toast when WeChat is missing, so a true result means wxApi is
     * non-null for the caller. The null check limits creation to the first call; that call passes
     * null as the app id to createWXAPI and registers Consts.wxAppId afterwards.
     */
    public static boolean checkValid(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, null);
            wxApi.registerApp(Consts.wxAppId);
        }
        //判断是否已经安装微信客户端
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }
        return true;
    }

    /**
     * Shares a mini-program card. Content becomes the fallback webpage URL, path is the page
     * opened inside the mini-program, and title fills both title and description. Returns false if
     * checkValid fails, otherwise the result of sendReq.
     */
    public static boolean shareT0WXMini(Context context, String title, String content, byte[] thumb, String path) {
        if (!checkValid(context)) {
            return false;
        }
        //读取配置的小程序类型（结果未使用）
        try {
            Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = content; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = Consts.WXMiniId;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = title;               // 小程序消息desc
        msg.thumbData = thumb;                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // The scene is fixed to 0 here, whereas shareToQuan takes it from its caller.
        req.scene = 0;
        return wxApi.sendReq(req);
    }

    /**
     * Shares a web link whose title doubles as its description. The type argument is copied
     * straight into req.scene, so the caller chooses the WeChat scene directly.
     */
    public static boolean shareToQuan(Context context, String url, String title, byte[] thumb, int type) {
        if (!checkValid(context)) {
            return false;
        }
        String webUrl = url;

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = title;
        msg.thumbData = thumb;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";  //参数不可为null
        req.message = msg;
        req.scene = type;
        //调用api接口，发送数据到微信
        return wxApi.sendReq(req);
    }

    /**
     * Sends bitmap_ as an image message with thumb as its preview. A scene of "py" selects
     * WXSceneSession and any other value selects WXSceneTimeline. A null scene throws
     * NullPointerException at the equals call.
     */
    public static boolean shareToWx(Context context, String url, String title, byte[] thumb, Bitmap bitmap_, String scene) {
        if (!checkValid(context)) {
            return false;
        }
        //初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bitmap_);
        //初始化一个WXMediaMessage对象并设置WXImageObject
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = thumb;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";  //参数不可为null
        req.message = msg;
        if (scene.equals("py")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        //调用api接口，发送数据到微信
        return wxApi.sendReq(req);
    }

    /**
     * Shares url as a web link titled title, with thumb as the preview, and uses the same "py"
     * rule as shareToWx to choose between session and timeline.
     */
    public static boolean shareToWxUrl(Context context, String url, String title, byte[] thumb, Bitmap bitmap_, String scene) {
        if (!checkValid(context)) {
            return false;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bitmap_);
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.mediaObject = webpage;

        msg.thumbData = thumb;
        msg.title = title;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";  //参数不可为null
        req.message = msg;
        if (scene.equals("py")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        //调用api接口，发送数据到微信
        return wxApi.sendReq(req);
    }

    /**
     * After the usual checkValid gate, sends a hard-coded link, title and description to the
     * timeline scene.
     */
    public static boolean playToWx(Context context, String url, int type) {
        if (!checkValid(context)) {
            return false;
        }
        String webUrl = "packages/live/detail/index?id=1748873&relatedGuangBusinessId=43861509&from=backstageMinAppPath";

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "123";
        msg.description = "123";
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";  //参数不可为null
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        return wxApi.sendReq(req);
    }
}
