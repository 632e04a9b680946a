/* Stand-in for the UCS VoIP SDK (not served; no VoIP service here): formats of externally captured video. */
package com.yzx.api;

public enum VideoExternFormat {
    h264
}
