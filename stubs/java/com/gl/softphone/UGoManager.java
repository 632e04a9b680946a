/*
 * Stand-in for the UGo media engine of the UCS VoIP SDK (not served; no VoIP service here). There is no media path,
 * so DTMF digits go nowhere.
 */
package com.gl.softphone;

public class UGoManager {

    private static UGoManager sInstance;

    public static synchronized UGoManager getInstance() {
        if (sInstance == null) {
            sInstance = new UGoManager();
        }
        return sInstance;
    }

    public synchronized int pub_UGoSendDTMF(char dtmf) {
        return 0;
    }
}
