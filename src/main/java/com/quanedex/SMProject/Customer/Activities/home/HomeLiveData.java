/*
 * Holds one shared String LiveData that observers watch to learn when home tab data should
 * refresh. updateTabData posts an empty string as the signal.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import androidx.lifecycle.LiveData;

public class HomeLiveData extends LiveData<String> {
    private static HomeLiveData homeLiveData;

    /**
     * Created lazily on the first call, with the second null check under the class lock.
     */
    public static HomeLiveData getInstance(){
        if (homeLiveData == null){
            synchronized (HomeLiveData.class){
                if (homeLiveData == null){
                    homeLiveData = new HomeLiveData();
                }
            }
        }
        return homeLiveData;
    }

    public void updateTabData(){
        // Posts through the static instance, so getInstance must have created it. postValue works
        // from any thread and delivers on the main thread, and posts made before delivery collapse
        // into one.
        homeLiveData.postValue("");
    }
}
