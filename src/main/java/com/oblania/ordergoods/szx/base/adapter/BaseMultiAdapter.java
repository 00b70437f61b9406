/*
 * Base for adapters whose items come in several view types. Like the single-type base it installs
 * the shared load-more footer and guards positional inserts and removals against out-of-range
 * indexes. The constructor passes the initial list to the library adapter.
 */
package com.oblania.ordergoods.szx.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.oblania.ordergoods.R;
import com.szx.common.utils.DimenUtils;

import java.util.Collection;
import java.util.List;

public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * 为底部加一个空的item
     */
    public void addFootEmpty( Context mContext ) {
        // Clearing footers first keeps at most one 35dp spacer at the bottom, however often this
        // is called.
        removeAllFooterView();
        View footView = new View( mContext );
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px( 35.0F ) );
        footView.setLayoutParams( layoutParams );
        addFooterView( footView );
    }

    public BaseMultiAdapter( List<T> data ) {
        super( data );
        // Uses the same footer layout and view ids as the single-type adapter, so both list kinds
        // show the same load-more states.
        setLoadMoreView( new LoadMoreView() {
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
        } );
    }

    @Override
    public void addData( int position, @NonNull T data ) {
        if ( position < 0 ) position = 0;
        while ( position > getData().size() ) {
            position--;
        }
        super.addData( position, data );
    }

    @Override
    public void addData( int position, @NonNull Collection< ? extends T > newData ) {
        // A whole collection is inserted at the clamped index: with 2 items, position 5 steps down
        // to 2 and the collection is appended, while -1 becomes 0.
        if ( position < 0 ) position = 0;
        while ( position > getData().size() ) {
            position--;
        }

        super.addData( position, newData );
    }

    @Override
    public void remove( int position ) {
        // Invalid indexes are dropped silently instead of reaching the library.
        if ( position >= 0 && position < getData().size() ) {
            super.remove( position );
        }
    }
}
