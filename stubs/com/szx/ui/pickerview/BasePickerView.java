// Stand-in for the com.szx UI library's picker base: a bottom dialog with 取消 / title / 确定 and a row of wheels.
package com.szx.ui.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.szx.common.utils.DimenUtils;

public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final int textColorCenter;
    private final int textSize;

    /** Colours of 0 keep the defaults; textSize in sp, 0 keeps the default. */
    protected BasePickerView(Context context, String title, int submitColor, int cancelColor, int textColorCenter, int textSize) {
        this.context = context;
        this.textColorCenter = textColorCenter;
        this.textSize = textSize;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", cancelColor);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = button("确定", submitColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(44)));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(submit);
                dialog.dismiss();
            }
        });
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color != 0 ? color : Color.parseColor("#057DFF"));
        int padding = DimenUtils.dp2px(15);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /** A wheel over the labels, on the given index. */
    protected NumberPicker addWheel(String[] labels, int selected) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setLabels(wheel, labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        // NumberPicker has text colour and size setters only from API 29, so on older systems this
        // stub ignores textColorCenter and textSize, while the library's pickers draw their own
        // wheels and apply both on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColorCenter != 0) wheel.setTextColor(textColorCenter);
            if (textSize != 0) wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static void setLabels(NumberPicker wheel, String[] labels) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
    }

    /** The choice was confirmed; v is the 确定 button. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
