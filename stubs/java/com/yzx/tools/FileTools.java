/* Stand-in for the UCS VoIP SDK's file helper (not served): the path of the default external storage. */
package com.yzx.tools;

import android.os.Environment;

public class FileTools {

    public static String getDefaultSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
