/*
 * Callback that receives the list of strings a successful scan returned.
 */
package com.ck.jr_lib.thinmoo;

import java.util.List;

public interface OnThinmooScanCallBack {
    void onScanSuccess(List<String> strings);
}
