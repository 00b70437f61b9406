// Stand-in for the com.szx UI library's ToastManager: short toasts without a Context.
package com.szx.ui.manager;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.szx.common.manager.ActivityManager;

public class ToastManager {

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ActivityManager.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }
}
