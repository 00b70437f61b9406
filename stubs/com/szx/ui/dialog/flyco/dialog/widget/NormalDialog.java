// Stand-in for the com.szx UI library's NormalDialog: a message with two buttons (left 取消, right 确定), styled through chained setters.
package com.szx.ui.dialog.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.szx.common.utils.DimenUtils;
import com.szx.ui.dialog.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private final LinearLayout root;
    private final TextView title;
    private final TextView content;
    private final TextView[] buttons = new TextView[2];
    private final View[] dividers = new View[2];
    private final GradientDrawable background = new GradientDrawable();
    private final OnBtnClickL[] listeners = new OnBtnClickL[2];
    private float widthScale = 0.88f;

    public NormalDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        background.setColor(Color.WHITE);
        root.setBackground(background);
        int padding = DimenUtils.dp2px(15);

        title = new TextView(context);
        title.setText("温馨提示");
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, 0);
        root.addView(title);

        content = new TextView(context);
        content.setTextSize(15);
        content.setPadding(padding, padding, padding, padding);
        root.addView(content);

        dividers[0] = new View(context);
        root.addView(dividers[0], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout bar = new LinearLayout(context);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(45)));
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            if (i == 1) {
                dividers[1] = new View(context);
                bar.addView(dividers[1], new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            buttons[i] = new TextView(context);
            buttons[i].setText(texts[i]);
            buttons[i].setGravity(Gravity.CENTER);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            bar.addView(buttons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        dividerColor(Color.parseColor("#DCDCDC"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout((int) (Resources.getSystem().getDisplayMetrics().widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NormalDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog bgColor(int color) {
        background.setColor(color);
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float radius) {
        background.setCornerRadius(DimenUtils.dp2px(radius));
        return this;
    }

    public NormalDialog content(String text) {
        content.setText(text);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        content.setGravity(gravity);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        content.setTextColor(color);
        return this;
    }

    public NormalDialog dividerColor(int color) {
        dividers[0].setBackgroundColor(color);
        dividers[1].setBackgroundColor(color);
        return this;
    }

    /** Text sizes (sp) of the left and right buttons. */
    public NormalDialog btnTextSize(float left, float right) {
        buttons[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, left);
        buttons[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, right);
        return this;
    }

    public NormalDialog btnTextColor(int left, int right) {
        buttons[0].setTextColor(left);
        buttons[1].setTextColor(right);
        return this;
    }

    /** Background of a button while pressed. */
    public NormalDialog btnPressColor(int color) {
        for (TextView button : buttons) {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
            drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(drawable);
        }
        return this;
    }

    /** Dialog width as a share of the screen width. */
    public NormalDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    /** First listener for the left button, second for the right one. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        // A third listener is dropped here because this stub has only a left and a right button,
        // while the library's NormalDialog can also show a middle button and takes that button's
        // listener third.
        for (int i = 0; i < listeners.length && i < 2; i++) {
            this.listeners[i] = listeners[i];
        }
    }
}
