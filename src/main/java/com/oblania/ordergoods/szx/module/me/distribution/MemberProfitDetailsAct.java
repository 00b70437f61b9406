/*
 * Shows the sale details of one bill. onCreate reads the order id and type that action passed, and
 * initPage then requests the bill detail. The header shows buy amount, date, income and remark,
 * and the goods list goes to the inherited list handling through initData. Each row shows name,
 * quantity, income and amount, and the amount is replaced by a gift icon for presented items.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberProfitDetailsVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.img.ImgLoad;
import com.szx.ui.recycleview.SpacingItemDecoration;

public class MemberProfitDetailsAct extends ListAct<BaseAdapter<MemberProfitDetailsVo.Data>> {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    private int orderId,type;

    /**
     * Both values travel as int extras under the keys that onCreate reads back, and a missing
     * extra becomes 0 there.
     */
    public static void action(int orderId, int type, Context context) {
        Intent intent = new Intent(context, MemberProfitDetailsAct.class);
        intent.putExtra("value", orderId);
        intent.putExtra("flag", type);
        context.startActivity(intent);
    }

    @Override
    protected BaseAdapter<MemberProfitDetailsVo.Data> initAdapter() {
        return new BaseAdapter<MemberProfitDetailsVo.Data>(R.layout.item_distribution_member_profit_details) {
            @Override
            protected void convert(BaseViewHolder helper, MemberProfitDetailsVo.Data item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_amount, "数量：" + item.getFQty())
                        .setText(R.id.tv_profit, "收益：" + item.getFInCome())
                        .setText(R.id.tv_money, "金额：" + item.getFAmount());

                TextView tv_money = helper.getView(R.id.tv_money);
                ImageView iv_gift = helper.getView(R.id.iv_gift);
                ImageView iv_img = helper.getView(R.id.iv_img);

                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);

                // Both branches set both views because rows are recycled. A gift row (FPresend 1)
                // hides the amount and shows the icon, and any other value does the reverse, so a
                // reused row never keeps the previous item's state.
                if (item.getFPresend() == 1) {
                    tv_money.setVisibility(View.GONE);
                    iv_gift.setVisibility(View.VISIBLE);
                } else {
                    tv_money.setVisibility(View.VISIBLE);
                    iv_gift.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_member_profit_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("销售明细");
        listView.addItemDecoration(new SpacingItemDecoration(1f));
        // The extras must be read before initPage, because the request is built from orderId and
        // type.
        orderId = getIntent().getIntExtra("value", 0);
        type = getIntent().getIntExtra("flag", 0);
        initPage();
    }

    @Override
    protected void initPage() {
        // The service takes the type first and the order id second, the reverse of action's
        // parameter order.
        handleNet(Api.getApiService().getBillDetail(type, orderId), new NetCallBack<MemberProfitDetailsVo>(loadLayout) {
            @Override
            public void doSuccess(MemberProfitDetailsVo vo) {
                tvAmount.setText(vo.getFBuyAmount());
                tvDate.setText(vo.getFDate());
                tvProfit.setText(vo.getFInCome());
                tvRemark.setText(vo.getFRemark());
                // One response feeds the whole screen: its top-level fields fill the four header
                // views, and its FData list becomes the adapter's rows through initData.
                initData(vo.getFData());
            }
        });
    }
}
