/*
 * Shared LiveData used as a change signal: getInstance lazily creates one instance under a class
 * lock, and updateTabData posts an empty string. Several posts made before the main thread runs
 * reach observers as one.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import androidx.lifecycle.LiveData;

public class ServiceLiveData extends LiveData<String> {
    private static ServiceLiveData serviceLiveData = null;
    public ServiceLiveData() {
    }

    public static ServiceLiveData getInstance() {
        if (serviceLiveData == null) {
            synchronized (ServiceLiveData.class) {
                if (serviceLiveData == null) {
                    serviceLiveData = new ServiceLiveData();
                }
            }
        }
        return serviceLiveData;
    }

    public void updateTabData() {
        serviceLiveData.postValue("");
    }
}
