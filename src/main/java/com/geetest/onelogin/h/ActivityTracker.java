/*
 * Keeps a newest-first list of the app's live activities and a foreground flag, both fed by one
 * set of activity lifecycle callbacks that init registers on the Application. getTopAliveActivity
 * walks that list and returns the first activity that is not finishing. Call order matters:
 * nothing is tracked until init has run, and release unregisters the callbacks, drops the list and
 * clears the singleton.
 */
package com.geetest.onelogin.h;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.geetest.onelogin.s.Logger;

import java.util.LinkedList;

/**
 * 维护栈顶Activity的引用
 */
public class ActivityTracker {

    /**
     * Non-null means callbacks are registered; init checks it so a second init never registers
     * them twice, and release sets it back to null.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Index 0 is the most recently created activity; stays null before init and after release, so
     * readers must check for null.
     */
    private LinkedList<Activity> activities = null;
    private boolean foreground = false;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static ActivityTracker instance;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when init has not run, after release, or when every tracked activity is
     * finishing.
     */
    public Activity getTopAliveActivity() {
        if (activities != null && activities.size() > 0) {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                Logger.info("getTopAliveActivity index=" + i + ", size=" + activities.size() + ", activity=" + activity);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void init(Application application) {
        if (application == null) {
            return;
        }
        // Each init call starts a fresh list; the callbacks read this field on every event, so an
        // earlier registration fills the new list.
        activities = new LinkedList<>();
        if (lifecycleCallbacks == null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                // Number of activities currently started; the foreground flag changes only when
                // this moves between 0 and 1.
                private int startedCount = 0;
                // Set from the activity most recently stopped and not cleared on start, so the
                // following start also skips the foreground update.
                private boolean isChangingConfig = false;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activities != null) {
                        activities.addFirst(activity);
                        // Keeps at most 100 entries: creating a 101st activity drops the oldest
                        // one at the tail.
                        if (activities.size() > 100) {
                            activities.removeLast();
                        }
                    }
                    Logger.debug("onActivityCreated activity=" + activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    ++startedCount;
                    // On rotation, stop sets isChangingConfig to true and the count falls 1 to 0,
                    // so foreground stays true; the recreated activity's start (0 to 1) also
                    // leaves it unchanged.
                    if (startedCount == 1 && !isChangingConfig) {
                        foreground = true;
                    }
                    Logger.debug("onActivityStarted activity=" + activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Logger.debug("onActivityResumed activity=" + activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Logger.debug("onActivityPaused activity=" + activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    isChangingConfig = activity.isChangingConfigurations();
                    --startedCount;
                    if (startedCount == 0 && !isChangingConfig) {
                        foreground = false;
                    }
                    Logger.debug("onActivityStopped activity=" + activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activities != null) {
                        activities.remove(activity);
                    }
                    Logger.debug("onActivityDestroyed activity=" + activity);
                }
            });
        }
    }

    public void release(Application application) {
        if (application == null) {
            return;
        }
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        activities = null;
        // The next getInstance builds a new tracker, which tracks nothing until its own init runs.
        instance = null;
    }
}
