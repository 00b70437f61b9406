// Stand-in for the com.szx UI library's LoadLayout: pull-to-refresh around the content, which it swaps for a loading, error (tap to retry) or empty view by status: 1 loading, 3 content, 4 error, 5 empty (any other value shows the content).
package com.szx.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadLayout extends SwipeRefreshLayout {

    private static final int STATE_VIEWS = 3;
    private final int ownChildren;
    private final FrameLayout frame;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private final LinearLayout emptyView;
    private final ImageView emptyImg;
    private int currentStatus = 3;
    private boolean refreshable = true;

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the refresh circle is already a child; the XML children come after it
        ownChildren = getChildCount();
        frame = new FrameLayout(context);

        loadingView = new ProgressBar(context);
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setTextColor(Color.GRAY);
        errorView.setGravity(Gravity.CENTER);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // the layout's own click listener decides what a retry does
                performClick();
            }
        });
        frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImg = new ImageView(context);
        emptyImg.setVisibility(View.GONE);
        emptyView.addView(emptyImg);
        TextView emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        emptyText.setTextColor(Color.GRAY);
        emptyView.addView(emptyText);
        frame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the content moves into a frame that also holds the state views
        int index = 0;
        while (getChildCount() > ownChildren) {
            View child = getChildAt(ownChildren);
            removeViewAt(ownChildren);
            frame.addView(child, index++);
        }
        addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setStatus(currentStatus);
    }

    /** While a pull is refreshing, loading keeps the content in view (the refresh circle shows it). */
    public void setStatus(int status) {
        currentStatus = status;
        boolean loading = status == 1 && !isRefreshing();
        for (int i = 0; i < frame.getChildCount() - STATE_VIEWS; i++) {
            frame.getChildAt(i).setVisibility(loading || status == 4 || status == 5 ? View.INVISIBLE : View.VISIBLE);
        }
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        errorView.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        if (status != 1) {
            setRefreshing(false);
        }
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setEmptyImgResId(int resId) {
        emptyImg.setImageResource(resId);
        emptyImg.setVisibility(View.VISIBLE);
    }

    public boolean getRefreshable() {
        return refreshable;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    /** The pull starts only when the content cannot scroll further up. */
    @Override
    public boolean canChildScrollUp() {
        View content = frame.getChildCount() > STATE_VIEWS ? frame.getChildAt(0) : null;
        return content != null && content.getVisibility() == View.VISIBLE && content.canScrollVertically(-1);
    }
}
