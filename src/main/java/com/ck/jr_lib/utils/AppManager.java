/*
 * Keeps one process-wide list of open activities so callers can close a single one or all of them.
 * The only instance is created eagerly and reached through getAppManager(). Every method that
 * touches the list is synchronized on that instance.
 */
package com.ck.jr_lib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：记录打开的页面，可逐个或全部关闭
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return sInstance;
    }

    private AppManager() {
    }

    public synchronized void addActivity(Activity activity) {
        // Null and already-listed activities are ignored, so each activity appears in the list at
        // most once.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * Forgets the activity and finishes it if it is still running.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removed from the list even when it is already finishing, so this call never leaves it
        // behind.
        mActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        // The loop walks a copy of the list taken before it was cleared, so a call back into
        // finishActivity during the loop cannot change the list being walked.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
