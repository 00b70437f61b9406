/*
 * Shows a summary of the goods in the cart as name and amount rows, with a total line below.
 * onCreate sets up the list and calls initPage. initPage fetches one response and splits it: the
 * row list goes to initData and the total text goes to tvTotal.
 */
package com.oblania.ordergoods.szx.module.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.util.List;

public class CartCountAct extends ListAct<BaseAdapter<ValueStrVo>> {

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    protected int getContentView() {
        return R.layout.act_cart_goods_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("商品汇总");

        listView.addItemDecoration(new SpacingItemDecoration(1.0F));

        initPage();
    }

    @Override
    protected BaseAdapter<ValueStrVo> initAdapter() {
        // Each ValueStrVo row puts FValue1 in the name column and FValue2 in the amount column.
        return new BaseAdapter<ValueStrVo>(R.layout.item_view_text_name_amount) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_amount = helper.getView(R.id.tv_amount);
                tv_name.setText(item.getFValue1());
                tv_amount.setText(item.getFValue2());
            }
        };
    }


    @Override
    protected void initPage() {
        handleNet(Api.getApiService().listCartGoodsCount(), new NetCallBack<ValueCartTotalVo>(loadLayout) {

            @Override
            public void doSuccess(ValueCartTotalVo vo) {
                // The row list feeds initData, and the total is shown as the server sends it; no
                // sum is worked out here.
                initData(vo.getFValue1());
                tvTotal.setText(vo.getFValue2());
            }
        });

    }

    /**
     * Shape of the summary response: FValue1 is the row list and FValue2 the total text, as
     * initPage reads them.
     */
    public static class ValueCartTotalVo {
        private List<ValueStrVo> FValue1;
        private String FValue2;

        public List<ValueStrVo> getFValue1() {
            return FValue1;
        }

        public void setFValue1(List<ValueStrVo> FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }

}
