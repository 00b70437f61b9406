// Stand-in for the com.szx UI library's banner ImageLoader: fills one banner page's image view from its item.
package com.szx.ui.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader<T> {
    void displayView(Context context, T item, ImageView imageView);
}
