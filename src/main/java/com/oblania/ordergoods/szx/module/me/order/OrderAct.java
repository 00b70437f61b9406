/*
 * Lists the user's orders filtered by a numeric type and handles actions on each order. Types 1 to
 * 4 map to the titles pending receipt, completed, pending review and cancelled. getIntent packs
 * the type and its title; onCreate reads them, wires row and button taps, and calls initPage,
 * which fetches listOrder(type) and hands the list to initData. Action buttons share the width in
 * btnWidth, and server flags decide whether each one shows. Cancelling reloads directly, detail
 * screens opened with request 1000 reload through onActivityResult, and edit or re-buy go to the
 * cart.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.me.order.vo.OrderVo;
import com.oblania.ordergoods.szx.module.order.OrderDetailsAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.ClipboardUtils;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.util.List;

public class OrderAct extends ListAct<BaseAdapter<OrderVo.Item>> {

    /**
     * Order filter sent to listOrder; it also decides whether the logistics button shows, which
     * happens only for 1 and 2.
     */
    private int type;
    /**
     * Shared pixel width for the five row action buttons; it stays 0 until onCreate computes it,
     * which happens after initPage is called.
     */
    private int btnWidth;

    public static void action(int type, Context mContext) {
        mContext.startActivity(getIntent(type, mContext));
    }

    public static void action(int type, Fragment fragment, int request) {
        fragment.startActivityForResult(getIntent(type, fragment.getContext()), request);
    }

    public static Intent getIntent(int type, Context mContext) {
        // Types outside 1 to 4 fall through the switch and leave the title empty, while the type
        // itself is still passed along.
        String titleStr = "";
        switch (type) {
            case 1:
                titleStr = "待收货";
                break;
            case 2:
                titleStr = "已完成";
                break;
            case 3:
                titleStr = "待评价";
                break;
            case 4:
                titleStr = "已取消";
                break;
        }
        Intent intent = new Intent(mContext, OrderAct.class);
        intent.putExtra("type", type);
        intent.putExtra("titleStr", titleStr);
        return intent;
    }

    @Override
    protected BaseAdapter<OrderVo.Item> initAdapter() {
        return new BaseAdapter<OrderVo.Item>(R.layout.item_order_record) {
            // Reuses the view's existing LayoutParams and replaces only the width, so the height
            // from the row layout is kept.
            private void setWidth(TextView textView) {
                ViewGroup.LayoutParams lp = textView.getLayoutParams();
                lp.width = btnWidth;
                textView.setLayoutParams(lp);
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderVo.Item item) {
                helper.setText(R.id.tv_bill_no, item.getFOrderNo())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_goods_name, item.getFGoodsName())
                        .setText(R.id.tv_goods_amount, item.getFGoodsAmount())
                        .setText(R.id.tv_goods_count, item.getFGoodsQty())
                        .setText(R.id.tv_des, item.getFDes())
                        .setText(R.id.tv_amount, item.getFOrderAmount());
                TextView tv_cancel = helper.getView(R.id.tv_cancel);
                TextView tv_edit = helper.getView(R.id.tv_edit);
                TextView tv_pay = helper.getView(R.id.tv_pay);
                TextView tv_logistics = helper.getView(R.id.tv_logistics);
                TextView tv_buy = helper.getView(R.id.tv_buy);
                setWidth(tv_cancel);
                setWidth(tv_edit);
                setWidth(tv_pay);
                setWidth(tv_logistics);
                setWidth(tv_buy);
                // Each flag is compared with 1, so any other value hides the button.
                tv_cancel.setVisibility(item.getFCancelVisible() == 1 ? View.VISIBLE : View.GONE);
                tv_edit.setVisibility(item.getFEditVisible() == 1 ? View.VISIBLE : View.GONE);
                tv_pay.setVisibility(item.getFPayVisible() == 1 ? View.VISIBLE : View.GONE);
                // Re-buy is the inverse of pay: with FPayVisible 1 only pay shows, with 0 only
                // re-buy shows, and with any other value both are hidden.
                tv_buy.setVisibility(item.getFPayVisible() == 0 ? View.VISIBLE : View.GONE);
                tv_logistics.setVisibility(type == 1 || type == 2 ? View.VISIBLE : View.GONE);
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFGoodsImageUrl(), iv_img, R.mipmap.img_goods_default_1);
                ImageView iv_pay_type = helper.getView(R.id.iv_pay_type);
                // A resource id of 0 from PayHelper means there is no icon for this payment id, so
                // the image view is hidden instead of keeping the icon of the row this holder last
                // showed.
                int imgResId = PayHelper.getPayImg(item.getFPaymentID());
                if (imgResId != 0) {
                    iv_pay_type.setVisibility(View.VISIBLE);
                    iv_pay_type.setImageResource(imgResId);
                } else {
                    iv_pay_type.setVisibility(View.GONE);
                }

                // These child ids are the ones registered here for the child-click listener set in
                // onCreate.
                helper.addOnClickListener(R.id.tv_cancel)
                        .addOnClickListener(R.id.tv_edit)
                        .addOnClickListener(R.id.tv_logistics)
                        .addOnClickListener(R.id.tv_pay)
                        .addOnClickListener(R.id.tv_buy)
                        .addOnClickListener(R.id.tv_bill_no)
                ;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        setTitle(getIntent().getStringExtra("titleStr"));
        listView.addItemDecoration(new SpacingItemDecoration(5));

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details with request 1000 lets onActivityResult reload the list when
                // that screen returns RESULT_OK.
                OrderDetailsAct.action(listAdapter.getData().get(position).getFInterID(), mActivity, 1000);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.Item item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_delivery_confirm:
                        ConfirmReceiptAct.action(item.getFInterID(), mActivity);
                        break;
                    case R.id.tv_bill_no:
                        ClipboardUtils.copyToClipboard(item.getFOrderNo());
                        toastSuccess("已复制");
                        break;
                    case R.id.tv_buy:
                        // handleType 2 is the re-buy action and 1 below is the edit action; both
                        // go through the same confirm dialog and then to the cart.
                        editOrder(2, "是否再次购买本单产品？", item.getFInterID());
                        break;
                    case R.id.tv_cancel:
                        diaUserMemo(item.getFInterID());
                        break;
                    case R.id.tv_edit:
                        editOrder(1, "是否修改订单(返回购物车）？", item.getFInterID());
                        break;
                    case R.id.tv_logistics:
                        OrderTraceAct.action(item.getFInterID(), mActivity);
                        break;
                    case R.id.tv_pay:
                        OrderDetailsAct.action(item.getFInterID(), mActivity, 1000);
                        break;
                }
            }
        });

        initPage();
        // Screen width minus two 15dp side margins and four 10dp gaps, split five ways. For
        // example, on a 1080px screen where 15dp is 45px and 10dp is 30px, (1080 - 90 - 120) / 5 =
        // 174px.
        btnWidth = (ScreenUtils.getScreenWidth() - DimenUtils.dp2px(15) * 2 - DimenUtils.dp2px(10) * 4) / 5;
    }

    @Override
    protected void initPage() {
        // Called at start, after a detail screen returns RESULT_OK, and after a cancel succeeds;
        // every reload requests the same type again.
        handleNet(Api.getApiService().listOrder(type), new NetCallBack<List<OrderVo.Item>>(loadLayout) {
            @Override
            public void doSuccess(List<OrderVo.Item> vo) {
                initData(vo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than 1000, leave the list as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    initPage();
                    break;
            }
        }
    }

    private void editOrder(final int handleType, String msg, final int orderId) {
        ViewHelper.showConfirmDialog(msg, new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View v) {
                // The third argument is a fixed value sent with every edit or re-buy request.
                handleNet(Api.getApiService().editOrder(orderId, handleType, 2221), new NetCallBack<Object>(mActivity) {
                    @Override
                    public void doSuccess(Object vo) {
                        MainAct.actionCart(mActivity);
                    }
                });
            }
        }, mActivity);
    }

    private void diaUserMemo(final int orderId) {
        ViewHelper.showInputDialog("请输入取消订单原因", "", new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View v) {
                // The typed reason is read from the tag of the view handed to confirm and becomes
                // the memo for the cancel request.
                cancelOrder(v.getTag().toString(), orderId);
            }
        }, mActivity);
    }

    /**
     * Cancelling takes two steps: the reason from diaUserMemo, then this yes/no confirmation
     * before the request is sent.
     */
    private void cancelOrder(final String memo, final int orderId) {
        ViewHelper.showConfirmDialog("是否取消当前订单？", new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View v) {
                handleNet(Api.getApiService().cancelOrder(memo, orderId), new NetCallBack<Object>(mActivity) {
                    @Override
                    public void doSuccess(Object vo) {
                        // RESULT_OK tells a caller that started this screen for a result that an
                        // order changed, and the list is then reloaded in place.
                        setResult(RESULT_OK);
                        initPage();
                    }
                });
            }
        }, mActivity);
    }
}
