/*
 * Lists the members under one distributor, identified by an id passed in through action, using the
 * search text, sort popup, range and paging fields from MemberAct. Each getMyGroupPersons request
 * carries the search text, the id, a one-based sort code, the range and the page number. The first
 * page replaces the list and fills three footer labels from the response summary; later pages are
 * appended.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.img.ImgLoad;

/**
 * 经销商会员
 */
public class DistributorMemberAct extends MemberAct {
    /**
     * Distributor id taken from the "value" extra and sent with every page request.
     */
    private String id;

    /**
     * Start this screen through here so the id and title arrive under the "value" and "title" keys
     * that onCreate reads.
     */
    public static void action(String id, String title, Context context) {
        Intent intent = new Intent(context, DistributorMemberAct.class);
        intent.putExtra("title", title);
        intent.putExtra("value", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // id is read before super.onCreate so it is already set when any of the parent's setup
        // runs.
        id = getIntent().getStringExtra("value");
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected BaseAdapter<MemberVo.Data> initAdapter() {
        return new BaseAdapter<MemberVo.Data>(R.layout.item_distribution_or_member) {
            @Override
            protected void convert(BaseViewHolder helper, MemberVo.Data item) {
                // setText returns the holder, so the eight text bindings chain in one statement.
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_time, item.getFAge())
                        .setText(R.id.tv_1_1, item.getFInComeMonth())
                        .setText(R.id.tv_2_1, item.getFBuyAmountMonth())
                        .setText(R.id.tv_3_1, item.getFBuyTimes())
                        .setText(R.id.tv_4_1, item.getFLastBuyDate())
                        .setText(R.id.tv_1_2, item.getFInComeSum())
                        .setText(R.id.tv_2_2, item.getFBuyAmountSum());
                ImageView iv_portrait = helper.getView(R.id.iv_portrait);
                ImgLoad.loadImg(item.getFPhotoUrl(), iv_portrait, R.mipmap.ic_setting_portrait);
                // Registers tv_tel with the adapter's child-click callback, which is separate from
                // the item click listener set in onCreate.
                helper.addOnClickListener(R.id.tv_tel);
            }
        };
    }

    @Override
    protected int getActionLayoutId() {
        return R.layout.dia_distribution_or_member_sort;
    }

    @Override
    protected void initPage() {
        // Resetting to 0 makes the first request ask for page 0. A success bumps pageNo to 1, so
        // the next loadMorePage asks for page 1.
        pageNo = 0;
        // The popup position is zero-based and the request takes a one-based sort code; for
        // example, position 2 is sent as 3. Only this first-page request passes loadLayout to the
        // callback; loadMorePage does not.
        handleNet(Api.getApiService().getMyGroupPersons(searchStr, id, actionPop.getCurrentSelectPosition() + 1, range, pageNo), new NetCallBack<MemberVo>(loadLayout) {
            @Override
            public void doSuccess(MemberVo vo) {
                pageNo++;
                initData(vo.getFValue2());
                // The response summary feeds the footer; with a count of 12, this label reads
                // 共12人.
                tvFoot1.setText(String.format("共%s人", vo.getFValue1().getFValue1()));
                tvFoot2.setText(String.format("累计购买：%s", vo.getFValue1().getFValue3()));
                tvFoot4.setText(String.format("%s", vo.getFValue1().getFValue2()));
            }
        });
    }

    @Override
    protected void loadMorePage() {
        handleNet(Api.getApiService().getMyGroupPersons(searchStr, id, actionPop.getCurrentSelectPosition() + 1, range, pageNo), new NetCallBack<MemberVo>() {
            @Override
            public void doSuccess(MemberVo vo) {
                // pageNo advances only on success, so a failed load-more asks for the same page
                // again.
                pageNo++;
                addData(vo.getFValue2());
            }
        });
    }
}
