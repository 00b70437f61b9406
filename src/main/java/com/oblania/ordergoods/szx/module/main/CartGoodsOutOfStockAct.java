/*
 * Lists cart goods whose stock is short before an order is submitted. action packs the amount
 * strings, promotion data and oddment values into the Intent, and onCreate reads them back under
 * the same keys. The screen does not use these values itself; it passes them unchanged to
 * OrderSubmitAct if the user chooses to continue. With type 1 the footer is hidden and the header
 * asks the user to go back to the cart, so Back is the only way on.
 */
package com.oblania.ordergoods.szx.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionVo;
import com.oblania.ordergoods.szx.module.order.OrderSubmitAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.szx.ui.recycleview.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class CartGoodsOutOfStockAct extends ListAct<BaseAdapter<ValueStrVo>> {
    @BindView(R.id.btn_goods)
    AppCompatButton btnGoods;
    @BindView(R.id.btn_cart)
    AppCompatButton btnCart;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_head)
    AppCompatTextView tvHead;
    private String sumAmountStr;
    private String sunAmount;
    private String cartPromotionGoodsVoList;
    private String cartPromotionCouponVoList;
    private String oddment;
    private String oddmentStr;
    private List<CartPromotionVo> cartPromotionVoList;
    /**
     * Read from the extra type, with default 0. Only 1 is treated specially; any other value shows
     * the footer buttons.
     */
    private int type;

    /**
     * Opens the out-of-stock screen, carrying the order data on to the order submit screen.
     */
    public static void action(int type, String sumAmountStr, String sunAmount, String cartPromotionGoodsVoList,
                              String cartPromotionCouponVoList, String oddment, String oddmentStr, List<CartPromotionVo> cartPromotionVoList,
                              Context mContext) {
        Intent intent = new Intent(mContext, CartGoodsOutOfStockAct.class);
        intent.putExtra("type", type);
        intent.putExtra("sumAmountStr", sumAmountStr);
        intent.putExtra("sunAmount", sunAmount);
        intent.putExtra("cartPromotionGoodsVoList", cartPromotionGoodsVoList);
        intent.putExtra("cartPromotionCouponVoList", cartPromotionCouponVoList);
        intent.putExtra("oddment", oddment);
        intent.putExtra("oddmentStr", oddmentStr);
        // The cast needs the caller's list to implement Serializable, as an ArrayList does;
        // otherwise a ClassCastException is thrown here.
        intent.putExtra("cartPromotionVoList", (Serializable) cartPromotionVoList);
        mContext.startActivity(intent);
    }

    @Override
    protected BaseAdapter<ValueStrVo> initAdapter() {
        return new BaseAdapter<ValueStrVo>(R.layout.item_cart_goods_out_of_stock) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
                // Each row shows the item's FValue1, FValue2 and FValue3 in three columns.
                helper.setText(R.id.tv_1, item.getFValue1()).setText(R.id.tv_2, item.getFValue2()).setText(R.id.tv_3, item.getFValue3());
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_cart_out_of_stock;
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().listNoStockGoods(), new NetCallBack<List<ValueStrVo>>(loadLayout) {
            @Override
            public void doSuccess(List<ValueStrVo> vo) {
                initData(vo);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("缺货处理");
        listView.addItemDecoration(new DividerItemDecoration(1));
        type = getIntent().getIntExtra("type", 0);
        sumAmountStr = getIntent().getStringExtra("sumAmountStr");
        sunAmount = getIntent().getStringExtra("sunAmount");
        cartPromotionGoodsVoList = getIntent().getStringExtra("cartPromotionGoodsVoList");
        cartPromotionCouponVoList = getIntent().getStringExtra("cartPromotionCouponVoList");
        oddment = getIntent().getStringExtra("oddment");
        oddmentStr = getIntent().getStringExtra("oddmentStr");
        // Unchecked cast of whatever list action stored; it is null if the extra is missing.
        cartPromotionVoList = (List<CartPromotionVo>) getIntent().getSerializableExtra("cartPromotionVoList");
        llFoot.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        if (type == 1)
            tvHead.setText("以下商品库存不足，请返回购物车确认数量再提交！");
        initPage();
    }

    @Override
    @OnClick({R.id.btn_goods, R.id.btn_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goods:     //继续提交
                // Moves on to order submission with the carried data and 1 as the fifth argument.
                // This screen is not finished, so it stays under the submit screen.
                OrderSubmitAct.action(sumAmountStr, sunAmount, cartPromotionGoodsVoList, cartPromotionCouponVoList, 1, oddment, oddmentStr, cartPromotionVoList, mActivity);
                break;
            case R.id.btn_cart:       //购物车
                // Closing this screen returns to the screen that opened it.
                finish();
                break;
        }
    }
}
