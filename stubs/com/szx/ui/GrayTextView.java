// Stand-in for the com.szx UI library's GrayTextView: a text view that remembers the colour to restore after being greyed.
package com.szx.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GrayTextView extends AppCompatTextView {

    private ColorStateList initialColor;

    public GrayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialColor = getTextColors();
    }

    public void setInitialColor(ColorStateList color) {
        initialColor = color;
    }

    public ColorStateList getInitialColor() {
        return initialColor;
    }
}
