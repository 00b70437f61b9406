/*
 * Lets the user withdraw earnings. initPage loads the page data, shows the balances and the
 * minimum, and hides the card row for withdrawal style 1. The user types an amount or taps
 * withdraw-all, picks a card through a result-returning screen, and withdraw checks the amount
 * before sending it. On success the result screen opens and this one closes.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.me.distribution.vo.BankCardVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.WithdrawPageVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.XEditText;

import java.math.BigDecimal;

public class WithdrawAct extends BaseAct {

    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_money_1)
    TextView tvMoney1;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.et_amount)
    XEditText etAmount;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_submit_all)
    Button btnSubmitAll;

    /**
     * Stays null until the page request succeeds, and both submit paths do nothing before then.
     */
    private WithdrawPageVo withdrawPageVo;
    /**
     * 0 means no card has been picked; only the card picker's result sets it.
     */
    private int cardId = 0;

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_draw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现");
        etAmount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The submit button is enabled whenever the field has any text, so checking that
                // text is left to withdraw.
                btnSubmit.setEnabled(!TextUtils.isEmpty(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initPage();
    }

    @Override
    @OnClick({R.id.btn_submit_all, R.id.btn_submit, R.id.ll_card, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card:
                BandCardAct.action(true, mActivity, 1000);
                break;
            case R.id.btn_submit:
                withdraw();
                break;
            case R.id.btn_submit_all:
                if (withdrawPageVo != null) {
                    // Withdraw-all copies the withdrawable amount into the field and submits it.
                    // The upper-limit check then compares that value with itself, but the minimum
                    // and card rules still apply.
                    etAmount.setText(withdrawPageVo.getFEnAmountV());
                    withdraw();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {

            // The picker returns the chosen card as a serializable extra under "object". Its
            // display text goes into the card label, and its id is the card sent with the request.
            BankCardVo bankCardVo = (BankCardVo) data.getSerializableExtra("object");

            tvCard.setText(bankCardVo.getFRtnValue());
            cardId = bankCardVo.getFID();
        }
    }

    private void withdraw() {
        // Nothing is checked or sent until the page data has loaded.
        if (withdrawPageVo == null) {
            return;
        }
        BigDecimal amount;
        try {
            // An empty or non-numeric field throws NumberFormatException here, which is turned
            // into an error toast.
            amount = new BigDecimal(etAmount.getTrimmedString());
        } catch (NumberFormatException e) {
            toastFail("请输入正确的提现金额");
            return;
        }
        // The amount may equal the withdrawable amount but not exceed it: with 100.00 available,
        // 100 passes and 100.01 is rejected.
        if (new BigDecimal(withdrawPageVo.getFEnAmountV()).compareTo(amount) < 0) {
            toastFail("提现金额不能大于可提金额");
            return;
        }
        // The minimum itself is rejected: with a minimum of 10, an amount of 10 fails and 10.01
        // passes. The toast reuses the text that initPage put in tvDes.
        if (new BigDecimal(withdrawPageVo.getFMinAmount()).compareTo(amount) >= 0) {
            toastFail(tvDes.getText().toString());
            return;
        }
        // A card is needed only when the style is not 1, the same style for which initPage hides
        // the card row.
        if (withdrawPageVo.getFGetStyle() != 1 && cardId == 0) {
            toastFail("请选择银行卡");
            return;
        }

        // The trimmed text is sent as typed, not the parsed BigDecimal, so an entry of 50.0 goes
        // out as "50.0".
        handleNet(Api.getApiService().handleGetCash(etAmount.getTrimmedString(), cardId), new NetCallBack<String>(mActivity) {
            @Override
            public void doSuccess(String vo) {
                WithdrawResultAct.action("¥" + etAmount.getTrimmedString(), withdrawPageVo.getFGetStyle(), mActivity);
                finish();
            }
        });
    }

    private void initPage() {

        handleNet(Api.getApiService().getAskForGetCash(), new NetCallBack<WithdrawPageVo>(mActivity) {
            @Override
            public void doSuccess(WithdrawPageVo vo) {
                withdrawPageVo = vo;
                tvBalance.setText(vo.getFSumAmount());
                tvMoney1.setText(vo.getFEnAmount());
                tvMoney2.setText(vo.getFUnEnAmount());
                tvDes.setText(String.format("最小提现金额：%s元", vo.getFMinAmount()));
                if (vo.getFGetStyle() == 1) {
                    llCard.setVisibility(View.GONE);
                }
            }
        });
    }
}
