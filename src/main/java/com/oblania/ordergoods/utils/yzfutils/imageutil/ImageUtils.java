/*
 * Wraps Glide to load images into ImageViews, pause requests and clear caches. Every method logs
 * and does nothing when the context is null. clearCache clears the disk cache and then the memory
 * cache using the App instance as context. Disk clearing moves to a new background thread when
 * called on the main thread, while memory clearing runs only on the main thread and is skipped
 * silently anywhere else.
 */
package com.oblania.ordergoods.utils.yzfutils.imageutil;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.oblania.ordergoods.szx.App;

public class ImageUtils {

    /**
     * Returns a singleton held by a nested class, although all the other methods are static and
     * need no instance.
     */
    public static ImageUtils getInstance() {
        return ImageUtils.ImageUtilsHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, so concurrent first
     * calls all see the same instance.
     */
    private static class ImageUtilsHolder {
        public static final ImageUtils INSTANCE = new ImageUtils();
    }

    private static String TAG = "yzfImageUtils";

    public static void loadImage(final Context context, final String url, final ImageView imageView, final int default_image) {
        if (context != null) {
            // default_image serves both as the placeholder while loading and as the image shown on
            // error.
            Glide.with(context).load(url).error(default_image).placeholder(default_image).crossFade().centerCrop().into(imageView);
        } else {
            Log.e(TAG, "loadImage > Picture loading failed,context is null");
        }
    }

    public static void stopRequestImg(final Context context){

        if (context != null) {
            // This pauses the requests of the Glide request manager bound to this context.
            Glide.with(context).pauseRequests();
        } else {
            Log.e(TAG, "stopRequestImg > Picture loading failed,context is null");
        }
    }

    public static void loadRoundImage(final Context context, final String url, final ImageView imageView, final int default_image, int dp) {
        if (context != null) {
            try {
                // Corners are rounded by GlideRoundTransform using dp, with no placeholder, unlike
                // loadImage; any exception thrown while building the request is printed and
                // swallowed.
                Glide.with(context).load(url).error(default_image).crossFade().transform(new GlideRoundTransform(context, dp)).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "loadRoundImage > Picture loading failed,context is null");
        }
    }

    public static void clearCache() {
        // The application instance is used so clearing does not depend on a caller's lifecycle;
        // disk clearing may still be running on its thread after memory clearing returns.
        clearImageDiskCache(App.getInstance());
        clearImageMemoryCache(App.getInstance());
    }

    /**
     * 清除图片磁盘缓存，调用Glide自带方法
     */
    public static void clearImageDiskCache(final Context context) {
        if (context != null) {
            try {
                // Glide requires clearDiskCache to run off the main thread, hence the new thread;
                // exceptions thrown inside that thread are not caught by this try.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(context).clearDiskCache();
                        }
                    }).start();
                } else {
                    Glide.get(context).clearDiskCache();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "clearImageDiskCache > Picture loading failed,context is null");
        }
    }

    /**
     * 清除Glide内存缓存，调用Glide自带方法
     */
    public static void clearImageMemoryCache(Context context) {
        if (context != null) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                    Glide.get(context).clearMemory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "clearImageMemoryCache > Picture loading failed,context is null");
        }
    }
}
