package com.oblania.ordergoods.szx.module.main.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblania.ordergoods.szx.module.main.vo.MainNavVo;

import java.util.List;

/**
 * Bottom navigation: one item per MainNavVo, each a vertical group with the icon as its first
 * child and the title below, tagged with its MainNavVo. A tap asks the listener and, when it
 * returns true, selects that item and deselects the others. init selects the first item.
 */
public class NavigationBar extends LinearLayout implements View.OnClickListener {

    public interface ClickListener {
        boolean onClick(View view);
    }

    private ClickListener clickListener;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void init(List<MainNavVo> list) {
        removeAllViews();
        for (MainNavVo vo : list) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(vo.getIcon());
            item.addView(icon);
            TextView title = new TextView(getContext());
            title.setText(vo.getTitle());
            title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor(vo.getSelectedColor()), Color.parseColor(vo.getNormalColor())}));
            item.addView(title);
            item.setTag(vo);
            item.setOnClickListener(this);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (getChildCount() > 0) {
            getChildAt(0).performClick();
        }
    }

    /**
     * The item whose MainNavVo type equals type, or null.
     */
    public View getItem(String type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((MainNavVo) getChildAt(i).getTag()).getType().equals(type)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (clickListener == null || clickListener.onClick(view)) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(getChildAt(i) == view);
            }
        }
    }
}
