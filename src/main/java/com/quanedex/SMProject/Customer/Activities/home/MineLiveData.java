/*
 * Process-wide LiveData used only as a signal: getInstance lazily builds one shared instance under
 * a class lock, and updateTabData posts an empty string so that observers are notified.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import androidx.lifecycle.LiveData;

public class MineLiveData extends LiveData<String> {
    private static MineLiveData mineLiveData = null;
    public MineLiveData() {
    }

    public static MineLiveData getInstance() {
        if (mineLiveData == null) {
            synchronized (MineLiveData.class) {
                if (mineLiveData == null) {
                    mineLiveData = new MineLiveData();
                }
            }
        }
        return mineLiveData;
    }

    public void updateTabData() {
        mineLiveData.postValue("");
    }
}
