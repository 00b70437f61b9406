/*
 * Builds the "me" tab page of the ordering app: a profile header, balance counters and several
 * rows of icon tabs that each open another screen. onViewCreated wires the order and account tab
 * rows through initMenu, then initPage fetches the page data. The success callback fills the
 * header and counters, badges the tabs, caches the response in mePageDataVo and picks the service
 * tab layout in initService. The page reloads whenever it is shown again, and also when an order
 * screen started with request code 1001 returns RESULT_OK. Taps on the phone entries read the
 * cached response.
 */
package com.oblania.ordergoods.szx.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.main.vo.MePageDataVo;
import com.oblania.ordergoods.szx.module.main.vo.TabVo;
import com.oblania.ordergoods.szx.module.me.CouponAct;
import com.oblania.ordergoods.szx.module.me.GoldRecordAct;
import com.oblania.ordergoods.szx.module.me.IntegralRecordAct;
import com.oblania.ordergoods.szx.module.me.PayAct;
import com.oblania.ordergoods.szx.module.me.bill.BillRecordAct;
import com.oblania.ordergoods.szx.module.me.bill.DocAct;
import com.oblania.ordergoods.szx.module.me.bill.GoodsRecordAct;
import com.oblania.ordergoods.szx.module.me.bill.PayRecordAct;
import com.oblania.ordergoods.szx.module.me.bill.SettlementAct;
import com.oblania.ordergoods.szx.module.me.delivery.CenterAct;
import com.oblania.ordergoods.szx.module.me.distribution.DistributionAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAssessAct;
import com.oblania.ordergoods.szx.module.me.service.CollectAct;
import com.oblania.ordergoods.szx.module.me.service.HistoryAct;
import com.oblania.ordergoods.szx.module.me.setting.SettingAct;
import com.oblania.ordergoods.szx.module.me.team.CertificateAct;
import com.oblania.ordergoods.szx.module.me.team.ExtendAct;
import com.oblania.ordergoods.szx.module.supplier.SupplierInfoAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.PhoneUtils;
import com.szx.ui.imageview.CircleImageView;
import com.szx.ui.tablayout.CustCommonTabLayout;

import java.util.ArrayList;

/**
 * 我的
 */

public class MeFra extends ListFra {

