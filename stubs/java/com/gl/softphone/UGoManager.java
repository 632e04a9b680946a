/*
 * Stand-in for the UGo media engine of the UCS VoIP SDK (not served; no VoIP service here). There is no media path,
 * so DTMF digits are only recorded in the order they were sent; getSentDtmf() reads them back.
 */
package com.gl.softphone;

public class UGoManager {

    private static UGoManager sInstance;

    private final StringBuilder mSentDtmf = new StringBuilder();

    public static synchronized UGoManager getInstance() {
        if (sInstance == null) {
            sInstance = new UGoManager();
        }
        return sInstance;
    }

    public synchronized int pub_UGoSendDTMF(char dtmf) {
        mSentDtmf.append(dtmf);
        return 0;
    }

    public synchronized String getSentDtmf() {
        return mSentDtmf.toString();
    }
}
