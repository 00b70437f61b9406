// Stand-in for AndroidX appcompat's AppCompatResources, called by the rating bar library (built on AndroidX);
// this app runs on the support library, so the call goes to its class of the same name.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return android.support.v7.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
