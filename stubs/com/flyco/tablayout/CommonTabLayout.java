// Stand-in for FlycoTabLayout's CommonTabLayout: a row of equal-width tabs (title, optional icon above) with one selected.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per entry; the selected position is kept when it still exists. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // A null list throws a NullPointerException here, and an empty list gives an empty row,
        // while FlycoTabLayout throws IllegalStateException for both.
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabs.get(i).getTabTitle());
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    /** Selects that tab without telling the listener. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            TextView title = getTitleView(i);
            title.setSelected(selected);
            // Fixed colours stand in for the library's styleable text colours, and the layout's
            // attributes are passed on to LinearLayout but not read.
            title.setTextColor(selected ? Color.parseColor("#E64340") : Color.parseColor("#666666"));
            CustomTabEntity tab = tabs.get(i);
            title.setCompoundDrawablesWithIntrinsicBounds(0, selected ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon(), 0, 0);
        }
    }
}
