/*
 * Adds paging to the list activity. The adapter calls loadMorePage when the list reaches its end,
 * and subclasses pass each fetched page to addData.
 */
package com.oblania.ordergoods.szx.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 分页列表：滑到底部时调用 loadMorePage，结果交给 addData
 */
public abstract class ListLoadMoreAct<T extends BaseQuickAdapter> extends ListAct<T> {

    /**
     * Number of the next page to fetch. Subclasses reset and advance it.
     */
    protected int pageNo;

    /**
     * 加载下一页
     */
    protected abstract void loadMorePage();

    @Override
    protected void initListView() {
        super.initListView();
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMorePage();
            }
        }, listView);
    }

    protected void addData(List list) {
        // A null or empty page ends paging with loadMoreEnd, so the footer stops asking for more.
        // A non-empty page is appended, and the footer is reset for the next request.
        if (list != null && list.size() > 0) {
            listAdapter.addData(list);
            listAdapter.loadMoreComplete();
        } else {
            listAdapter.loadMoreEnd();
        }
    }
}
