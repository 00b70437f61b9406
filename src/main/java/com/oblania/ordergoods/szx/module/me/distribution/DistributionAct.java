/*
 * Loads the user's distribution summary once on creation and shows or hides many sections from it.
 * These include total income and points with their units and a separator symbol, member and group
 * counts with their profits, new-order badges, the bank card entry, and blocks that depend on
 * level and cash-out flags. A single click handler sends each tappable row to a sub-screen, some
 * through static action helpers and the rest through plain intents. Rows that appear only in one
 * level layout lead to the same screens as their counterparts in the other layout.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.me.distribution.vo.DistributionVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.ViewUtils;

public class DistributionAct extends BaseAct {


    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_income_unit)
    TextView tvIncomeUnit;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_unit)
    TextView tvIntegralUnit;
    @BindView(R.id.tv_draw_cash)
    TextView tvDrawCash;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_member_order_count)
    LinearLayout llMemberOrderCount;
    @BindView(R.id.ll_distribution_order)
    LinearLayout llDistributionOrder;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_member_order_count_monthly)
    TextView tvMemberOrderCountMonthly;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_head_draw_cash)
    LinearLayout llHeadDrawCash;
    @BindView(R.id.ll_draw_cash_order)
    LinearLayout llDrawCashOrder;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.ll_member_order)
    LinearLayout llMemberOrder;
    @BindView(R.id.ll_my_member)
    LinearLayout llMyMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_member_1)
    TextView tvMember1;
    @BindView(R.id.tv_distributor)
    TextView tvDistributor;
    @BindView(R.id.ll_distributor)
    LinearLayout llDistributor;
    @BindView(R.id.tv_member_profit)
    TextView tvMemberProfit;
    @BindView(R.id.ll_member_profit)
    LinearLayout llMemberProfit;
    @BindView(R.id.tv_member_profit_integral)
    TextView tvMemberProfitIntegral;
    @BindView(R.id.tv_distributor_profit)
    TextView tvDistributorProfit;
    @BindView(R.id.ll_distributor_profit)
    LinearLayout llDistributorProfit;
    @BindView(R.id.tv_distributor_profit_integral)
    TextView tvDistributorProfitIntegral;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_my_member_profit)
    LinearLayout llMyMemberProfit;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;

    @Override
    protected int getContentView() {
        return R.layout.act_distribution;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的分销");

        // Every view update happens in doSuccess; before the response arrives, each section shows
        // its layout default.
        handleNet(Api.getApiService().getMyDistribute(), new NetCallBack<DistributionVo>() {
            @Override
            public void doSuccess(DistributionVo vo) {
                // TextUtils.isEmpty is true for both null and "", and in either case the value and
                // its unit are hidden together so that no bare unit is left on screen.
                if (TextUtils.isEmpty(vo.getFSumInCome())) {
                    tvIncome.setVisibility(View.GONE);
                    tvIncomeUnit.setVisibility(View.GONE);
                } else {
                    tvIncome.setVisibility(View.VISIBLE);
                    tvIncomeUnit.setVisibility(View.VISIBLE);

                    tvIncome.setText(vo.getFSumInCome());
                }

                if (TextUtils.isEmpty(vo.getFSumJf())) {
                    tvIntegral.setVisibility(View.GONE);
                    tvIntegralUnit.setVisibility(View.GONE);
                } else {
                    tvIntegral.setVisibility(View.VISIBLE);
                    tvIntegralUnit.setVisibility(View.VISIBLE);

                    tvIntegral.setText(vo.getFSumJf());
                }

                // The separator appears only when both totals do. For example, income "12.50" with
                // empty points shows the income and hides both the points and the symbol.
                if (TextUtils.isEmpty(vo.getFSumInCome()) || TextUtils.isEmpty(vo.getFSumJf())) {
                    tvSymbol.setVisibility(View.GONE);
                } else {
                    tvSymbol.setVisibility(View.VISIBLE);
                }

                // These values are strings from the response and are set as returned, without a
                // visibility check.
                tvDrawCash.setText(vo.getFEnGetMoney());

                tvMember.setText(vo.getFMyChildCount());
                // The currency sign is prefixed to the returned value by plain concatenation; the
                // points text beside it gets no prefix.
                tvMemberProfit.setText("¥" + vo.getFMyChildInCome());
                tvMemberProfitIntegral.setText(vo.getFMyChildJfInCome());

                tvDistributor.setText(vo.getFMyGroupCount());
                tvDistributorProfit.setText("¥" + vo.getFMyGroupInCome());
                tvDistributorProfitIntegral.setText(vo.getFMyGroupJfInCome());


                // Hides or shows the parent group of the points text rather than the text view
                // itself, so the whole row around it changes. This relies on the text view's
                // parent being a ViewGroup for the cast.
                if (TextUtils.isEmpty(vo.getFMyChildJfInCome())) {
                    ViewUtils.setVisibility(((ViewGroup) tvMemberProfitIntegral.getParent()), View.GONE);
                } else {
                    ViewUtils.setVisibility(((ViewGroup) tvMemberProfitIntegral.getParent()), View.VISIBLE);
                }

                if (TextUtils.isEmpty(vo.getFMyGroupJfInCome())) {
                    ViewUtils.setVisibility(((ViewGroup) tvDistributorProfitIntegral.getParent()), View.GONE);
                } else {
                    ViewUtils.setVisibility(((ViewGroup) tvDistributorProfitIntegral.getParent()), View.VISIBLE);
                }

                // A new-order badge is hidden only when the count is exactly 0. Any other count,
                // such as 4, is shown as the text "4", converted to a string so that it is not
                // taken for a resource id.
                if (vo.getFMyChildNewOrderCount() == 0) {
                    tvMemberCount.setVisibility(View.GONE);
                } else {
                    tvMemberCount.setVisibility(View.VISIBLE);
                    tvMemberCount.setText(vo.getFMyChildNewOrderCount() + "");
                }

                if (vo.getFMyGroupNewOrderCount() == 0) {
                    tvOrderCount.setVisibility(View.GONE);
                } else {
                    tvOrderCount.setVisibility(View.VISIBLE);
                    tvOrderCount.setText(vo.getFMyGroupNewOrderCount() + "");
                }

                // Any non-zero flag shows the bank card row; only 0 hides it.
                if (vo.getFBlankVisible() == 0) {
                    llCard.setVisibility(View.GONE);
                } else {
                    llCard.setVisibility(View.VISIBLE);
                }


                // Level 1 gets the member-facing blocks, and every other level gets the head and
                // distribution-order blocks instead. The two groups are always set opposite to
                // each other, so exactly one group is visible.
                if (vo.getFLevel() == 1) {
                    llHead.setVisibility(View.GONE);
                    llDistributionOrder.setVisibility(View.GONE);

                    llMyMember.setVisibility(View.VISIBLE);
                    llMyMemberProfit.setVisibility(View.VISIBLE);
                } else {
                    llHead.setVisibility(View.VISIBLE);
                    llDistributionOrder.setVisibility(View.VISIBLE);

                    llMyMember.setVisibility(View.GONE);
                    llMyMemberProfit.setVisibility(View.GONE);
                }

                // Unlike the card flag, only the value 1 shows the cash-out blocks; 0, 2 or any
                // other value hides both of them.
                if (vo.getFGetCashVisible() == 1) {
                    llHeadDrawCash.setVisibility(View.VISIBLE);
                    llDrawCashOrder.setVisibility(View.VISIBLE);
                } else {
                    llHeadDrawCash.setVisibility(View.GONE);
                    llDrawCashOrder.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * ButterKnife routes all the listed rows here. ll_member and ll_my_member both open MemberAct,
     * and ll_member_profit and ll_my_member_profit both open MemberProfitAct, so whichever level
     * layout is visible reaches the same screens.
     */
    @Override
    @OnClick({R.id.tv_withdraw, R.id.ll_member_order_count, R.id.tv_member_order_count_monthly, R.id.ll_card,
            R.id.ll_draw_cash_order, R.id.ll_member, R.id.ll_member_profit, R.id.ll_distribution_order,
            R.id.ll_distributor, R.id.ll_distributor_profit, R.id.ll_my_member_profit, R.id.ll_my_member, R.id
            .ll_member_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card:
                // false opens the card list in manage mode, where BandCardAct never returns a
                // card. This activity does not override onActivityResult, so nothing here depends
                // on code 1000.
                BandCardAct.action(false, mActivity, 1000);
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(this, WithdrawAct.class));
                break;
            case R.id.ll_draw_cash_order:
                startActivity(new Intent(this, WithdrawOrderAct.class));
                break;
            case R.id.ll_member_order_count:
                MemberCount.action("", "", mActivity);
                break;
            case R.id.tv_member_order_count_monthly:
                startActivity(new Intent(this, MemberCountMonthly.class));
                break;
            case R.id.ll_distribution_order:
                startActivity(new Intent(this, DistributorOrderUnCompleteAct.class));
                break;
            case R.id.ll_member:
                startActivity(new Intent(this, MemberAct.class));
                break;
            case R.id.ll_distributor:
                startActivity(new Intent(this, DistributorAct.class));
                break;
            case R.id.ll_member_profit:
                // Passes an empty string to MemberProfitAct.action, just as the
                // ll_my_member_profit case does, so both rows open that screen the same way.
                MemberProfitAct.action("", mActivity);
                break;
            case R.id.ll_distributor_profit:
                DistributorProfitAct.action("", mActivity);
                break;
            case R.id.ll_my_member:
                startActivity(new Intent(this, MemberAct.class));
                break;
            case R.id.ll_member_order:
                startActivity(new Intent(this, MemberOrderUnCompleteAct.class));
                break;
            case R.id.ll_my_member_profit:
                MemberProfitAct.action("", mActivity);
                break;
        }
    }
}
