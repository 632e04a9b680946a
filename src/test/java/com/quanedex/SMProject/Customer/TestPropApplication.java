package com.quanedex.SMProject.Customer;

import host.Host;

/** The application as Robolectric starts it for the tests and the start driver: the host is prepared first. */
public class TestPropApplication extends PropApplication {
    @Override
    public void onCreate() {
        try {
            Host.prepare(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
