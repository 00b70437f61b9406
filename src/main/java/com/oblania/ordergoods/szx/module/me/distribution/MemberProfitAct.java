/*
 * Lets the user pick a start day and an end day, each written into its own text field, and reloads
 * the profit list after each pick or a search tap. Every reload passes null to initData, and
 * convert leaves each row's views untouched. DistributorProfitAct extends this class and only
 * retitles it, so changes here reach both screens.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberProfitVo;
import com.szx.common.utils.TimeUtils;
import com.szx.ui.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 会员收益：按起止日期列出收益。列表不请求数据，始终为空。
 */
public class MemberProfitAct extends ListAct<BaseAdapter<MemberProfitVo.Data>> {
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.iv_date)
    AppCompatImageView ivDate;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;
    @BindView(R.id.tv_foot_1)
    TextView tvFoot1;
    @BindView(R.id.tv_foot_2)
    TextView tvFoot2;
    @BindView(R.id.tv_foot_3)
    TextView tvFoot3;
    @BindView(R.id.tv_foot_4)
    TextView tvFoot4;

    /**
     * Static, so DistributorProfitAct.action hides it rather than overriding it. Each one opens
     * its own class.
     */
    public static void action(String id, Activity activity) {
        Intent intent = new Intent(activity, MemberProfitAct.class);
        intent.putExtra("value", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_member_profit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员收益");
        // Loads once on open, before any date is picked.
        initPage();
    }

    @Override
    protected BaseAdapter<MemberProfitVo.Data> initAdapter() {
        return new BaseAdapter<MemberProfitVo.Data>(R.layout.item_distribution_or_member_profit) {
            @Override
            protected void convert(BaseViewHolder helper, MemberProfitVo.Data item) {
            }
        };
    }

    @Override
    protected void initPage() {
        initData(null);
    }

    @OnClick({R.id.tv_time_1, R.id.tv_time_2, R.id.iv_date, R.id.iv_search})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The date icon opens the same start-day picker as the start field.
            case R.id.tv_time_1:
            case R.id.iv_date:
                showTimePicker(tvTime1);
                break;
            case R.id.tv_time_2:
                showTimePicker(tvTime2);
                break;
            case R.id.iv_search:
                initPage();
                break;
        }
    }

    /**
     * Picks a day for the given date text, then reloads.
     */
    private void showTimePicker(final TextView tvTime) {
        // The picker opens on today's date each time, not on the day already shown in the field.
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day wheels are shown, through the first three flags. The time
        // flags are off and their labels are empty. The chosen day is formatted by
        // TimeUtils.date2DateStr into the field passed in.
        new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(TimeUtils.date2DateStr(date));
                initPage();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setContentSize(21)
                .setDate(calendar)
                .setDecorView(null)
                .build()
                .show();
    }
}
