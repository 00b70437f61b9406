/*
 * Shows the list of unsettled bills for the account, lets the user tick rows, and pays the ticked
 * total. The flow has three stages: initPage loads the page data into the header views and the
 * adapter, and row or select-all clicks update each item's FSelected flag. initTopData then
 * recomputes the summary from those flags. Paying sends the selected bills through
 * saveUnsettleBill and stores the returned orderId, which a later union-card result reuses. The
 * page reloads whenever it resumes or gets a new intent while PayHelper.isPaying is set, so the
 * list refreshes after a payment flow.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.module.me.bill.vo.SettlementPageVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.gson.GsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 应付
 */

public class SettlementAct extends ListAct<BaseAdapter<SettlementPageVo.SettlementVo>> {
    /**
     * Amount passed to the page-data request; read from the launching intent and replaced by "0"
     * when missing or empty.
     */
    private String amountStr;
    /**
     * Last page data received; initTopData reads its FUsePayMent, so it must be set by a
     * successful load before the summary is recomputed.
     */
    private SettlementPageVo settlementPageVo;
    /**
     * Null until saveUnsettleBill succeeds; sent with every page reload and used for union-card
     * payment.
     */
    private String orderId;

    /**
     * Starts this screen with the amount as the "amountStr" extra that onCreate reads back.
     */
    public static void action(String amountStr, Context mContext) {
        Intent intent = new Intent(mContext, SettlementAct.class);
        intent.putExtra("amountStr", amountStr);
        mContext.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only while PayHelper.isPaying is set, so returning from a payment shows fresh
        // unsettled amounts.
        if (PayHelper.isPaying)
            initPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same reload rule as onNewIntent, covering a return to an activity that was already
        // running.
        if (PayHelper.isPaying)
            initPage();
    }

    @Override
    protected BaseAdapter<SettlementPageVo.SettlementVo> initAdapter() {
        return new BaseAdapter<SettlementPageVo.SettlementVo>(R.layout.item_settlement) {

            @Override
            protected void convert(BaseViewHolder helper, SettlementPageVo.SettlementVo item) {
                TextView tvOrderId = helper.getView(R.id.tv_order_id);
                CheckBox cbSelect = helper.getView(R.id.cb_select);
                TextView tvDate = helper.getView(R.id.tv_date);
                TextView tvMoney = helper.getView(R.id.tv_money);
                TextView tvUnsettle = helper.getView(R.id.tv_unsettle);
                TextView tvRemark = helper.getView(R.id.tv_remark);

                // Text colour depends on the transaction type; types other than these three keep
                // whatever colour the view already has.
                if (item.getFTrantype() == 2222)
                    cbSelect.setTextColor(Color.parseColor("#F0503C"));
                else if (item.getFTrantype() == 2224)
                    cbSelect.setTextColor(Color.parseColor("#258A02"));
                else if (item.getFTrantype() == 2323)
                    cbSelect.setTextColor(Color.parseColor("#FF7A2A"));

                cbSelect.setText(item.getFType());
                tvDate.setText(item.getFDate());
                tvMoney.setText(item.getFAmount());
                tvUnsettle.setText(item.getFAmountUnCpl());
                tvRemark.setText(item.getFRemark());

                tvOrderId.setText(String.format("№：%s", item.getFBillNo()));
                // The checkbox mirrors the item's FSelected flag, so redrawing a row restores the
                // user's selection from the data.
                cbSelect.setChecked(item.getFSelected() == 1);

                // Both regions are routed to the item-child listener set in onCreate: the head
                // toggles selection and the content opens details.
                helper.addOnClickListener(R.id.v_click_head)
                        .addOnClickListener(R.id.v_click_content);
            }
        };
    }

