/*
 * Shows a bottom popup that lists goods through a GoodsAdapter with page type 5. The list is fixed
 * at construction, and the title is set at show time from the goods passed in.
 */
package com.oblania.ordergoods.szx.module.goods.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsInputVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;

import java.util.List;

/**
 * Spec variants of one multi-spec goods, each row with its own quantity input.
 */
public class GoodsListPopup extends PopupWindow {

    private final Context context;
    private final TextView tvTitle;

    public GoodsListPopup(Context context, List<GoodsVo> goods) {
        // Full width, as tall as its content, and focusable, so the row inputs can take keyboard
        // focus.
        super(View.inflate(context, R.layout.dia_goods_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        tvTitle = getContentView().findViewById(R.id.tv_title);
        RecyclerView rvGoods = getContentView().findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        GoodsAdapter adapter = new GoodsAdapter(R.layout.item_goods_input, 5);
        adapter.bindToRecyclerView(rvGoods);
        adapter.setNewData(goods);
    }

    public void show(GoodsInputVo goods) {
        tvTitle.setText(goods.getFName());
        // The context must be an Activity, because the popup is pinned to the bottom of that
        // Activity's window decor view. The title can differ between calls, since only the list is
        // fixed at construction.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
