/*
 * Shows the withdrawal history. initPage fetches it in one request, puts the total into the header
 * and the records into the list. Each row shows amount, date, bank, status text and bill number,
 * and its status chooses between a three-step progress bar and a status block. Loading more ends
 * at once, because the whole history arrives with the first request.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.WithdrawOrderVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

public class WithdrawOrderAct extends ListLoadMoreAct<BaseAdapter<WithdrawOrderVo.Data>> {
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    protected void loadMorePage() {
        // Marking load-more as finished straight away stops the list from asking for further
        // pages, which this screen never requests.
        listAdapter.loadMoreEnd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现明细");

        initPage();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distrobution_withdraw_order;
    }

    @Override
    protected BaseAdapter<WithdrawOrderVo.Data> initAdapter() {
        return new BaseAdapter<WithdrawOrderVo.Data>(R.layout.item_distrobution_withdraw_order) {

            @Override
            protected void convert(BaseViewHolder helper, WithdrawOrderVo.Data item) {
                // These text fields are filled for every status; only the progress and status
                // views below depend on the status.
                helper.setText(R.id.tv_amount, item.getFAmount())
                        .setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_bank, item.getFBank())
                        .setText(R.id.tv_status, item.getFStatusMemo())
                        .setText(R.id.tv_order_id, item.getFBillNO());

                LinearLayout ll_progress = helper.getView(R.id.ll_progress);
                LinearLayout ll_status = helper.getView(R.id.ll_status);
                TextView tv_time = helper.getView(R.id.tv_time);
                CheckBox cb_1 = helper.getView(R.id.cb_1);
                CheckBox cb_2 = helper.getView(R.id.cb_2);
                CheckBox cb_3 = helper.getView(R.id.cb_3);
                View line_1 = helper.getView(R.id.line_1);
                View line_2 = helper.getView(R.id.line_2);

                // Status 1 checks the first step and status 2 the first two. Each of them sets
                // images on the two connectors between steps and shows the progress bar with the
                // request time. Status 3 hides the progress bar and shows the status block
                // instead. Because rows are recycled, cases 1 and 2 set every checkbox and
                // connector they show. A value other than 1, 2 or 3 changes none of these views.
                switch (item.getFStatus()) {
                    case 1:
                        tv_time.setText(item.getFAskTime());
                        cb_1.setChecked(true);
                        cb_2.setChecked(false);
                        cb_3.setChecked(false);
                        line_1.setBackgroundResource(R.mipmap.ic_line_2);
                        line_2.setBackgroundResource(R.mipmap.ic_line_3);
                        ll_status.setVisibility(View.GONE);
                        ll_progress.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tv_time.setText(item.getFAskTime());
                        cb_1.setChecked(true);
                        cb_2.setChecked(true);
                        cb_3.setChecked(false);
                        line_1.setSelected(true);
                        line_2.setSelected(false);
                        line_1.setBackgroundResource(R.mipmap.ic_line_1);
                        line_2.setBackgroundResource(R.mipmap.ic_line_2);
                        ll_status.setVisibility(View.GONE);
                        ll_progress.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ll_status.setVisibility(View.VISIBLE);
                        ll_progress.setVisibility(View.GONE);
                        break;
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // FValue1 holds the total shown in the header, and FValue2 holds the records that initData
        // receives.
        handleNet(Api.getApiService().getCashHistory(), new NetCallBack<WithdrawOrderVo>(loadLayout) {
            @Override
            public void doSuccess(WithdrawOrderVo vo) {
                initData(vo.getFValue2());
                tvAmount.setText(vo.getFValue1());
            }
        });
    }
}
