/* Stand-in for the NetEase NIM UIKit classes missing from the tree (a source-only module, not served): only the members the app calls, doing the real work. */
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The UIKit's entry point. The NIM SDK is set up only where NetEase's servers can be reached (never here), so the
 * UIKit is never initialised and sign-in is not available.
 */
public final class NimUIKit {

    private NimUIKit() {
    }

    public static boolean isInitComplete() {
        return false;
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        callback.onFailed(ResponseCode.RES_ECONNECTION);
        return null;
    }
}
