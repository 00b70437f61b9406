// Stand-in for the com.szx UI library's AddToCartHelper: flies a view over the window along a curve (the add-to-cart dot).
package com.szx.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AddToCartHelper {

    public interface AnimationListener {
        void onAnimationEnd();
    }

    /** A transparent layer over the whole window, for the flying view. */
    public static ViewGroup createAnimLayout(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout layer = new FrameLayout(activity);
        layer.setClickable(false);
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    /**
     * Places the view in the layer with its top-left at the window location xy. The view is
     * added to the layer when it is not in it yet; with visible false it stays hidden.
     */
    public static View addViewToAnimLayout(Activity activity, ViewGroup layer, View view, int[] xy, boolean visible) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = xy[0];
        params.topMargin = xy[1];
        if (view.getParent() == null) {
            layer.addView(view, params);
        } else {
            view.setLayoutParams(params);
        }
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * Moves the view so that its point (offsetX, offsetY) runs from (fromX, fromY) through
     * (midX, midY) to (toX, toY) (window coordinates); then removes the view's layer and calls back.
     */
    public static void startAnimation(final View view, final int offsetX, final int offsetY, final int fromX, final int fromY,
                                      int midX, int midY, final int toX, final int toY, final AnimationListener listener) {
        // control point of the quadratic curve that passes through mid at its half-way point
        final float cx = 2 * midX - (fromX + toX) / 2f;
        final float cy = 2 * midY - (fromY + toY) / 2f;
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                float x = u * u * fromX + 2 * u * t * cx + t * t * toX;
                float y = u * u * fromY + 2 * u * t * cy + t * t * toY;
                view.setTranslationX(x - offsetX - params.leftMargin);
                view.setTranslationY(y - offsetY - params.topMargin);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final View layer = (View) view.getParent();
                view.setVisibility(View.GONE);
                if (layer != null && layer.getParent() != null) {
                    layer.post(new Runnable() {
                        @Override
                        public void run() {
                            if (layer.getParent() != null) {
                                ((ViewGroup) layer.getParent()).removeView(layer);
                            }
                        }
                    });
                }
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        view.setVisibility(View.VISIBLE);
        animator.start();
    }
}
