/*
 * Base type for SDK callbacks: subclasses must handle errors, and onFinish is an optional no-op.
 */
package com.belmevel.sdk;

import com.belmevel.sdk.service.GSException;

public abstract class BaseCallBack {
    public abstract void error(GSException exception);

    public void onFinish() {
    }
}
