/*
 * Callback pair that reports a login outcome, with a message on failure.
 */
package com.ck.jr_lib.thinmoo;

public interface OnThinmooLoginCallback {
    void onLoginSuccess();

    void onLoginFailure(String msg);
}
