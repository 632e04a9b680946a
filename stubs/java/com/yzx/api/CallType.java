/* Stand-in for the UCS VoIP SDK (not served; no VoIP service here): the call kinds the app dials. */
package com.yzx.api;

public enum CallType {
    VIDEO
}
