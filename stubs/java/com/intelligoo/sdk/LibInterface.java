/* Stand-in for the Intelligoo Bluetooth door-lock SDK (not served; no Bluetooth here): callback types. */
package com.intelligoo.sdk;

import android.os.Bundle;

public final class LibInterface {

    /** Told how a door operation ended: 0 = opened, 48 = timed out. */
    public interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }

    private LibInterface() {
    }
}