    /**
     * Rebuilds the selection on each call by scanning the adapter data for FSelected == 1, so it
     * always matches the flags.
     */
    private List<SettlementPageVo.SettlementVo> getSelectData() {
        List<SettlementPageVo.SettlementVo> list = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).getFSelected() == 1)
                list.add(listAdapter.getData().get(i));
        }
        return list;
    }

    /**
     * Sums the unsettled value of each selected row and rounds half-up to two places, e.g. 10.005
     * + 2 = 12.005 becomes 12.01; with nothing selected it yields 0.00.
     */
    private BigDecimal getAmount() {
        BigDecimal selectAmount = new BigDecimal(0);

        List<SettlementPageVo.SettlementVo> list = getSelectData();

        for (int i = 0; i < list.size(); i++) {
            selectAmount = selectAmount.add(new BigDecimal(list.get(i).getFAmountUnCplV()));
        }
        return selectAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Refreshes the selected count and total, and enables paying only when the total is positive
     * and payment is enabled for the account.
     */
    private void initTopData() {
        List<SettlementPageVo.SettlementVo> list = getSelectData();
        BigDecimal selectAmount = getAmount();
        tvPayAmount.setText(String.format("已选%s单：¥%s", list.size(), selectAmount.toString()));

        btnPay.setEnabled(selectAmount.doubleValue() > 0 && settlementPageVo.getFUsePayMent() == 1);

        // Select-all is ticked only when every row is selected; an empty list keeps it unticked
        // even though 0 equals 0.
        cbAll.setChecked(list.size() == listAdapter.getData().size() && list.size() != 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_settlement;
    }

    @Override
    protected void initPage() {
        // Loading feedback goes through loadLayout; all view updates happen in doSuccess.
        handleNet(Api.getApiService().getUnsettleBillPageData(amountStr, orderId), new NetCallBack<SettlementPageVo>(loadLayout) {
            @Override
            public void doSuccess(SettlementPageVo vo) {
                settlementPageVo = vo;

                tvExplain.setText(vo.getFRemark());
                tvSumAmount.setText(String.format("共%s单", vo.getFCount()));
                tvPrepay.setText(String.format("预付款：%s", vo.getFFkAmount()));
                tvPay.setText(String.format("结余：%s", vo.getFBal()));
                tvSumPay.setText(String.format("未结算合计：%s", vo.getFJhAmount()));
                llPay.setVisibility(vo.getFShowBal() == 1 ? View.VISIBLE : View.GONE);

                // Sets the button label and a provisional enabled state here; initTopData below
                // further requires a positive selected total.
                if (vo.getFUsePayMent() == 1) {
                    btnPay.setEnabled(true);
                    btnPay.setText("去支付");
                } else {
                    btnPay.setEnabled(false);
                    btnPay.setText("未开通支付");
                }

                // Rows must be loaded before initTopData, which counts selections in the adapter
                // data.
                initData(vo.getFData());
                initTopData();
            }
        });
    }

    @BindView(R.id.cb_all)
    AppCompatCheckBox cbAll;
    @BindView(R.id.tv_pay_amount)
    AppCompatTextView tvPayAmount;
    @BindView(R.id.btn_pay)
    AppCompatButton btnPay;
    @BindView(R.id.tv_explain)
    AppCompatTextView tvExplain;
    @BindView(R.id.tv_sum_amount)
    AppCompatTextView tvSumAmount;
    @BindView(R.id.tv_sum_pay)
    AppCompatTextView tvSumPay;
    @BindView(R.id.tv_prepay)
    AppCompatTextView tvPrepay;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("应付明细");

        amountStr = getIntent().getStringExtra("amountStr");
        if (TextUtils.isEmpty(amountStr))
            amountStr = "0";

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.v_click_content:
                        BillDetailsAct.action(listAdapter.getData().get(position).getFTrantype(),
                                listAdapter.getData().get(position).getFInterID(), mActivity);
                        break;
                    case R.id.v_click_head:
                        // Toggles the visible checkbox first, then copies its new state into the
                        // item, so the row and the data agree before the summary is recomputed.
                        AppCompatCheckBox checkBox = (AppCompatCheckBox) listAdapter.getViewByPosition(position, R.id.cb_select);
                        checkBox.setChecked(!checkBox.isChecked());
                        listAdapter.getData().get(position).setFSelected(checkBox.isChecked() ? 1 : 0);
                        initTopData();
                        break;
                }
            }
        });

        initPage();
    }


    /**
     * Shared handler for the pay button and select-all, wired through the view binding.
     */
    @Override
    @OnClick({R.id.btn_pay, R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Each selected row is reduced to its type, id and unsettled value, then sent as
                // JSON to saveUnsettleBill.
                List<SettlementPageVo.SettlementVo> list = getSelectData();
                List<SettlementPageVo.SettlementVo1> payBills = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SettlementPageVo.SettlementVo settlementVo = list.get(i);
                    payBills.add(new SettlementPageVo.SettlementVo1(settlementVo.getFTrantype(),
                            settlementVo.getFInterID(), settlementVo.getFAmountUnCplV()));
                }

                // The amount is recomputed from the current selection; a completed order reloads
                // the page, while a failed one leaves it unchanged.
                PayHelper.pay(getAmount().toString(), 2223, 3, mActivity, new PayHelper.CallBack() {
                            @Override
                            public void doOrderComplete() {
                                initPage();
                            }

                            @Override
                            public void doOrderFail() {

                            }
                        },
                        Api.getApiService().saveUnsettleBill(GsonUtils.getInstance().toJson(payBills)),
                        new NetCallBack<String>(mActivity) {
                            @Override
                            public void doSuccess(String vo) {
                                // The returned id is kept for reloads and for the union-card step
                                // in onActivityResult.
                                orderId = vo;
                            }
                        });
                break;
            case R.id.cb_all:
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // A CheckBox flips its own state before the click handler runs, so isChecked()
                    // already holds the new value to apply to every row.
                    listAdapter.getData().get(i).setFSelected(cbAll.isChecked() ? 1 : 0);
                }
                // Redraws all rows so convert re-reads each FSelected flag into its checkbox.
                listAdapter.notifyDataSetChanged();
                initTopData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; the card id from the picker is paid against the
        // stored orderId and the current selected total.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case PayHelper.REQUEST_CODE_UNION_CARD:
                    String cardId = data.getStringExtra("value");
                    PayHelper.payUnion(orderId, getAmount().toString(), cardId, 2223, mActivity);
                    break;
            }
    }
}
