/*
 * Listens to global layout passes of the activity's decor view and treats the screen height below
 * the visible frame as the keyboard height. The listener is told only when the shown/hidden state
 * flips, not on every layout pass.
 */
package com.oblania.ordergoods.utils.yzfutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：根据窗口可见区域的变化判断
 */
public class KeyBoardUtil {

    public static void setKeyboardChangedListener(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // This starts false, so a first layout with the keyboard hidden reports nothing.
            private boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getRootView().getHeight() - rect.bottom;
                // On a 2000 px root, a visible bottom at 1200 gives 800 > 500, so shown. A 100 px
                // gap from a navigation bar stays below the quarter and counts as hidden.
                boolean visible = height > decorView.getRootView().getHeight() / 4;
                if (visible != lastVisible) {
                    lastVisible = visible;
                    listener.onSoftKeyBoardChange(height, visible);
                }
            }
        });
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }
}
