// Stand-in for the com.szx utility library's FileUtils: the app's file directory and reading whole files.
package com.szx.common.utils;

import com.szx.common.manager.ActivityManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

    /** A writable directory, ending in a separator. */
    public static String getFileDir() {
        File dir = ActivityManager.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = ActivityManager.getApp().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** The file's bytes, null when it cannot be read. */
    public static byte[] inputStreamToByte(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
