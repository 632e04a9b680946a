/* Stand-in for the ChinaUMS unified pay plugin (not served; no payment service here): told how a payment ended. */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
