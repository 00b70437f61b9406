/*
 * Shows a paged list of payment records, with a header summary and two date fields that bound the
 * period queried. initPage loads page 0 using the texts of the two date views, fills the header,
 * and resets both date pickers from the range the server returns. loadMorePage appends later pages
 * using the same date texts, and pageNo counts the next page to request. Choosing a date in either
 * picker writes the date into its view and calls initPage again, so the list restarts from page 0
 * for the new range.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.bill.vo.PayRecordPageVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.TextViewUtils;
import com.szx.common.utils.TimeUtils;
import com.szx.ui.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class PayRecordAct extends ListLoadMoreAct<BaseAdapter<PayRecordPageVo.PayRecordVo>> {
    @BindView(R.id.tv_explain)
    AppCompatTextView tvExplain;
    @BindView(R.id.tv_des)
    AppCompatTextView tvDes;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_sum)
    AppCompatTextView tvSum;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;
    /**
     * These stay null until the first successful page load, because they are built from the dates
     * the server returns.
     */
    private TimePickerView pvTime1;
    private TimePickerView pvTime2;

    @Override
    protected BaseAdapter<PayRecordPageVo.PayRecordVo> initAdapter() {
        // Each row shows the paid amount, the rounded-off amount, the account, the time and the
        // bill number of one record.
        return new BaseAdapter<PayRecordPageVo.PayRecordVo>(R.layout.item_pay_record) {
            @Override
            protected void convert(BaseViewHolder helper, PayRecordPageVo.PayRecordVo item) {
                TextView tv_order_id = helper.getView(R.id.tv_order_id);
                TextView tv_amount_pay = helper.getView(R.id.tv_amount_pay);
                TextView tv_amount_zero = helper.getView(R.id.tv_amount_zero);
                TextView tv_account = helper.getView(R.id.tv_account);
                TextView tv_time = helper.getView(R.id.tv_time);
                ImageView iv_new = helper.getView(R.id.iv_new);
                // The "new" marker is shown only when FNew is exactly 1; any other value hides it
                // with GONE, so it takes no space.
                iv_new.setVisibility(item.getFNew() == 1 ? View.VISIBLE : View.GONE);
                tv_amount_pay.setText(item.getFAmount());
                tv_amount_zero.setText(item.getFOddMent());
                tv_account.setText(item.getFAcctDesc());
                tv_time.setText(item.getFDate());
                // With a bill number of 1001 the row reads "№：1001".
                tv_order_id.setText(String.format("№：%s", item.getFBillNo()));
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_pay_record;
    }

    @Override
    protected void initPage() {
        // Resetting to 0 makes a refresh, such as after a date change, replace the list instead of
        // appending to it.
        pageNo = 0;
        // On the first call the date views still hold their layout text, because the pickers set
        // them only after this request succeeds. The loading layout is passed only here, not for
        // later pages.
        handleNet(Api.getApiService().getPayRecordPageData(pageNo, tvDate1.getText().toString(), tvDate2.getText().toString()), new NetCallBack<PayRecordPageVo>(loadLayout) {
            @Override
            public void doSuccess(PayRecordPageVo vo) {
                // Header lines read "Note:", "%s entries in total", "amount actually paid:" and
                // "rounded off:".
                tvExplain.setText(String.format("说明：%s", vo.getFMemo()));
                tvDes.setText(String.format("共%s笔", vo.getFCount()));
                tvAmount.setText(String.format("实付金额：%s", vo.getFSumAmount()));
                tvSum.setText(String.format("抹零：%s", vo.getFSumOddMent()));

                // Page 0 was just received, so pageNo becomes 1 and the next loadMorePage asks for
                // page 1.
                pageNo++;
                initData(vo.getFData());

                // Only an FEditDate of 1 makes the dates editable (underlined, accent color); any
                // other value disables them, and disabled views get no click callbacks.
                if (vo.getFEditDate() == 1) {
                    TextViewUtils.setTextViewUnderLine(tvDate1);
                    TextViewUtils.setTextViewUnderLine(tvDate2);
                    tvDate1.setEnabled(true);
                    tvDate2.setEnabled(true);

                    tvDate1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAssistant));
                    tvDate2.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAssistant));
                } else {
                    tvDate1.setEnabled(false);
                    tvDate2.setEnabled(false);

                    TextViewUtils.setTextViewNormal(tvDate1);
                    TextViewUtils.setTextViewNormal(tvDate2);

                    tvDate1.setTextColor(ContextCompat.getColor(mActivity, R.color.font_color_gray));
                    tvDate2.setTextColor(ContextCompat.getColor(mActivity, R.color.font_color_gray));
                }

                // Rebuilds both pickers and overwrites the date texts with the server's range, so
                // the shown dates always match what the server reports, not only what was picked.
                initTimePicker1(TimeUtils.timeStr2DateAuto(vo.getFFromDate()));
                initTimePicker2(TimeUtils.timeStr2DateAuto(vo.getFToDate()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("付款记录");
        initPage();
    }

    @Override
    protected void loadMorePage() {
        handleNet(Api.getApiService().getPayRecordPageData(pageNo, tvDate1.getText().toString(), tvDate2.getText().toString()), new NetCallBack<PayRecordPageVo>() {
            @Override
            public void doSuccess(PayRecordPageVo vo) {
                // Increments only on success, so a failed request is retried with the same page
                // number next time.
                pageNo++;
                addData(vo.getFData());
            }
        });
    }

    @Override
    @OnClick({R.id.tv_date_1, R.id.tv_date_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_1:
                // The null check covers taps made before the first page load has created the
                // pickers.
                if (pvTime1 != null) pvTime1.show();
                break;
            case R.id.tv_date_2:
                if (pvTime2 != null) pvTime2.show();
                break;
        }
    }

    //////////////////////////////////////////////时间控件//////////////////////////////////////////////

    /**
     * 时间选择器
     */
    private void initTimePicker1(Date date) {
        // The calendar preselects the given date when the picker opens, and the view shows the
        // same date as text.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        tvDate1.setText(TimeUtils.date2DateStr(date));
        pvTime1 = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate1.setText(TimeUtils.date2DateStr(date));

                // Re-queries from page 0 with the new start date; the success callback then
                // replaces this picker with a new one.
                initPage();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentSize(21)
                .setDate(calendar)
                .setDecorView(null)
                .build();
    }

    /**
     * Mirrors initTimePicker1 for the end-date view: it shows only year, month and day, and a
     * selection reloads the first page.
     */
    private void initTimePicker2(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        tvDate2.setText(TimeUtils.date2DateStr(date));
        pvTime2 = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate2.setText(TimeUtils.date2DateStr(date));

                initPage();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentSize(21)
                .setDate(calendar)
                .setDecorView(null)
                .build();
    }
}
