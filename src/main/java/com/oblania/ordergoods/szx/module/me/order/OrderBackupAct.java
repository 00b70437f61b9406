/*
 * Shows a list of order records for a subclass-chosen page type, binding each row differently
 * depending on the value returned by getPageType. loadMorePage ends load-more at once, so this
 * screen never asks for a further page. Row taps, and taps on the pay, call, bill-number, assess
 * and confirm views, go through the two click listeners set in onCreate. Those listeners open
 * other screens, dial a number or copy text. Screens started with request code 1000 that return
 * RESULT_OK make onActivityResult call initPage again.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsImgAdapter;
import com.oblania.ordergoods.szx.module.me.order.vo.OrderRecordVo;
import com.oblania.ordergoods.szx.module.order.OrderDetailsAct;
import com.szx.common.utils.ClipboardUtils;
import com.szx.common.utils.PhoneUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.ui.recycleview.SpacingItemDecoration;

public abstract class OrderBackupAct extends ListLoadMoreAct<BaseAdapter<OrderRecordVo>> {
    /**
     * Subclasses return the page type; convert gives the values 2, 3 and 4 their own binding and
     * hides the pay button for 4, while any other value gets only the shared binding.
     */
    protected abstract int getPageType();

    @Override
    protected void loadMorePage() {
        // Marks load-more as finished without fetching, so reaching the end of the list never
        // requests another page.
        listAdapter.loadMoreEnd();
    }

    @Override
    protected BaseAdapter<OrderRecordVo> initAdapter() {
        // convert runs each time a row is bound to an OrderRecordVo; the views looked up below all
        // come from the item_order_record_backup layout.
        return new BaseAdapter<OrderRecordVo>(R.layout.item_order_record_backup) {
            @Override
            protected void convert(BaseViewHolder helper, OrderRecordVo item) {
                ImageView iv_pay_type = helper.getView(R.id.iv_pay_type);
                TextView tv_assess = helper.getView(R.id.tv_assess);

                TextView tv_order_id = helper.getView(R.id.tv_order_id);
                TextView tv_goods_count = helper.getView(R.id.tv_goods_count);
                TextView tv_order_time = helper.getView(R.id.tv_order_time);
                TextView tv_order_amount = helper.getView(R.id.tv_order_amount);
                TextView tv_order_delivery = helper.getView(R.id.tv_order_delivery);

                LinearLayout ll_des = helper.getView(R.id.ll_des);
                TextView tv_des_submit = helper.getView(R.id.tv_des_submit);
                TextView tv_des_handle = helper.getView(R.id.tv_des_handle);
                TextView tv_des_delivery = helper.getView(R.id.tv_des_delivery);
                LinearLayout ll_express = helper.getView(R.id.ll_express);
                LinearLayout ll_express_order_id = helper.getView(R.id.ll_express_order_id);
                TextView tv_express_name = helper.getView(R.id.tv_express_name);
                TextView tv_express_tel = helper.getView(R.id.tv_express_tel);
                ImageView iv_call = helper.getView(R.id.iv_call);
                TextView tv_express_amount = helper.getView(R.id.tv_express_amount);
                TextView tv_express_order_id = helper.getView(R.id.tv_express_order_id);
                TextView tv_des_complete = helper.getView(R.id.tv_des_complete);

                RecyclerView list_view = helper.getView(R.id.list_view);
                RecyclerView rv_photo = helper.getView(R.id.rv_photo);

                TextView tv_photo = helper.getView(R.id.tv_photo);
                TextView tv_memo = helper.getView(R.id.tv_memo);

                Button btn_pay = helper.getView(R.id.btn_pay);
                Button btn_delivery_confirm = helper.getView(R.id.btn_delivery_confirm);

                // Order number is shown after the "№：" prefix; the labelled lines below go through
                // setTextContentBold with a fixed Chinese label.
                tv_order_id.setText(String.format("№：%s", item.getFOrderNo()));
                TextViewUtils.setTextContentBold(tv_order_time, "下单时间：", item.getFOrderTime());
                TextViewUtils.setTextContentBold(tv_order_amount, "订货金额：", "¥" + item.getFOrderAmount());
                TextViewUtils.setTextContentBold(tv_order_delivery, "交货方式：", item.getFDeliveryStyle());
                // A non-zero image id shows the payment icon and hides the pay button; when
                // getPayImg returns 0, the icon is hidden and the pay button is shown instead.
                int imgResId = PayHelper.getPayImg(item.getFPaymentID());
                if (imgResId != 0) {
                    iv_pay_type.setVisibility(View.VISIBLE);
                    iv_pay_type.setImageResource(imgResId);
                    btn_pay.setVisibility(View.GONE);
                } else {
                    iv_pay_type.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.VISIBLE);
                }
                // Page type 4 hides the pay button even when the payment image id was 0.
                if (getPageType() == 4) {
                    btn_pay.setVisibility(View.GONE);
                }

                // Goods images scroll horizontally; a fresh GoodsImgAdapter is created and bound
                // on every bind and given the item's goods list.
                list_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                GoodsImgAdapter goodsImgAdapter = new GoodsImgAdapter();
                goodsImgAdapter.bindToRecyclerView(list_view);
                goodsImgAdapter.setNewData(item.getFGoodsList());

                // The confirm button appears only when the flag is exactly 1; any other value
                // hides it.
                btn_delivery_confirm.setVisibility(item.getFShowConfirmButton() == 1 ? View.VISIBLE : View.GONE);
                TextViewUtils.setTextContentBold(tv_des_handle, "受理：", item.getFCheckTime());
                TextViewUtils.setTextContentBold(tv_des_delivery, "发货：", item.getFOutTime());
                TextViewUtils.setTextContentBold(tv_des_complete, "完成：", item.getFConfirmTime());

                // Page-specific layout: 2 shows outbound delivery details, 3 moves the order time
                // into the description block, and 4 shows the assess entry, a goods count, and the
                // settle amount and order date.
                switch (getPageType()) {
                    case 2:
                        tv_des_submit.setVisibility(View.GONE);
                        // Without an outbound stock record, the description and express blocks are
                        // both hidden.
                        if (item.getFOutStock() != null) {
                            ll_des.setVisibility(View.VISIBLE);
                            ll_express.setVisibility(View.VISIBLE);
                            // Replaces the delivery line set above with the outbound record's
                            // time.
                            TextViewUtils.setTextContentBold(tv_des_delivery, "发货：", item.getFOutStock().getFTime());
                            TextViewUtils.setTextContentBold(tv_express_name, "送货：", item.getFOutStock().getFName());
                            TextViewUtils.setTextContentBold(tv_express_tel, "电话：", item.getFOutStock().getFPhone());
                            // The call icon is shown only when a phone number exists, so the
                            // iv_call click handler has a number to dial.
                            iv_call.setVisibility(TextUtils.isEmpty(item.getFOutStock().getFPhone()) ? View.GONE : View.VISIBLE);
                            TextViewUtils.setTextContentBold(tv_express_amount, "件数：", item.getFOutStock().getFPackages());
                            // The bill number is underlined to mark it as tappable; tapping copies
                            // it through the child-click listener.
                            TextViewUtils.setTextViewUnderLine(tv_express_order_id);
                            TextViewUtils.setText(tv_express_order_id, item.getFOutStock().getFBillNo());
                            // The bill-number row is hidden when the number is null or empty.
                            ll_express_order_id.setVisibility(TextUtils.isEmpty(item.getFOutStock().getFBillNo()) ? View.GONE : View.VISIBLE);
                        } else {
                            ll_des.setVisibility(View.GONE);
                            ll_express.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        ll_des.setVisibility(View.VISIBLE);
                        // The header order time is hidden, and the same time is shown as the "下单："
                        // line inside the description block.
                        tv_order_time.setVisibility(View.GONE);
                        TextViewUtils.setTextContentBold(tv_des_submit, "下单：", item.getFOrderTime());
                        break;
                    case 4:
                        tv_assess.setVisibility(View.VISIBLE);
                        tv_goods_count.setVisibility(View.VISIBLE);
                        tv_goods_count.setText(String.format("共%s个单品", item.getFGoodsCount()));
                        // Replaces the amount and time set above with the settle amount and order
                        // date.
                        TextViewUtils.setTextContentBold(tv_order_amount, "订单金额：", "¥" + item.getFSettleAmount());
                        TextViewUtils.setTextContentBold(tv_order_time, "下单时间：", item.getFOrderDate());
                        break;
                }

                // An empty memo also clears the text, so a recycled row keeps no memo from an
                // earlier item.
                if (TextUtils.isEmpty(item.getFconfirmMemo())) {
                    tv_memo.setVisibility(View.GONE);
                    tv_memo.setText(null);
                } else {
                    tv_memo.setVisibility(View.VISIBLE);
                    tv_memo.setText(item.getFconfirmMemo());
                }
                // The photo label and strip show only for a non-null, non-empty photo list.
                if (item.getFConfirmPhoto() != null && item.getFConfirmPhoto().size() > 0) {
                    tv_photo.setVisibility(View.VISIBLE);
                    rv_photo.setVisibility(View.VISIBLE);
                    rv_photo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    GoodsImgAdapter photoAdapter = new GoodsImgAdapter();
                    photoAdapter.bindToRecyclerView(rv_photo);
                    photoAdapter.setNewData(item.getFConfirmPhoto());
                } else {
                    tv_photo.setVisibility(View.GONE);
                    rv_photo.setVisibility(View.GONE);
                }
                // These ids are registered so taps on them reach onItemChildClick instead of the
                // row click.
                helper
                        .addOnClickListener(R.id.btn_pay)
                        .addOnClickListener(R.id.tv_express_order_id)
                        .addOnClickListener(R.id.iv_call)
                        .addOnClickListener(R.id.tv_assess)
                        .addOnClickListener(R.id.btn_delivery_confirm);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds 5 units of spacing between list items.
        listView.addItemDecoration(new SpacingItemDecoration(5));
        // Tapping a row opens order details with request code 1000; a RESULT_OK return reloads the
        // list in onActivityResult.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailsAct.action(listAdapter.getData().get(position).getFInterID(), mActivity, 1000);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is looked up by adapter position at click time.
                OrderRecordVo recordVo = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_pay:
                        // The pay button leads to the same details screen as a row tap, with the
                        // same request code.
                        OrderDetailsAct.action(listAdapter.getData().get(position).getFInterID(), mActivity, 1000);
                        break;
                    case R.id.iv_call:
                        // Dials the phone of the record's outbound stock entry.
                        PhoneUtils.call(recordVo.getFOutStock().getFPhone(), mActivity);
                        break;
                    case R.id.tv_express_order_id://配送单号
                        // Copies the outbound bill number and confirms with a toast.
                        ClipboardUtils.copyToClipboard(recordVo.getFOutStock().getFBillNo());
                        toastSuccess("已复制");
                        break;
                    case R.id.tv_assess:
                        // Assessment also uses request code 1000, so a RESULT_OK return reloads
                        // the list.
                        GoodsAssessAct.action(recordVo.getFInterID(), mActivity, 1000);
                        break;
                    case R.id.btn_delivery_confirm:
                        // Started without a request code, so its result does not pass through
                        // onActivityResult here.
                        ConfirmReceiptAct.action(recordVo.getFInterID(), mActivity);
                        break;
                }
            }
        });
        // Runs after both listeners are attached, so the first rows are already wired for clicks.
        initPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 1000 reloads; any other result or code is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    initPage();
                    break;
            }
        }
    }
}
