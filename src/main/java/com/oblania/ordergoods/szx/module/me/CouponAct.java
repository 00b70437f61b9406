/*
 * Shows the user's coupons in three tabs (unused, expired, used), tracked by the field type, which
 * runs from 1 to 3. Selecting a tab sets type and calls initPage. initPage fetches
 * getCouponPageData for that type, fills the list and the summary text, and rebuilds all three tab
 * labels with counts from the same response. The adapter reads type while binding, so each row's
 * colours, background and status icon follow the tab whose data is loaded.
 */
package com.oblania.ordergoods.szx.module.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.main.vo.TabVo;
import com.oblania.ordergoods.szx.module.me.vo.CouponPageVo;
import com.oblania.ordergoods.szx.module.order.vo.CouponVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

import java.util.ArrayList;

public class CouponAct extends ListAct<BaseAdapter<CouponVo.Item>> implements OnTabSelectListener {
    @BindView(R.id.tl_head)
    CommonTabLayout tlHead;
    @BindView(R.id.tv_des)
    AppCompatTextView tvDes;
    /**
     * Set to the tab position plus one (1 unused, 2 expired, 3 used); it decides both the request
     * and the row styling.
     */
    private int type = 1;

    /**
     * Starter of the coupon promotion (push or policy type 8). The list shown is the user's own
     * coupons, so the promotion id is not needed to load it.
     */
    public static void action(int id, Context context) {
        context.startActivity(new Intent(context, CouponAct.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.act_coupon;
    }

    @Override
    protected BaseAdapter<CouponVo.Item> initAdapter() {
        return new BaseAdapter<CouponVo.Item>(R.layout.item_coupon_4) {
            @Override
            protected void convert(BaseViewHolder helper, CouponVo.Item item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_amount = helper.getView(R.id.tv_amount);
                TextView tv_amount_symbol = helper.getView(R.id.tv_amount_symbol);
                TextView tv_des = helper.getView(R.id.tv_des);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_qty = helper.getView(R.id.tv_qty);
                ImageView iv_status = helper.getView(R.id.iv_status);
                ImageView iv_background = helper.getView(R.id.iv_background);
                // The count appears only when it is above one: FQty 3 shows "x3", while FQty 1
                // clears the text so a recycled row does not keep an old value.
                tv_qty.setText(item.getFQty() > 1 ? "x" + item.getFQty() : null);
                tv_title.setText(item.getFOwner());
                tv_amount.setText(item.getFValue());
                tv_des.setText(item.getFCouponText());
                tv_time.setText(item.getFLimitDate());
                // Unused coupons get colour styling. Their status icon shows only when FInUse is 1;
                // expired and used coupons always show theirs.
                if (type == 1) {
                    // Set on every bind because rows are recycled and the other branch forces the
                    // icon visible.
                    iv_status.setVisibility(item.getFInUse() == 1 ? View.VISIBLE : View.GONE);
                    // FCheck 1 selects the red palette with background 2 and status icon 1. Any
                    // other value selects the orange palette with background 1 and status icon 2.
                    if (item.getFCheck() == 1) {
                        tv_title.setTextColor(Color.parseColor("#d81622"));
                        tv_amount.setTextColor(Color.parseColor("#F0503C"));
                        tv_amount_symbol.setTextColor(Color.parseColor("#F0503C"));
                        tv_des.setTextColor(Color.parseColor("#EE2F06"));
                        tv_qty.setTextColor(Color.parseColor("#EE2F06"));
                        tv_time.setTextColor(Color.parseColor("#D81622"));
                        iv_background.setImageResource(R.mipmap.img_bg_coupon_2);
                        iv_status.setImageResource(R.mipmap.ic_coupon_status_1);
                    } else {
                        tv_title.setTextColor(Color.parseColor("#CE5402"));
                        tv_amount.setTextColor(Color.parseColor("#EF7625"));
                        tv_amount_symbol.setTextColor(Color.parseColor("#EF7625"));
                        tv_des.setTextColor(Color.parseColor("#F0843C"));
                        tv_qty.setTextColor(Color.parseColor("#F0843C"));
                        tv_time.setTextColor(Color.parseColor("#CE5402"));
                        iv_background.setImageResource(R.mipmap.img_bg_coupon_1);
                        iv_status.setImageResource(R.mipmap.ic_coupon_status_2);
                    }
                } else {
                    // Expired and used coupons share one grey palette and background; only the
                    // status icon depends on type.
                    tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_amount.setTextColor(Color.parseColor("#999999"));
                    tv_amount_symbol.setTextColor(Color.parseColor("#999999"));
                    tv_qty.setTextColor(Color.parseColor("#999999"));
                    tv_des.setTextColor(Color.parseColor("#999999"));
                    tv_time.setTextColor(Color.parseColor("#999999"));
                    iv_background.setImageResource(R.mipmap.img_bg_coupon_3);
                    iv_status.setVisibility(View.VISIBLE);
                    // type 2 (expired) gets status icon 3; otherwise type is 3 (used) and gets
                    // icon 4.
                    if (type == 2) {
                        iv_status.setImageResource(R.mipmap.ic_coupon_status_3);
                    } else {
                        iv_status.setImageResource(R.mipmap.ic_coupon_status_4);
                    }
                }
            }
        };
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().getCouponPageData(type), new NetCallBack<CouponPageVo>(loadLayout) {
            @Override
            public void doSuccess(CouponPageVo vo) {
                // The summary colour follows the tab: the assistant colour for unused, grey for
                // the other two.
                if (type == 1) {
                    tvDes.setTextColor(getResources().getColor(R.color.colorAssistantDeep));
                } else {
                    tvDes.setTextColor(Color.parseColor("#999999"));
                }
                tvDes.setText(vo.getFTotal());
                initData(vo.getFData());
                // Scrolls back to the top so that switching tabs does not keep the previous list's
                // offset.
                listView.scrollToPosition(0);
                // The labels are rebuilt on every load, so each count comes from the latest
                // response; for example, FInUseCount 5 gives the first tab "未使用（5）".
                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                TabVo tabVo = new TabVo(String.format("未使用（%s）", vo.getFInUseCount()), 0);
                mTabEntities.add(tabVo);
                tabVo = new TabVo(String.format("已过期（%s）", vo.getFOvertimeCount()), 0);
                mTabEntities.add(tabVo);
                tabVo = new TabVo(String.format("已使用（%s）", vo.getFUsedCount()), 0);
                mTabEntities.add(tabVo);
                tlHead.setTabData(mTabEntities);
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Example: the third tab, position 2, sets type 3 and loads used coupons.
        type = position + 1;
        initPage();
    }

    /**
     * Reselecting the current tab does nothing, so it does not fetch again.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("优惠券");
        tlHead.setOnTabSelectListener(this);
        // type is reset to 1 before the first load, matching the first tab.
        type = 1;
        listView.setBackgroundResource(R.color.white);
        initPage();
    }

}
