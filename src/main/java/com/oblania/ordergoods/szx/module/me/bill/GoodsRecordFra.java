/*
 * Shows a goods record list with two date fields and a search box, and reloads it whenever a date
 * is picked or search is tapped. Every load goes through initPage, which calls initData with null,
 * and the adapter's convert writes nothing into its rows. Dates come from a picker showing only
 * year, month and day, which writes the chosen day as text into the field that was tapped.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.szx.common.utils.TimeUtils;
import com.szx.ui.GrayTextView;
import com.szx.ui.XEditText;
import com.szx.ui.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 进货记录：按起止日期和搜索内容查询。列表不请求数据，始终为空。
 */
public class GoodsRecordFra extends ListFra<BaseAdapter<ValueStrVo>> {
    @BindView(R.id.tv_des)
    AppCompatTextView tvDes;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_sum)
    AppCompatTextView tvSum;
    @BindView(R.id.tv_explain)
    AppCompatTextView tvExplain;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_search)
    GrayTextView tvSearch;

    @Override
    protected int getContentView() {
        return R.layout.fra_goods_record;
    }

    @Override
    protected BaseAdapter<ValueStrVo> initAdapter() {
        // Rows use the platform's one-line item layout, and because convert is empty each row
        // stays exactly as it was inflated.
        return new BaseAdapter<ValueStrVo>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The first load is started here, once the fragment's view exists.
        super.onViewCreated(view, savedInstanceState);
        initPage();
    }

    @Override
    protected void initPage() {
        // Every reload, whether from view creation, a date pick or search, passes the same null,
        // so neither the date texts nor the search text affect what initData receives.
        initData(null);
    }

    @OnClick({R.id.tv_date_1, R.id.tv_date_2, R.id.tv_search})
    @Override
    public void onViewClicked(View view) {
        // A date field opens the picker for that same field, while search reloads at once.
        switch (view.getId()) {
            case R.id.tv_date_1:
                showTimePicker(tvDate1);
                break;
            case R.id.tv_date_2:
                showTimePicker(tvDate2);
                break;
            case R.id.tv_search:
                initPage();
                break;
        }
    }

    /**
     * Picks a day for the given date text, then reloads.
     */
    private void showTimePicker(final TextView tvDate) {
        // The boolean array turns on only the first three of six wheels (year, month and day),
        // with labels on those three alone; the picker always starts at today rather than at the
        // date already in the field.
        new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(TimeUtils.date2DateStr(date));
                initPage();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(21)
                .setDate(Calendar.getInstance())
                .setDecorView(null)
                .build()
                .show();
    }
}
