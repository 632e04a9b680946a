/*
 * Stand-in for the UCS VoIP SDK (not served; no VoIP service here): told whether the login connection came up.
 * Registered with UCSService.addConnectionListener; UCSManager.connect reports to it on the main thread.
 */
package com.yzx.listenerInterface;

import com.yzxtcp.data.UcsReason;

public interface ConnectionListener {
    void onConnectionFailed(UcsReason reason);

    void onConnectionSuccessful();
}
