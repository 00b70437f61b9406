// Stand-in for the com.szx utility library's ResUtils: mipmap id by name.
package com.szx.common.utils;

import com.szx.common.manager.ActivityManager;

public class ResUtils {

    /** The mipmap's id, 0 when there is none by that name. */
    public static int getMipmapResource(String name) {
        return ActivityManager.getApp().getResources().getIdentifier(name, "mipmap", ActivityManager.getApp().getPackageName());
    }
}
