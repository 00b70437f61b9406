// Stand-in for the com.szx utility library's ActivityManager: holds the Application (init) and tracks the live activities through lifecycle callbacks.
package com.szx.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    private static Application app;
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Called once from Application.onCreate: every static helper of the library reads the
     * context from here, and the activities are tracked from then on.
     */
    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the activity in front is kept last
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    public static Activity getCurrentAct() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes and forgets every tracked activity of that class. */
    public static void remove(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every tracked activity except the one given. */
    public static void removeAll(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Leaves the app: finishes every tracked activity. */
    public static void exit() {
        removeAll(null);
    }
}
