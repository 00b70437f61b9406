/*
 * List adapter that supports drag-to-reorder, starts with no items, and replaces the library's
 * load-more footer with the app's own layout, as BaseAdapter does.
 */
package com.oblania.ordergoods.szx.base.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.oblania.ordergoods.R;

/**
 * 可拖动排序的列表适配器，加载更多的底部与 BaseAdapter 相同
 */
public abstract class BaseDragAdapter<T> extends BaseItemDraggableAdapter<T, BaseViewHolder> {

    public BaseDragAdapter(@LayoutRes int layoutResId) {
        // Null data starts the list empty.
        super(layoutResId, null);
        // The ids for the loading, failed and ended views must exist in view_adapter_load_more.
        // The adapter switches among these three views as the load-more state changes.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_adapter_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
    }
}
