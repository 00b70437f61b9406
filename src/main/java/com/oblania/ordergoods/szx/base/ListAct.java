/*
 * Base activity for a screen that is one RecyclerView inside a LoadLayout. After super.onCreate,
 * initListView attaches a layout manager and the subclass's adapter, and taps on the load layout
 * and its pull-to-refresh both lead to the subclass's initPage. When data arrives the subclass
 * hands it to initData or refreshData, which replace the adapter's items and set the load layout's
 * status.
 */
package com.oblania.ordergoods.szx.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.szx.ui.LoadLayout;

import java.util.List;

public abstract class ListAct<T extends BaseQuickAdapter> extends BaseAct {

    @BindView(R.id.load_layout)
    protected LoadLayout loadLayout;
    @BindView(R.id.list_view)
    protected RecyclerView listView;
    /**
     * Built by initAdapter inside initListView, so it is null until onCreate has run.
     */
    protected T listAdapter;

    /**
     * 加载页面数据
     */
    protected abstract void initPage();

    /**
     * 初始化数据适配器
     */
    protected abstract T initAdapter();

    protected void initListView() {
        listView.setLayoutManager(getLayoutManager());
        listAdapter = initAdapter();
        listAdapter.bindToRecyclerView(listView);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_list;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initListView();
        loadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reload only while the load layout reports status 4; in any other status
                // they do nothing.
                if(loadLayout.getCurrentStatus() == 4) {
                    initPage();
                }
            }
        });
        loadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                initPage();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // When refreshing is allowed, pull-to-refresh is enabled only while the list
                // cannot scroll further up, so a downward swipe mid-list scrolls the list rather
                // than refreshing it.
                if (loadLayout.getRefreshable()) {
                    loadLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    protected void refreshData(List list) {
        initData(list, true);
    }

    protected void initData(List list) {
        // After a first load, load-more is switched off if the items do not fill the screen.
        initData(list, false);
        listAdapter.disableLoadMoreIfNotFullPage();
    }
    /**
     * A null or empty list empties the adapter and sets status 5; otherwise status 3 is set, and
     * only a non-refresh load jumps back to position 0, so a refresh keeps the user's scroll
     * place.
     */
    protected void initData(List list,boolean isRefreshData) {
        if(list != null && list.size() > 0) {
            listAdapter.setNewData(list);
            if(!isRefreshData){
                listView.scrollToPosition(0);
            }
            loadLayout.setStatus(3);
        } else {
            listAdapter.setNewData(null);
            loadLayout.setStatus(5);

        }
    }
}
