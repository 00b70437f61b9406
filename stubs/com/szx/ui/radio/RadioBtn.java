// Stand-in for the com.szx UI library's RadioBtn: a radio button set up in one call, carrying its value as its tag.
package com.szx.ui.radio;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.Gravity;
import android.view.View;

public class RadioBtn<T> extends AppCompatRadioButton {

    public RadioBtn(Context context) {
        super(context);
    }

    /**
     * index is the button's place among the items (the group tells buttons apart by a generated id);
     * buttonRes is the check mark drawable, 0 for none.
     */
    public void init(int index, int textColorRes, int backgroundRes, int buttonRes, String text, T value, boolean checked) {
        setId(View.generateViewId());
        setTextColor(ContextCompat.getColorStateList(getContext(), textColorRes));
        setBackgroundResource(backgroundRes);
        setButtonDrawable(buttonRes == 0 ? null : ContextCompat.getDrawable(getContext(), buttonRes));
        setGravity(Gravity.CENTER);
        setText(text);
        setTag(value);
        setChecked(checked);
    }
}
