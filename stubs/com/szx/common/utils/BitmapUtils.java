// Stand-in for the com.szx utility library's BitmapUtils: writing bitmaps to files and into the gallery.
package com.szx.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Writes the bitmap as JPEG to dir + fileName (dir ends in a separator). */
    public static void writeToSdcard(Bitmap bitmap, String dir, String fileName) {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(dir + fileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + dir + fileName, e);
        }
    }

    public static boolean saveImageToGallery(Context context, String filePath) {
        try {
            File file = new File(filePath);
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, file.getName(), null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return uri != null;
        } catch (Exception e) {
            return false;
        }
    }
}
