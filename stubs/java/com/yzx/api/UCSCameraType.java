/* Stand-in for the UCS VoIP SDK (not served; no VoIP service here): which camera picture an operation affects. */
package com.yzx.api;

public enum UCSCameraType {
    ALL,
    LOCALCAMERA,
    REMOTECAMERA,
    BACKGROUNDCAMERA
}
