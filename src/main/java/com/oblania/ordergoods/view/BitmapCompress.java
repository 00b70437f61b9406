/*
 * Reads the file twice: first for its bounds only, then to decode it with the power-of-two sample
 * size worked out from those bounds.
 */
package com.oblania.ordergoods.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 按比例缩小图片再读入，最长边不超过 maxSize（0 取 1280 像素）
 */
public class BitmapCompress {

    public static Bitmap revitionImageSize(String path, int maxSize) throws IOException {
        int max = maxSize > 0 ? maxSize : 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = new FileInputStream(path);
        BitmapFactory.decodeStream(in, null, options);
        // The first stream was used up by the bounds pass, so the decode opens a new one.
        in.close();
        int sample = 1;
        // For 4000x3000 with max 1280, sample 2 leaves 2000, too wide. Sample 4 gives 1000, so the
        // bitmap comes out about 1000x750.
        while (options.outWidth / sample > max || options.outHeight / sample > max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = new FileInputStream(path);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }
}
