/* Stand-in for the UCS VoIP SDK (not served; no VoIP service here): camera rotation choices. */
package com.yzx.api;

public enum RotateType {
    DEFAULT
}
