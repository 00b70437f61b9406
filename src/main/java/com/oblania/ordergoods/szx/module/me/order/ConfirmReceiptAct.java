/*
 * Loads one order by id, shows its number, item count and amount, and lists its goods. The confirm
 * button starts disabled and follows the all-received checkbox. Tapping it sends the order id with
 * the trimmed memo. On success the screen returns RESULT_OK to the caller and closes.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.module.order.adapter.OrderGoodsAdapter;
import com.oblania.ordergoods.szx.module.order.vo.OrderVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.smart.library.view.NewGridView;
import com.szx.ui.XEditText;

/**
 * 确认收货：列出订单商品，勾选"已收到全部商品"后提交收货备注。
 */
public class ConfirmReceiptAct extends ListAct<OrderGoodsAdapter> {
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.cb_all)
    AppCompatCheckBox cbAll;
    @BindView(R.id.tv_explain)
    AppCompatTextView tvExplain;
    @BindView(R.id.tv_sum_amount)
    AppCompatTextView tvSumAmount;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_amount_aux)
    AppCompatTextView tvAmountAux;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;
    @BindView(R.id.et_memo)
    XEditText etMemo;
    @BindView(R.id.gv_pic)
    NewGridView gvPic;
    /**
     * Read from the "value" extra, and 0 when the screen is opened without it.
     */
    private int orderId;

    /**
     * Started for request 1000, so the order list reloads after a confirmation.
     */
    public static void action(int orderId, Activity activity) {
        Intent intent = new Intent(activity, ConfirmReceiptAct.class);
        intent.putExtra("value", orderId);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_confirm_receipt;
    }

    @Override
    protected OrderGoodsAdapter initAdapter() {
        return new OrderGoodsAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认收货");
        orderId = getIntent().getIntExtra("value", 0);
        // Disabled before the first load, so confirming needs a checkbox tap first.
        tvConfirm.setEnabled(false);
        initPage();
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().getOrder(orderId), new NetCallBack<OrderVo>(loadLayout) {
            @Override
            public void doSuccess(OrderVo vo) {
                tvOrderId.setText(String.format("№：%s", vo.getFOrderNo()));
                // Counts goods lines, not units, so three lines give 共3个单品 whatever their
                // quantities. The goods list must be non-null here.
                tvSumAmount.setText(String.format("共%s个单品", vo.getFGoodsList().size()));
                // The amount string is prefixed with ¥ as given, with no formatting.
                tvAmount.setText("¥" + vo.getFOrderAmount());
                initData(vo.getFGoodsList());
            }
        });
    }

    @OnClick({R.id.cb_all, R.id.tv_confirm})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // Mirrors the checkbox on every tap, so unchecking disables confirm again.
                tvConfirm.setEnabled(cbAll.isChecked());
                break;
            case R.id.tv_confirm:
                // The memo is trimmed before sending, and the order id is the one loaded above.
                handleNet(Api.getApiService().confirmReceipt(orderId, etMemo.getTrimmedString()), new NetCallBack<Object>(mActivity) {
                    @Override
                    public void doSuccess(Object vo) {
                        toastSuccess("已确认收货");
                        // Set before finish, so the caller's onActivityResult for request 1000
                        // receives it.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
        }
    }
}
