// Stand-in for the com.szx utility library's AppUtils: installed apps and this app's package and version.
package com.szx.common.utils;

import android.content.pm.PackageManager;

import com.szx.common.manager.ActivityManager;

public class AppUtils {

    public static boolean checkAppExist(String packageName) {
        try {
            ActivityManager.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppPackageName() {
        return ActivityManager.getApp().getPackageName();
    }

    public static int getAppVersionCode() {
        try {
            return ActivityManager.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
