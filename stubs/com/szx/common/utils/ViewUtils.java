// Stand-in for the com.szx utility library's ViewUtils: sets a view's visibility.
package com.szx.common.utils;

import android.view.View;

public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
