// Stand-in for the com.szx utility library's CrashHandler: describes the device and app version for error reports.
package com.szx.common;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.szx.common.manager.ActivityManager;

public class CrashHandler {

    public static String collectCrashDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = ActivityManager.getApp().getPackageManager().getPackageInfo(ActivityManager.getApp().getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
            sb.append("versionCode=").append(info.versionCode).append('\n');
        } catch (Exception ignored) {
        }
        sb.append("brand=").append(Build.BRAND).append('\n');
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("release=").append(Build.VERSION.RELEASE).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT);
        return sb.toString();
    }
}
