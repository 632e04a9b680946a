/*
 * Stand-in for the JVerification carrier sign-in SDK (not served; carrier sign-in is not available here): told of
 * events on the sign-in page. The stand-in never shows that page, so it never reports an event.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
