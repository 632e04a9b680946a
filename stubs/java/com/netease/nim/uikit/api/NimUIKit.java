/* Stand-in for the NetEase NIM UIKit classes missing from the tree (a source-only module, not served): only the members the app calls, doing the real work. */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The UIKit's entry point. init is called once the NIM SDK is set up; login signs in to NIM
 * through the SDK's AuthService and remembers the account when it succeeds.
 */
public final class NimUIKit {

    private static Context sContext;
    private static boolean sInitSuccess;
    private static String sAccount;

    private NimUIKit() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sInitSuccess = true;
    }

    public static boolean isInitComplete() {
        return sInitSuccess;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAccount() {
        return sAccount;
    }

    @SuppressWarnings("unchecked")
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The NIM SDK is set up only where NetEase's servers can be reached (never here): sign-in is not available.
        if (!sInitSuccess) {
            callback.onFailed(ResponseCode.RES_ECONNECTION);
            return null;
        }
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(loginInfo);
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                sAccount = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return loginRequest;
    }
}
