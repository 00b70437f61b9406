/*
 * Drives a goods list's sort, attribute and price filter, and row layout from one bar, reporting
 * each change to a Callback. init sets the attribute groups and loads the list for the first time,
 * and taps on the sort and price labels change the sort and reload. The filter label builds a
 * popup once per init and shows it; its chips toggle the select flag on the caller's ValueVo2
 * objects, and reset or confirm in that popup reloads with the collected selection and prices.
 * load is the one place that turns all this state into the Callback.load arguments.
 */
package com.oblania.ordergoods.szx.module.goods.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.model.ConfigModel;
import com.szx.common.component.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort, filter and row-layout bar over a goods list. Sort: 0 default, 2 price rising, 3 price
 * falling. The filter pop picks attribute values (ValueVo1 groups) and an integer price range.
 */
public class GoodsSearchBar extends LinearLayout implements View.OnClickListener {

    /**
     * Parallel to SHOW_TYPE_NAMES: showType indexes both, so the two arrays must keep the same
     * length and order.
     */
    private static final int[] SHOW_TYPES = {1, 2, 3, 4, 5, 9};
    private static final String[] SHOW_TYPE_NAMES = {"一行一个", "一行两个", "一行三个", "一行四个", "一行一个+", "表格式"};

    private TextView tvSort;
    private TextView tvPrice;
    private TextView tvFilter;
    private TextView tvShowType;
    private PopupWindow filterPop;
    private EditText etMinPrice;
    private EditText etMaxPrice;

    /**
     * Mutated in place: chips and reset change the select flags of these very objects, so the
     * caller's list sees the changes too.
     */
    private List<ValueVo1> list = new ArrayList<>();
    private Callback callback;
    /**
     * Holds 0, 2 or 3; showType, by contrast, is an index into SHOW_TYPES, not the type itself.
     */
    private int sort;
    private int showType;

