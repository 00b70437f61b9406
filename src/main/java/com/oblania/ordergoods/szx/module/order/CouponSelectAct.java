/*
 * Lets the user pick coupons against a money amount and returns the chosen coupon ids and their
 * total to the calling screen. The caller passes a comma-joined id string and the amount through
 * action. onCreate splits the ids into selectIdList, and each tap on a coupon row toggles its id
 * there and calls initPage, which asks the server for the coupon list for that selection and
 * amount. The response is flattened into one summary row (type 2) per group followed by that
 * group's coupons (type 1), and their summed use values are shown in tvAmount. The complete button
 * returns the joined ids, the shown total and the selection count with RESULT_OK.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseMultiAdapter;
import com.oblania.ordergoods.szx.module.order.vo.CouponVo.ItemSelect;
import com.oblania.ordergoods.szx.module.order.vo.CouponVo.ItemSelectList;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.ListUtils;
import com.szx.rx.http.ResponseVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CouponSelectAct extends ListAct<BaseMultiAdapter<ItemSelect>> {
    /**
     * Amount string from the caller, sent unchanged with every coupon list request.
     */
    private String money;
    /**
     * Ids sent to the server on each reload; the server's FStatus, not this list, decides which
     * rows are drawn as selected.
     */
    private List<String> selectIdList;

    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;

    /**
     * Starts the picker for a result; selectIds is a comma-separated id string, and the answer
     * reaches the caller's onActivityResult under requestCode.
     */
    public static void action(String selectIds, String money, Activity context, int requestCode) {
        Intent i = new Intent(context, CouponSelectAct.class);
        i.putExtra("list", selectIds);
        i.putExtra("money", money);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected BaseMultiAdapter<ItemSelect> initAdapter() {
        // Two row types: 1 is a coupon and 2 is a group summary built in doSuccess; the
        // initializer block registers each type's layout before any row is bound.
        return new BaseMultiAdapter<ItemSelect>(null) {
            {
                addItemType(1, R.layout.item_coupon_4_1);
                addItemType(2, R.layout.item_coupon_4_2);
            }

            @Override
            protected void convert(BaseViewHolder helper, ItemSelect item) {
                switch (item.getItemType()) {
                    case 1:
                        helper.setText(R.id.tv_title, item.getFOwner())
                                .setText(R.id.tv_amount, item.getFValue())
                                .setText(R.id.tv_des, item.getFCouponText())
                                .setText(R.id.tv_time, item.getFLimitDate());
                        ImageView iv_status = helper.getView(R.id.iv_status);
                        // The check icon follows the server's FStatus, so a tap changes it only
                        // after initPage's reload comes back.
                        iv_status.setSelected(item.getFStatus() == 1);
                        break;
                    case 2:
                        // Summary row: the group's cart amount, the amount used and what remains,
                        // all already formatted as strings.
                        helper.setText(R.id.tv_amount_max, item.getMaxOffset())
                                .setText(R.id.tv_amount, item.getOffset())
                                .setText(R.id.tv_amount_balance, item.getOffsetBalance());
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("优惠券抵用");
        listView.setBackgroundResource(R.color.white);
        // Result extras: "list" is the joined id list, "value" the total currently shown, "flag"
        // how many ids are selected.
        findViewById(R.id.ll_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("list", ListUtils.list2String(selectIdList));
                intent.putExtra("value", tvAmount.getText().toString());
                intent.putExtra("flag", selectIdList.size());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        money = getIntent().getStringExtra("money");
        String selectStr = getIntent().getStringExtra("list");
        selectIdList = new ArrayList<>();
        // A null or empty string leaves the selection empty; otherwise "12,15" becomes ["12",
        // "15"].
        if (!TextUtils.isEmpty(selectStr)) {
            selectIdList.addAll(Arrays.asList(selectStr.split(",")));
        }
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemSelect item = listAdapter.getData().get(position);
                // Summary rows cannot be selected, so taps on them are ignored.
                if (item.getItemType() != 2) {
                    // A coupon the server marks selected (FStatus 1) is removed, any other is
                    // added; the reload then lets the server recompute states and totals.
                    if (item.getFStatus() == 1) {
                        selectIdList.remove(item.getFCouponID());
                    } else {
                        selectIdList.add(item.getFCouponID());
                    }
                    initPage();
                }
            }
        });
        initPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_coupon_select;
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().getCouponList(ListUtils.list2String(selectIdList), money), new NetCallBack<List<ItemSelectList>>(mActivity) {
            @Override
            public void doFail(ResponseVo<List<ItemSelectList>> responseVo) {
                super.doFail(responseVo);
                // Restore the selection from the coupons currently shown
                selectIdList = new ArrayList<>();
                // Rebuilding from the last successfully loaded rows drops the toggle that caused
                // the failed request, so the ids sent next match the icons on screen.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    ItemSelect itemSelect = listAdapter.getData().get(i);
                    if (itemSelect.getFStatus() == 1) {
                        selectIdList.add(itemSelect.getFCouponID());
                    }
                }
            }

            @Override
            public void doSuccess(List<ItemSelectList> vo) {
                List<ItemSelect> list = new ArrayList<>();
                BigDecimal sum = new BigDecimal(0);
                // For each group: a summary row, then its coupons; the sum adds every coupon's
                // FUseValue whatever its status.
                for (int i = 0; i < vo.size(); i++) {
                    ItemSelectList itemSelectList = vo.get(i);
                    ItemSelect itemSelect = new ItemSelect();
                    itemSelect.setMaxOffset(BigDecimalUtils.getFormat(itemSelectList.getFCartAmount()));
                    itemSelect.setOffset(BigDecimalUtils.getFormat(itemSelectList.getFUsedAmount()));
                    // Remainder is cart amount minus used amount, e.g. cart 100.00 and used 30.00
                    // give 70.00.
                    itemSelect.setOffsetBalance(BigDecimalUtils.getFormat(BigDecimalUtils.string2BigDecimal0(itemSelectList.getFCartAmount()).subtract(BigDecimalUtils.string2BigDecimal0(itemSelectList.getFUsedAmount()))));
                    list.add(itemSelect);
                    list.addAll(itemSelectList.getFCouponList());
                    for (int j = 0; j < itemSelectList.getFCouponList().size(); j++) {
                        sum = sum.add(BigDecimalUtils.string2BigDecimal0(itemSelectList.getFCouponList().get(j).getFUseValue()));
                    }
                }
                tvAmount.setText(BigDecimalUtils.getFormat(sum));
                refreshData(list);
            }
        });
    }
}
