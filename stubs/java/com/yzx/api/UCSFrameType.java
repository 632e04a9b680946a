/* Stand-in for the UCS VoIP SDK (not served; no VoIP service here): frame type passed with a camera refresh. */
package com.yzx.api;

public enum UCSFrameType {
    FRAME
}
