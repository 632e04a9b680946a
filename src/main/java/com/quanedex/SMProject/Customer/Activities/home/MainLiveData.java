/*
 * Holds one shared string LiveData, created on first use under a class lock. updateDivide uses
 * postValue, so callers on any thread can publish, and observers see the value later on the main
 * thread.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import androidx.lifecycle.LiveData;

public class MainLiveData extends LiveData<String> {
    private static MainLiveData mainLiveData;

    public static MainLiveData getInstance() {
        if (mainLiveData == null) {
            synchronized (MainLiveData.class) {
                if (mainLiveData == null) {
                    mainLiveData = new MainLiveData();
                }
            }
        }
        return mainLiveData;
    }

    public void updateDivide(String s) {
        postValue(s);
    }
}