    /**
     * The scroll position of this view decides whether pull-to-refresh on loadLayout is allowed
     * (see onViewCreated).
     */
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    /**
     * Tapping the portrait or tvName sends a logged-out user to login and everyone else to
     * settings; the image comes from the user model, not straight from the response.
     */
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    /**
     * Always shows the logged-in user's account name; tvName above it only appears when the
     * server-side display name differs.
     */
    @BindView(R.id.tv_username)
    AppCompatTextView tvUserName;
    @BindView(R.id.tv_auth)
    AppCompatTextView tvAuth;//认证
    /**
     * Its visibility is copied from llAccount after each load, so the balance counter and the
     * account row appear or hide together.
     */
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_balance_title)
    AppCompatTextView tvBalanceTitle;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    AppCompatTextView tvCoupon;
    @BindView(R.id.tv_coupon_title)
    AppCompatTextView tvCouponTitle;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral)
    AppCompatTextView tvIntegral;
    @BindView(R.id.tv_integral_title)
    AppCompatTextView tvIntegralTitle;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_income)
    AppCompatTextView tvIncome;
    @BindView(R.id.tv_income_title)
    AppCompatTextView tvIncomeTitle;
    /**
     * Its tabs are rebuilt on every successful load, while its click listener is set once in
     * initMenu, so tab positions must stay in the order both places assume.
     */
    @BindView(R.id.tl_order)
    CustCommonTabLayout tlOrder;//订单
    @BindView(R.id.tl_account)
    CustCommonTabLayout tlAccount;
    @BindView(R.id.tl_team)
    CustCommonTabLayout tlTeam;
    /**
     * Which tabs this row and tlService2 hold, and what each position opens, is decided per load
     * in initService by the dealer mode and the team flag.
     */
    @BindView(R.id.tl_service_1)
    CustCommonTabLayout tlService1;
    @BindView(R.id.tl_service_2)
    CustCommonTabLayout tlService2;
    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.iv_help)
    AppCompatImageView ivHelp;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    /**
     * Shown only when the response's finance flag equals 1; otherwise the account tabs are hidden
     * along with llBalance.
     */
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.iv_online_pay)
    AppCompatImageView ivOnlinePay;
    /**
     * Shown with the company name only in dealer mode; hidden in every other mode.
     */
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * The last successful page response, set before initService runs, so the phone-call dialogs
     * built there can read its contact number.
     */
    private MePageDataVo mePageDataVo;

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Supplies the adapter the list base class expects; this page draws its content from the
        // bound views rather than from adapter rows.
        return new BaseQuickAdapter(R.layout.item_view_text) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_main_me;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refresh starts enabled because the scroll view opens at the top; the listener below then
        // toggles it as the user scrolls.
        loadLayout.setEnabled(true);
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // pull-to-refresh only while the content is scrolled to the top
                loadLayout.setEnabled(scrollY <= 0);
            }
        });
        // initMenu runs before initPage so that tlAccount already holds its four tabs and the
        // order listener is in place before the first response badges or rebuilds them.
        initMenu();
        initPage();

        // In dealer mode the distributor's company name, read from a stored user parameter, is
        // shown with a "经销商：" prefix.
        if (Helper.isBingTuan()) {
            tvCompany.setText("经销商：" + UserModel.getPara("CompanyName"));
        } else {
            tvCompany.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPage() {
        // Fetches the page data; every visual state below depends on this response, and nothing
        // here changes on failure, so the previous values stay on screen.
        handleNet(Api.getApiService().getMePageData(), new NetCallBack<MePageDataVo>(false, loadLayout) {
            @Override
            public void doSuccess(MePageDataVo vo) {
                // Cached first because the service tab listeners built in initService read the
                // contact phone from it.
                mePageDataVo = vo;
                // Writing the photo into the user model lets onResume reload the same portrait
                // later without a new request.
                UserModel.getUser().setPortrait(vo.getFMyPhoto());
                ImgLoad.loadImg(UserModel.getUser().getPortrait(), ivPortrait, R.mipmap.ic_me_portrait);
                ImgLoad.loadImg(vo.getFBackGroundImage(), ivBg, R.mipmap.img_me_bg);
                tvBalance.setText(vo.getFYfBal());
                tvCoupon.setText(vo.getFCouponBal());
                tvIntegral.setText(vo.getFJfBal());
                tvIncome.setText(vo.getFJdBal());
                tvUserName.setText(UserModel.getUser().getUserName());
                // The display name line is shown only when the server name is non-empty and not
                // equal to the account name; for example, name "Zhang" with account "zhang01"
                // shows both lines.
                if (!TextUtils.isEmpty(vo.getFMyName()) && !UserModel.getUser().getUserName().equals(vo.getFMyName())) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(vo.getFMyName());
                }
                // Tab order must match the initMenu listener: 0 pending receipt, 1 completed, 2
                // pending review, 3 cancelled.
                ArrayList<CustomTabEntity> orderData = new ArrayList<>();
                orderData.add(new TabVo("待收货", R.mipmap.ic_me_order_expressing));
                orderData.add(new TabVo("已完成", R.mipmap.ic_me_order_complete));
                orderData.add(new TabVo("待评价", R.mipmap.ic_me_order_assess));
                orderData.add(new TabVo("已取消", R.mipmap.ic_me_order_cancel));
                tlOrder.setTabData(orderData);
                // Badges only the pending-receipt (0) and pending-review (2) tabs with the server
                // counts.
                tlOrder.showMsg(0, vo.getFOrderCountDsl());
                tlOrder.showMsg(2, vo.getFOrderCountEval());

                // Relies on the tabs set in initMenu: position 0 is purchase records and 1 is
                // payment records.
                tlAccount.showMsg(0, vo.getFJhCount());
                tlAccount.showMsg(1, vo.getFFkCount());

                // Called after mePageDataVo is set, so the call dialogs wired inside can reach the
                // phone number.
                initService(vo.getFShowMyGroup(), vo.getFNewJoinCount());

                // A finance flag of 1 shows the account row; any other value, including 0, hides
                // it.
                llAccount.setVisibility(vo.getFShowMyFinance() == 1 ? View.VISIBLE : View.GONE);
                llBalance.setVisibility(llAccount.getVisibility());

            }
        });
    }

    /**
     * Picks one of three service layouts: dealer mode fills only tlService1; otherwise the team
     * flag chooses between an eight-entry layout with distribution and a seven-entry one without
     * it.
     */
    private void initService(int isShowmyTeam, int joinCount) {
        if (Helper.isBingTuan()) {
            tlService1.setTabData(getTLData(
                    "收藏夹", R.mipmap.ic_me_collect,
                    "历史足迹", R.mipmap.ic_me_history,
                    "联系我们", R.mipmap.ic_me_helper,
                    "设置", R.mipmap.ic_me_setting));

            // In every layout the switch positions must line up with the tab titles above;
            // changing the title order without the cases sends taps to the wrong screen.
            tlService1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switch (position) {
                        case 0:
                            CollectAct.action(0, getContext());
                            break;
                        case 1:
                            HistoryAct.action(0, getContext());
                            break;
                        case 2:
                            // Asks before dialing; the number is read when the user confirms, so
                            // it comes from the most recent successful load.
                            ViewHelper.showConfirmDialog("是否拨打客服电话？", new ViewHelper.ConfirmListener() {
                                @Override
                                public void confirm(View rootView) {
                                    PhoneUtils.call(mePageDataVo.getFPhone(), getContext());
                                }
                            }, getContext());
                            break;
                        case 3:
                            startActivity(new Intent(getContext(), SettingAct.class));
                            break;
                    }
                }

                @Override
                public void onTabReselect(int position) {
                    this.onTabSelect(position);
                }
            });
        } else {
            // A team flag of 1 adds the distribution entry and moves history and settings into the
            // second row.
            if (isShowmyTeam == 1) {
                tlService1.setTabData(getTLData(
                        "我要推广", R.mipmap.ic_me_qr_code,
                        "我的分销", R.mipmap.ic_me_distribution,
                        "文档", R.mipmap.ic_me_doc,
                        "收藏夹", R.mipmap.ic_me_collect));

                tlService1.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        switch (position) {
                            case 0:
                                startActivity(new Intent(getContext(), ExtendAct.class));
                                break;
                            case 1:
                                startActivity(new Intent(getContext(), DistributionAct.class));
                                break;
                            case 2:
                                DocAct.action(0, "文档", getContext());
                                break;
                            case 3:
                                CollectAct.action(0, getContext());
                                break;
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        this.onTabSelect(position);
                    }
                });
                tlService2.setTabData(getTLData(
                        "历史足迹", R.mipmap.ic_me_history,
                        "企业信息", R.mipmap.ic_me_company_info,
                        "联系我们", R.mipmap.ic_me_helper,
                        "设置", R.mipmap.ic_me_setting));

                tlService2.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        switch (position) {
                            case 0:
                                HistoryAct.action(0, getContext());
                                break;
                            case 1:
                                startActivity(new Intent(getContext(), SupplierInfoAct.class));
                                break;
                            case 2:
                                ViewHelper.showConfirmDialog("是否拨打客服电话？", new ViewHelper.ConfirmListener() {
                                    @Override
                                    public void confirm(View rootView) {
                                        PhoneUtils.call(mePageDataVo.getFPhone(), getContext());
                                    }
                                }, getContext());
                                break;
                            case 3:
                                startActivity(new Intent(getContext(), SettingAct.class));
                                break;
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        this.onTabSelect(position);
                    }
                });
                // Badges the distribution entry (position 1) with the count of new joiners from
                // the response.
                tlService1.showMsg(1, joinCount);
            } else {
                tlService1.setTabData(getTLData(
                        "我要推广", R.mipmap.ic_me_qr_code,
                        "文档", R.mipmap.ic_me_doc,
                        "收藏夹", R.mipmap.ic_me_collect,
                        "历史足迹", R.mipmap.ic_me_history));

                tlService1.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        switch (position) {
                            case 0:
                                startActivity(new Intent(getContext(), ExtendAct.class));
                                break;
                            case 1:
                                DocAct.action(0, "文档", getContext());
                                break;
                            case 2:
                                CollectAct.action(0, getContext());
                                break;
                            case 3:
                                HistoryAct.action(0, getContext());
                                break;
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        this.onTabSelect(position);
                    }
                });
                // The fourth slot is padded with an empty title and icon 0 because getTLData
                // always builds four tabs; the listener has no case for position 3, so that slot
                // opens nothing.
                tlService2.setTabData(getTLData(
                        "企业信息", R.mipmap.ic_me_company_info,
                        "联系我们", R.mipmap.ic_me_helper,
                        "设置", R.mipmap.ic_me_setting, "", 0));

                tlService2.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        switch (position) {
                            case 0:
                                startActivity(new Intent(getContext(), SupplierInfoAct.class));
                                break;
                            case 1:
                                ViewHelper.showConfirmDialog("是否拨打客服电话？", new ViewHelper.ConfirmListener() {
                                    @Override
                                    public void confirm(View rootView) {
                                        PhoneUtils.call(mePageDataVo.getFPhone(), getContext());
                                    }
                                }, getContext());
                                break;
                            case 2:
                                startActivity(new Intent(getContext(), SettingAct.class));
                                break;
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        this.onTabSelect(position);
                    }
                });
            }
        }
    }

    /**
     * Sets up the rows that do not depend on the response: the order row listener and the account
     * row's tabs and listener.
     */
    private void initMenu() {
        // ===订单====
        tlOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // Positions 0, 1 and 3 open the order list with codes 1, 2 and 4 and
                        // request code 1001, so a successful return reloads the page via
                        // onActivityResult; the review screen at position 2 is started without a
                        // result.
                        OrderAct.action(1, mFragment, 1001);
                        break;
                    case 1:
                        OrderAct.action(2, mFragment, 1001);
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), OrderAssessAct.class));
                        break;
                    case 3:
                        OrderAct.action(4, mFragment, 1001);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                this.onTabSelect(position);
            }
        });
        // ===账户====
        final boolean isShowPay = UserModel.getParaInt("ydhUseSaleBillPayMent") == 1;
        tlAccount.setTabData(getTLData(
                "进货记录", R.mipmap.ic_me_purchase_record,
                "付款记录", R.mipmap.ic_me_pay_record,
                "对账单", R.mipmap.ic_me_bill,
                isShowPay ? "去付款" : "", isShowPay ? R.mipmap.ic_me_pay : 0));

        tlAccount.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When paying is disabled the blank fourth slot can still be tapped, so this guard
                // keeps it from opening settlement.
                if (position == 3 && !isShowPay) {
                    return;
                }

                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), GoodsRecordAct.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), PayRecordAct.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), BillRecordAct.class));
                        break;
                    case 3:
                        // Opens settlement with the string "0" as its argument.
                        SettlementAct.action("0", getContext());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
                this.onTabSelect(position);
            }
        });
    }

    /**
     * Always returns exactly four tab entries in argument order; callers needing fewer tabs pass
     * "" and 0 for the unused slot.
     */
    public ArrayList<CustomTabEntity> getTLData(String title1, int icon1, String title2, int icon2, String title3, int icon3, String title4, int icon4) {
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        data.add(new TabVo(title1, icon1));
        data.add(new TabVo(title2, icon2));
        data.add(new TabVo(title3, icon3));
        data.add(new TabVo(title4, icon4));
        return data;
    }

    /**
     * Reloads the page data every time the tab becomes visible again, keeping counters and badges
     * current.
     */
    @Override
    protected void onShow() {
        super.onShow();
        initPage();
    }

    /**
     * Reapplies the portrait from the user model on each resume without a network call.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImgLoad.loadImg(UserModel.getUser().getPortrait(), ivPortrait, R.mipmap.ic_me_portrait);
    }

    @OnClick({R.id.tv_auth, R.id.ll_balance, R.id.ll_coupon, R.id.ll_integral, R.id.ll_income, R.id.iv_bg, R.id.iv_help,
            R.id.iv_portrait, R.id.tv_name, R.id.iv_online_pay})
    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_portrait:
            case R.id.tv_name:
                // Logged-out users are sent to login instead of settings; the false argument is
                // passed unchanged to the login screen.
                if (UserModel.isToLogin()) {
                    LoginAct.action(false, getContext());
                } else {
                    startActivity(new Intent(getContext(), SettingAct.class));
                }
                break;
            case R.id.tv_auth:
                startActivity(new Intent(getContext(), CertificateAct.class));
                break;
            // The balance counter opens the same statement screen as the third account tab.
            case R.id.ll_balance:
                startActivity(new Intent(getContext(), BillRecordAct.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(getContext(), CouponAct.class));
                break;
            case R.id.ll_integral:
                startActivity(new Intent(getContext(), IntegralRecordAct.class));
                break;
            case R.id.ll_income:
                startActivity(new Intent(getContext(), GoldRecordAct.class));
                break;
            case R.id.iv_help:
                startActivity(new Intent(getContext(), CenterAct.class));
                break;
            case R.id.iv_online_pay:
                startActivity(new Intent(getContext(), PayAct.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns skip the reload, and only request code 1001, used by the
        // order list entries, triggers one.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    initPage();
                    break;
            }
        }
    }
}
