/*
 * Passes calls from JavaScript in a WebView page to native code. The WebView calls each
 * @JavascriptInterface method on its own bridge thread, not the UI thread. Each method posts a
 * Runnable to the activity's UI thread, and that Runnable hands the arguments to the listener
 * given at construction. The listener may be null, in which case every call is dropped. Only
 * askShare changes its input, parsing one JSON string into four separate arguments; all other
 * methods forward their strings unchanged.
 */
package com.quanedex.SMProject.Customer.Activities.Web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CommonJsInterface {

    /**
     * The bridge uses the activity only for runOnUiThread. It must not be null, or every bridge
     * call throws NullPointerException on the bridge thread before anything is posted.
     */
    private Activity activity;
    /**
     * Only the constructor sets this field. Each Runnable reads it when it runs on the UI thread,
     * so a null listener turns every call into a no-op.
     */
    private WebviewCallbackListerner _listerner = null;

    /**
     * 构造函数
     *
     * @param activity
     * @param listerner
     */
    public CommonJsInterface(Activity activity, WebviewCallbackListerner listerner) {
        this.activity = activity;
        this._listerner = listerner;
    }

    /**
     * 微信支付的回调
     *
     * @param responseData
     */
    @JavascriptInterface
    public void weAppPay(final String responseData) {
        // The bridge thread is not the UI thread, so runOnUiThread queues the Runnable instead of
        // running it at once. The JavaScript call therefore returns before the listener runs, and
        // the methods can return nothing to the page.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This maps to the listener's weAppPayCallback, which has a different name from
                // the JavaScript-facing method.
                if (_listerner != null)
                    _listerner.weAppPayCallback(responseData);
            }
        });
    }

    /**
     * 分享
     *
     * @param responseText{
     *                            title,       标题
     *                            thumbImage,  缩略图
     *                            webUrl,      网页链接
     *                            shareGroupUrl 分享小程序路径
     *                            }
     */
    @JavascriptInterface
    public void askShare(final String responseText) {
        // responseText is final so the anonymous Runnable can capture it and parse it later on the
        // UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    // Parsing runs on the UI thread; input fastjson cannot parse is dropped there.
                    // A missing key yields null from getString, and null is passed on to the
                    // listener.
                    JSONObject model;
                    try {
                        model = JSON.parseObject(responseText);
                    } catch (RuntimeException e) {
                        model = null;
                    }
                    if (model == null)
                        return;
                    // For example, {"title":"A","webUrl":"u"} becomes askShare("A", null, "u",
                    // null). The arguments are read by key, so the order of keys in the JSON does
                    // not matter.
                    _listerner.askShare
                            (
                                    model.getString("title"),
                                    model.getString("thumbImage"),
                                    model.getString("webUrl"),
                                    model.getString("shareGroupUrl")
                            );
                }
            }
        });
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void doClose() {
        // The listener decides what closing means; the bridge does not finish the activity itself.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null)
                    _listerner.doClose();
            }
        });
    }

    /**
     * 启动二维码识别功能
     */
    @JavascriptInterface
    public void startScanner() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null)
                    _listerner.startScanner();
            }
        });
    }

    /**
     * 修改标题，菜单标题
     *
     * @param title
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null)
                    _listerner.setTitle(title);
            }
        });
    }

    /**
     * 跳转至账单缴费
     */
    @JavascriptInterface
    public void goToBillPay() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null)
                    _listerner.goToBillPay();
            }
        });
    }

    /**
     * 跳转至自助续费
     */
    @JavascriptInterface
    public void goToAutoPay() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null)
                    _listerner.goToAutoPay();
            }
        });
    }

    /**
     * 跳转第三方小程序
     */
    @JavascriptInterface
    public void goToWXMimi(final String appId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.goToWXMimi(appId);
                }
            }
        });
    }

    /**
     * This has the same body as goToWXMimi but calls a separate listener method, so the page
     * chooses which native path handles the appId.
     */
    @JavascriptInterface
    public void publicGoToWXMimi(final String appId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.publicGoToWXMimi(appId);
                }
            }
        });
    }

    /**
     * 跳转页面
     *
     * @param pagePath
     */
    @JavascriptInterface
    public void goToPage(final String pagePath) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.goToPage(pagePath);
                }
            }
        });
    }

    /**
     * The event string is forwarded without parsing; the listener must interpret its format.
     */
    @JavascriptInterface
    public void callUmengEvent(final String eventString) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.callUmengEvent(eventString);
                }
            }
        });
    }

    /*
    打开线上商城，需要登录操作页面
     */
    @JavascriptInterface
    public void fromOnlineShoppingMallLogin(String fromAppUserId) {
        // fromAppUserId is not declared final. The anonymous class can capture it only because it
        // is effectively final, so assigning to it in this method would stop the code compiling.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.fromOnlineShoppingMallLogin(fromAppUserId);
                }
            }
        });
    }

    /**
     * 打开线上商城页面埋点
     */
    @JavascriptInterface
    public void onlineShoppingMallEvent(final String ID, final String label) {
        // ID and label are forwarded in the order received, with no null check on either.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.onlineShoppingMallEvent(ID, label);
                }
            }
        });
    }

    /**
     * 线上商城页面发起支付通知APP操作
     */
    @JavascriptInterface
    public void billPayFromH5(String responseData) {
        // Like fromOnlineShoppingMallLogin, this depends on responseData being effectively final.
        // The string reaches the listener's billPayFromH5 unchanged.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_listerner != null) {
                    _listerner.billPayFromH5(responseData);
                }
            }
        });
    }

    /**
     * The bridge calls these methods on the UI thread, so implementations may touch views directly
     * but should not block. Each JavaScript call leads to at most one listener call.
     */
    public interface WebviewCallbackListerner {

        // 分享对话框的调用
        void askShare(String title, String thumbImage, String webUrl, String shareGroupUrl);

        // 关闭当前web页面
        void doClose();

        // 启动二维码的功能
        void startScanner();

        // 动态设置标题，以及菜单页面的标题
        void setTitle(String title);

        // 跳转到账单缴费
        void goToBillPay();

        // 跳转到自助续费
        void goToAutoPay();

        // 跳转第三方小程序
        void goToWXMimi(String appId);

        /**
         * This is reached only through publicGoToWXMimi and receives the appId exactly as the page
         * sent it.
         */
        void publicGoToWXMimi(String appId);

        /**
         * pagePath arrives unchanged from the page; the implementation must validate it and
         * resolve it to a page.
         */
        void goToPage(String pagePath);

        //H5页面打点
        void callUmengEvent(String eventString);

        //微信支付的回调
        void weAppPayCallback(String responseData);

        //打开线上商城，需要登录操作页面
        void fromOnlineShoppingMallLogin(String fromAppUserId);

        //打开线上商城页面埋点
        void onlineShoppingMallEvent(String ID, String label);

        //线上商城页面发起支付通知APP操作
        void billPayFromH5(String orderNumber);
    }

}
