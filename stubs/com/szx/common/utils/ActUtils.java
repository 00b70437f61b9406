// Stand-in for the com.szx utility library's ActUtils: task of the activity in front.
package com.szx.common.utils;

import android.app.Activity;

import com.szx.common.manager.ActivityManager;

public class ActUtils {

    /** Task id of the activity in front, -1 when there is none. */
    public static int getTopTask() {
        Activity activity = ActivityManager.getCurrentAct();
        return activity == null ? -1 : activity.getTaskId();
    }
}
