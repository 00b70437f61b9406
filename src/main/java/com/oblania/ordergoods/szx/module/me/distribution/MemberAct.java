/*
 * Lists the user's group members page by page from getMyGroupPersons, filtered by the search text
 * and ordered by the choice in a drop-down popup. Tapping search stores the trimmed text and
 * reloads from the first page, and picking a sort option stores its index and reloads the same
 * way. initPage fills the list and the footer totals, while loadMorePage appends further pages.
 * Both advance pageNo only on success. A phone button on each row dials that member.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.PhoneUtils;
import com.szx.ui.XEditText;

/**
 * 我的会员：按搜索内容和排序分页列出会员，页脚为人数和累计购买。
 */
public class MemberAct extends ListLoadMoreAct<BaseAdapter<MemberVo.Data>> {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_foot_1)
    TextView tvFoot1;
    @BindView(R.id.tv_foot_2)
    TextView tvFoot2;
    @BindView(R.id.tv_foot_4)
    TextView tvFoot4;
    /**
     * Empty until the search button is tapped, and kept between page loads so later pages use the
     * same filter.
     */
    protected String searchStr = "";
    protected int range;
    protected ActionPop actionPop;

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_member;
    }

    /**
     * Layout of the sort choices: each child of its root is one choice.
     */
    protected int getActionLayoutId() {
        return R.layout.dia_distribution_or_member_sort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的会员");
        // Must be built before initPage below, because each request reads the sort index from it.
        actionPop = new ActionPop(getActionLayoutId());
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_tel reports here, because convert registers it with addOnClickListener.
                // The position indexes the adapter's current data.
                if (view.getId() == R.id.tv_tel) {
                    PhoneUtils.call(listAdapter.getData().get(position).getFPhone(), mActivity);
                }
            }
        });
        initPage();
    }

    @Override
    protected BaseAdapter<MemberVo.Data> initAdapter() {
        return new BaseAdapter<MemberVo.Data>(R.layout.item_distribution_or_member) {
            @Override
            protected void convert(BaseViewHolder helper, MemberVo.Data item) {
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_time, item.getFAge())
                        .setText(R.id.tv_1_1, item.getFInComeMonth())
                        .setText(R.id.tv_2_1, item.getFBuyAmountMonth())
                        .setText(R.id.tv_3_1, item.getFBuyTimes())
                        .setText(R.id.tv_4_1, item.getFLastBuyDate())
                        .setText(R.id.tv_1_2, item.getFInComeSum())
                        .setText(R.id.tv_2_2, item.getFBuyAmountSum());
                ImgLoad.loadImg(item.getFPhotoUrl(), helper.getView(R.id.iv_portrait), R.mipmap.ic_setting_portrait);
                helper.addOnClickListener(R.id.tv_tel);
            }
        };
    }

    @Override
    protected void initPage() {
        // A fresh load starts from page 0. After success pageNo becomes 1, so loadMorePage asks
        // for page 1 next.
        pageNo = 0;
        // The sort index is sent one-based, so the third choice, index 2, is sent as 3.
        handleNet(Api.getApiService().getMyGroupPersons(searchStr, "", actionPop.getCurrentSelectPosition() + 1, range, pageNo), new NetCallBack<MemberVo>(loadLayout) {
            @Override
            public void doSuccess(MemberVo vo) {
                pageNo++;
                initData(vo.getFValue2());
                tvFoot1.setText(String.format("共%s人", vo.getFValue1().getFValue1()));
                tvFoot2.setText(String.format("累计购买：%s", vo.getFValue1().getFValue3()));
                tvFoot4.setText(String.format("%s", vo.getFValue1().getFValue2()));
            }
        });
    }

    @Override
    protected void loadMorePage() {
        handleNet(Api.getApiService().getMyGroupPersons(searchStr, "", actionPop.getCurrentSelectPosition() + 1, range, pageNo), new NetCallBack<MemberVo>() {
            @Override
            public void doSuccess(MemberVo vo) {
                // A failed load leaves pageNo unchanged, so the next load asks for the same page
                // again.
                pageNo++;
                addData(vo.getFValue2());
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_sort})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Stores the filter before reloading, so initPage and every later loadMorePage
                // call use it.
                searchStr = etSearch.getTrimmedString();
                initPage();
                break;
            case R.id.tv_sort:
                actionPop.showAsDropDown(tvSort);
                break;
        }
    }

    /**
     * Sort choices shown under the sort button; picking one reloads the list in that order.
     */
    protected class ActionPop extends PopupWindow {
        /**
         * Starts at 0, the same index selectView is given when the popup is built, so the first
         * request sends sort 1.
         */
        private int currentSelectPosition;

        ActionPop(int layoutId) {
            // The true argument makes the popup focusable, so it takes input while it is shown.
            super(View.inflate(mActivity, layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            final ViewGroup group = (ViewGroup) getContentView();
            ViewHelper.selectView(0, group);
            // Each direct child of the layout root is one choice, and its index is its sort
            // position.
            for (int i = 0; i < group.getChildCount(); i++) {
                final int position = i;
                group.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentSelectPosition = position;
                        ViewHelper.selectView(position, group);
                        // Copies the choice's label onto the sort button, so each child must be a
                        // TextView or this cast fails.
                        tvSort.setText(((TextView) v).getText());
                        dismiss();
                        // Reloads from the first page with the new order after the popup closes.
                        initPage();
                    }
                });
            }
        }

        public int getCurrentSelectPosition() {
            return currentSelectPosition;
        }
    }
}
