// Stand-in for the com.szx utility library's ImgLoad: image loading through Glide 3.
package com.szx.common.component.img;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.szx.common.manager.ActivityManager;

public class ImgLoad {

    public static void loadImg(String url, ImageView view) {
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    /** defaultRes is shown while loading and for an empty or failed URL. */
    public static void loadImg(String url, ImageView view, int defaultRes) {
        Glide.with(view.getContext().getApplicationContext()).load(url).placeholder(defaultRes).error(defaultRes).into(view);
    }

    /** Decodes the image (URL or content URI) to a bitmap; answers on the main thread. */
    public static void loadImg(final String uri, final ILoadImg.CallBack callBack) {
        Glide.with(ActivityManager.getApp()).load(uri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callBack.loadSuccess(uri, null, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callBack.loadFail();
            }
        });
    }
}
