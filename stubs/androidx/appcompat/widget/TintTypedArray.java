// Stand-in for AndroidX appcompat's TintTypedArray, which the rating bar library (built on AndroidX) reads its
// attributes through; this app runs on the support library, so the calls go to its class of the same shape.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class TintTypedArray {
    private final android.support.v7.widget.TintTypedArray a;

    private TintTypedArray(android.support.v7.widget.TintTypedArray a) {
        this.a = a;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(android.support.v7.widget.TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean hasValue(int index) {
        return a.hasValue(index);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return a.getBoolean(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return a.getInt(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        return a.getColorStateList(index);
    }

    public void recycle() {
        a.recycle();
    }
}
