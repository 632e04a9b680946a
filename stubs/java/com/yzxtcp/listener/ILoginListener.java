/* Stand-in for the UCS VoIP SDK (not served; no VoIP service here): told the result of UCSManager.connect. */
package com.yzxtcp.listener;

import com.yzxtcp.data.UcsReason;

public interface ILoginListener {
    void onLogin(UcsReason reason);
}
