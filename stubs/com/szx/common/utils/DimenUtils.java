// Stand-in for the com.szx utility library's DimenUtils: dp to pixels.
package com.szx.common.utils;

import android.content.res.Resources;

public class DimenUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
