/*
 * Returns a .jpg path named by the current time in the external cache, falling back to the
 * internal cache when there is none; the file itself is not created.
 */
package com.oblania.ordergoods.utils;

import android.app.Activity;

import java.io.File;

/**
 * 拍照/选图用的临时文件
 */
public class FileUtils {

    public static File createTmpFile(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
