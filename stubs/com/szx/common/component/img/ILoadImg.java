// Stand-in for the com.szx utility library's ILoadImg: the callback of a bitmap load.
package com.szx.common.component.img;

import android.graphics.Bitmap;
import android.view.View;

public interface ILoadImg {

    interface CallBack {
        void loadSuccess(String imageUri, View view, Bitmap loadedImage);

        void loadFail();
    }
}
