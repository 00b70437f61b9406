/*
 * Connects GoodsListAct's view fields to its layout and sends taps on flAll1, ivMore, ivImg and
 * the draggable fb button to the activity's onViewClicked. The constructor binds base fields
 * through ListAct_ViewBinding first, then these. unbind reverses this by clearing the base,
 * nulling each field and detaching the four listeners, and should run once, after the views are
 * done with.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.szx.ui.DragFloatActionButton;

public class GoodsListAct_ViewBinding<T extends GoodsListAct> extends ListAct_ViewBinding<T> {
    /**
     * Views that received listeners, kept so unbind can detach them after the target fields are
     * nulled.
     */
    private View flAll1View;
    private View ivMoreView;
    private View ivImgView;
    private View fbView;

    @UiThread
    public GoodsListAct_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws, naming the field, if the id is missing from source or the view has
        // another class.
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
        target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all_1, "field 'tvAll1'", AppCompatTextView.class);
        // Like every clickable view here, flAll1 is looked up untyped so one View can be both cast
        // into the field and given a debounced listener.
        View view = Utils.findRequiredView(source, R.id.fl_all_1, "field 'flAll1' and method 'onViewClicked'");
        target.flAll1 = Utils.castView(view, R.id.fl_all_1, "field 'flAll1'", FrameLayout.class);
        flAll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
        ivImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vMaskAll and vLineAll are bound as plain View with no cast, so any view class in the
        // layout is accepted.
        target.vMaskAll = Utils.findRequiredView(source, R.id.v_mask_all, "field 'vMaskAll'");
        target.vLineAll = Utils.findRequiredView(source, R.id.v_line_all, "field 'vLineAll'");
        // fb is the fourth clickable view and, like the others, forwards to the single
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
        target.fb = Utils.castView(view, R.id.fb, "field 'fb'", DragFloatActionButton.class);
        fbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the clears below don't rely on the base's own field.
        T target = this.target;

        super.unbind();

        target.rvHead = null;
        target.tvAll1 = null;
        target.flAll1 = null;
        target.ivMore = null;
        target.llClass = null;
        target.ivImg = null;
        target.vMaskAll = null;
        target.vLineAll = null;
        target.fb = null;

        // Detaching removes each view's reference back to target; a second unbind would fail here
        // on the already-null fields.
        flAll1View.setOnClickListener(null);
        flAll1View = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivImgView.setOnClickListener(null);
        ivImgView = null;
        fbView.setOnClickListener(null);
        fbView = null;
    }
}
