/* Stand-in for the Intelligoo Bluetooth door-lock SDK (not served; no Bluetooth here): told the result of a scan. */
package com.intelligoo.sdk;

import java.util.ArrayList;

public interface ScanCallback {
    void onScanResult(ArrayList<String> devSnList, ArrayList<Integer> rssiList);

    void onScanResultAtOnce(String devSn, int rssi);
}
