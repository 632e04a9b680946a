/* Stand-in for the Matisse library (not served): only the members the app calls, doing the real work through the system picker. */
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker goes: a public or private file shared through authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
