/*
 * Opens WeChat mini programs from the app through the WeChat Open SDK. Each method creates an API
 * handle for Consts.wxAppId, shows a toast and returns false when WeChat is not installed, reads
 * the mini program type from AppConfig, builds a WXLaunchMiniProgram request with a target id and
 * page path, and returns the result of sendReq. The methods mainly differ in which target id and
 * path go into the request.
 */
package com.quanedex.SMProject.Customer.utils;

import android.content.Context;

import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.common.Consts;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class PaymentUtil {
    /**
     * Query values are concatenated without URL encoding; feeId "12", feeIdList "3,4" and houseId
     * "7" yield ?jiaofeiId=12&feeIdList=3,4&houseId=7.
     */
    public static boolean launchWXMini(Context context, String feeId, String feeIdList, String houseId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Consts.wxAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }

        // 0 stays in place when the configured string is null or not an integer, since parseInt
        // throws NumberFormatException for both.
        int miniProgramType = 0;

        try {
            miniProgramType = Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = Consts.WXMiniId;  // 填小程序原始id
        launchMiniProgramReq.path = "pages/ensure-pay-forapp/ensure-pay-forapp?jiaofeiId="+feeId+"&feeIdList="+feeIdList+"&houseId="+houseId;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        launchMiniProgramReq.miniprogramType = miniProgramType; // 可选打开 开发版，体验版和正式版
        // The boolean from sendReq is handed back to the caller as is.
        return api.sendReq(launchMiniProgramReq);
    }

    /**
     * Same flow; carNum is sent as the type value, and feeIdList is the toString of thruList,
     * which is created empty here and so renders as [].
     */
    public static boolean launchWXMiniByCar(Context context, String jiaofeiId, String carNum, String bgntime, String endtime, String moneyDesc) {
        List<String> thruList = new ArrayList<>();
        IWXAPI api = WXAPIFactory.createWXAPI(context, Consts.wxAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }
        int miniProgramType = 0;

        try {
            miniProgramType = Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = Consts.WXMiniId;  // 填小程序原始id
        launchMiniProgramReq.path = "pages/ensure-pay-forapp/ensure-pay-forapp?jiaofeiId="+jiaofeiId+"&type="+carNum+"&feeIdList="+thruList;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        launchMiniProgramReq.miniprogramType = miniProgramType; // 可选打开 开发版，体验版和正式版
        return api.sendReq(launchMiniProgramReq);
    }

    /**
     * Sends the caller's path unchanged to the app's own mini program.
     */
    public static boolean launchWXMini(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Consts.wxAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }
        int miniProgramType = 0;

        try {
            miniProgramType = Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = Consts.WXMiniId;  // 填小程序原始id
        launchMiniProgramReq.path = path;  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        launchMiniProgramReq.miniprogramType = miniProgramType; // 可选打开 开发版，体验版和正式版
        return api.sendReq(launchMiniProgramReq);
    }

    /**
     * The target comes from assistantId rather than Consts.WXMiniId, so this can open a different
     * mini program.
     */
    public static boolean launchWXMiniById(Context context, String assistantId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Consts.wxAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }
        int miniProgramType = 0;

        try {
            miniProgramType = Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = assistantId;  // 填小程序原始id
        launchMiniProgramReq.path = path;  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        launchMiniProgramReq.miniprogramType = miniProgramType; // 可选打开 开发版，体验版和正式版
        return api.sendReq(launchMiniProgramReq);
    }
    /**
     * Builds the request with a fixed user name and an empty path, then reads the type; the type
     * is still set before sendReq.
     */
    public static boolean launchWXMiniByIdCH(Context context, String assistantId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Consts.wxAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        launchMiniProgramReq.path = "";  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页

        int miniProgramType = 0;
        try {
            miniProgramType = Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        launchMiniProgramReq.miniprogramType = miniProgramType; // 可选打开 开发版，体验版和正式版
        return api.sendReq(launchMiniProgramReq);
    }

    /**
     * Opens a fixed page of the app's mini program; only context is needed.
     */
    public static boolean launchWXMiniPlay(Context context ) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Consts.wxAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return false;
        }
        int miniProgramType = 0;

        try {
            miniProgramType = Integer.parseInt(AppConfig.getInstance().miniprogram_Type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = Consts.WXMiniId;  // 填小程序原始id
        launchMiniProgramReq.path =
                "packages/live/detail/index?id=1748873&relatedGuangBusinessId=43861509&from=backstageMinAppPath";

        launchMiniProgramReq.miniprogramType = miniProgramType; // 可选打开 开发版，体验版和正式版
        return api.sendReq(launchMiniProgramReq);
    }

}
