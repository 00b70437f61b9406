// Stand-in for the com.szx UI library's DrawableTextView: a text view with compound drawables, set from XML.
package com.szx.ui.DrawableView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
