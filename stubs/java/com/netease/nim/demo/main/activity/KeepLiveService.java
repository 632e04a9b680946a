/* Stand-in for a NetEase NIM demo class missing from the tree (outside code, not served): only the members the app calls, doing the real work. */
package com.netease.nim.demo.main.activity;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The periodic job (or, before API 21, the started service) that wakes the app's process so
 * that its connections stay up. Waking is all it does, so each run is over at once.
 * The manifest declares it with android.permission.BIND_JOB_SERVICE.
 */
public class KeepLiveService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
