/*
 * Holds one process-wide string LiveData, created lazily with double-checked locking. updateDivide
 * posts a value from any thread, and observers receive it on the main thread.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import androidx.lifecycle.LiveData;

public class LoginLiveData extends LiveData<String> {
    private static LoginLiveData mainLiveData;

    public static LoginLiveData getInstance() {
        if (mainLiveData == null) {
            synchronized (LoginLiveData.class) {
                if (mainLiveData == null) {
                    mainLiveData = new LoginLiveData();
                }
            }
        }
        return mainLiveData;
    }

    public void updateDivide(String s) {
        postValue(s);
    }
}
