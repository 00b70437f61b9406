// Stand-in for the com.szx UI library's DragFloatActionButton: a floating button that can be dragged around its parent; a tap without dragging clicks it.
package com.szx.ui;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DragFloatActionButton extends FloatingActionButton {

    private boolean enabledDrag;
    private boolean dragging;
    private float downX, downY, startX, startY;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button and lets it be dragged from now on. */
    public void init() {
        setVisibility(View.VISIBLE);
        enabledDrag = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabledDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
