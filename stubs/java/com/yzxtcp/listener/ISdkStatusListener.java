/*
 * Stand-in for the UCS VoIP SDK (not served; no VoIP service here): told of SDK status changes. The local stand-in
 * has no network link that could change, so it never reports one.
 */
package com.yzxtcp.listener;

import com.yzxtcp.data.UcsReason;

public interface ISdkStatusListener {
    void onSdkStatus(UcsReason reason);
}