    public GoodsSearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_search_bar, this);
        tvSort = findViewById(R.id.tv_sort);
        tvPrice = findViewById(R.id.tv_price);
        tvFilter = findViewById(R.id.tv_filter);
        tvShowType = findViewById(R.id.tv_show_type);
        tvSort.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvShowType.setOnClickListener(this);
    }

    /**
     * Takes the attribute groups (values already marked select are kept), shows the filter entry
     * when showFilter, and loads the list once.
     */
    public void init(List<ValueVo1> list, boolean showFilter, Callback callback) {
        // A null list becomes empty, so the loops in load and showFilter need no null check.
        this.list = list == null ? new ArrayList<ValueVo1>() : list;
        this.callback = callback;
        tvFilter.setVisibility(showFilter ? VISIBLE : GONE);
        // Dropped so that the next filter tap rebuilds the popup from the new list.
        filterPop = null;
        sort = 0;
        // A configured type that is not in SHOW_TYPES falls back to index 0, which is type 1.
        showType = showTypeIndex(ConfigModel.getGoodsArrayType());
        tvShowType.setText(SHOW_TYPE_NAMES[showType]);
        showSort();
        // callback must be set before this point, because load calls it straight away.
        load();
    }

    public void dismiss() {
        if (filterPop != null) {
            filterPop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before init, when there is no callback yet, are ignored.
        if (callback == null) return;
        switch (v.getId()) {
            case R.id.tv_sort:
                sort = 0;
                showSort();
                load();
                break;
            case R.id.tv_price:
                // Toggles between rising and falling: from 0 or 3 it becomes 2, and from 2 it
                // becomes 3.
                sort = sort == 2 ? 3 : 2;
                showSort();
                load();
                break;
            case R.id.tv_filter:
                callback.clickFilter();
                showFilter();
                break;
            case R.id.tv_show_type:
                // Cycles through the six types and wraps: index 5 (type 9) goes back to index 0
                // (type 1).
                showType = (showType + 1) % SHOW_TYPES.length;
                tvShowType.setText(SHOW_TYPE_NAMES[showType]);
                callback.clickShowType(SHOW_TYPES[showType]);
                break;
            // Clears every selection and both prices, and reloads with the emptied filter. It then
            // dismisses and drops the popup so the next open rebuilds its chips.
            case R.id.tv_reset:
                for (ValueVo1 valueVo1 : list) {
                    for (ValueVo2 valueVo2 : valueVo1.getFValue3()) {
                        valueVo2.setSelect(false);
                    }
                }
                etMinPrice.setText("");
                etMaxPrice.setText("");
                load();
                filterPop.dismiss();
                filterPop = null;
                break;
            // Loads with the current chips and prices and keeps the popup, so reopening shows the
            // same choices.
            case R.id.tv_confirm:
                load();
                filterPop.dismiss();
                break;
        }
    }

    private static int showTypeIndex(int type) {
        for (int i = 0; i < SHOW_TYPES.length; i++) {
            if (SHOW_TYPES[i] == type) return i;
        }
        return 0;
    }

    private void showSort() {
        tvSort.setSelected(sort == 0);
        tvPrice.setSelected(sort != 0);
        // The price label carries an arrow only for sorts 2 and 3.
        tvPrice.setText(sort == 2 ? "价格↑" : sort == 3 ? "价格↓" : "价格");
    }

    private void load() {
        // Example: a brand group (A selected, B not) and a colour group (nothing selected) give
        // one ValueVo3 holding the brand key and [A]; groups with no selection are left out.
        List<ValueVo3> attrs = new ArrayList<>();
        for (ValueVo1 valueVo1 : list) {
            List<ValueVo2> selected = new ArrayList<>();
            for (ValueVo2 valueVo2 : valueVo1.getFValue3()) {
                if (valueVo2.isSelect()) selected.add(valueVo2);
            }
            if (selected.size() > 0) attrs.add(new ValueVo3(valueVo1.getFValue2(), selected));
        }
        callback.load(sort, GsonUtils.getInstance().toJson(attrs), price(etMinPrice), price(etMaxPrice));
    }

    /**
     * Always an integer string: the list parses it with Integer.parseInt.
     */
    private static String price(EditText et) {
        // A null field (the popup was never opened) or blank text gives "0"; otherwise the trimmed
        // text is returned, e.g. " 15 " gives "15".
        return et == null || TextUtils.isEmpty(et.getText().toString().trim()) ? "0" : et.getText().toString().trim();
    }

    private void showFilter() {
        // Built once and reused until init or reset sets filterPop back to null.
        if (filterPop == null) {
            View view = inflate(getContext(), R.layout.pop_goods_filter, null);
            etMinPrice = view.findViewById(R.id.et_min_price);
            etMaxPrice = view.findViewById(R.id.et_max_price);
            view.findViewById(R.id.tv_reset).setOnClickListener(this);
            view.findViewById(R.id.tv_confirm).setOnClickListener(this);
            LinearLayout llAttr = view.findViewById(R.id.ll_attr);
            for (ValueVo1 valueVo1 : list) {
                TextView title = new TextView(getContext());
                title.setText(valueVo1.getFValue1());
                llAttr.addView(title);
                RecyclerView rv = new RecyclerView(getContext());
                // Chips flow in horizontal rows with scrolling off, so each group's chips wrap
                // inside llAttr at full height.
                rv.setLayoutManager(ChipsLayoutManager.newBuilder(getContext())
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setScrollingEnabled(false)
                        .build());
                llAttr.addView(rv);
                final BaseAdapter<ValueVo2> adapter = new BaseAdapter<ValueVo2>(R.layout.item_view_text_class_top_11) {
                    @Override
                    protected void convert(BaseViewHolder helper, ValueVo2 item) {
                        helper.setText(R.id.tv_key, item.getFValue());
                        helper.getView(R.id.tv_key).setSelected(item.isSelect());
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View v, int position) {
                        ValueVo2 valueVo2 = adapter.getData().get(position);
                        // Flips the flag and redraws only that chip.
                        valueVo2.setSelect(!valueVo2.isSelect());
                        adapter.notifyItemChanged(position);
                    }
                });
                adapter.bindToRecyclerView(rv);
                // The adapter gets the group's own FValue3 list, so a toggled chip is the same
                // object that load later reads.
                adapter.setNewData(valueVo1.getFValue3());
            }
            filterPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, whether by reset, confirm or a touch outside the
                    // popup.
                    callback.dismissPop();
                }
            });
        }
        filterPop.showAsDropDown(this);
        callback.showPop(filterPop);
    }

    public interface Callback {
        void load(int sort, String attrJson, String minPrice, String maxPrice);

        void showPop(PopupWindow popupWindow);

        void dismissPop();

        void clickShowType(int type);

        void clickFilter();
    }

    /**
     * One attribute group of listGoodsAttr: FValue1 its title, FValue2 its key ("FPp" brand),
     * FValue3 its values.
     */
    public static class ValueVo1 {
        private String FValue1;
        private String FValue2;
        private List<ValueVo2> FValue3;

        public String getFValue1() {
            return FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public List<ValueVo2> getFValue3() {
            // Created on the first call and stored, so loops never see null and later additions
            // persist.
            if (FValue3 == null) FValue3 = new ArrayList<>();
            return FValue3;
        }
    }

    public static class ValueVo2 {
        private String FValue;
        private boolean select;

        public ValueVo2(String value, boolean select) {
            this.FValue = value;
            this.select = select;
        }

        public String getFValue() {
            return FValue;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * One group of the filter sent as attrJson: key FValue2 with the chosen values FValue3.
     */
    public static class ValueVo3 {
        /**
         * Has no getters; it exists only to be serialized into attrJson.
         */
        private String FValue2;
        private List<ValueVo2> FValue3;

        public ValueVo3(String key, List<ValueVo2> values) {
            this.FValue2 = key;
            this.FValue3 = values;
        }
    }
}
