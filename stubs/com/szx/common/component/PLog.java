// Stand-in for the com.szx utility library's PLog: error-level log lines.
package com.szx.common.component;

import android.util.Log;

public class PLog {

    private static final String TAG = "PLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void ee(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
