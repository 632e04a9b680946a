/*
 * Receives the WeChat Pay results that the SDK delivers to this activity and reacts to them.
 * onCreate and onNewIntent hand each intent to wxApi, which calls onResp. Success opens the bill
 * success route through ARouter, while cancellation, denial and an unsupported result show toasts.
 * Any other code shows nothing.
 */
package com.telriza.maojia.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Created with a null app id and registered with Consts.wxAppId afterwards, in the
            // same way as ShareUtil.checkValid.
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp(Consts.wxAppId);
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Handles a fresh delivery through the same onResp path as the first intent.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ARouter.getInstance().build("/activity/bill/success").navigation();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show("用户取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show("支付失败");
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtil.show("支付失败");
                finish();
                break;
            default:
                break;
        }
        // Every path ends here, success included, so the screen closes right after the success
        // route has been started.
        finish();
    }

    /**
     * Requests that WeChat sends to this activity are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

}
