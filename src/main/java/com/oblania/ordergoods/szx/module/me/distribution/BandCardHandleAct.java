/*
 * Shows a form to add, edit or delete one bank card, with the mode taken from the "flag" extra
 * (add by default). Edit mode pre-fills the three fields from the serialized card passed as
 * "object" and keeps its id in cardId. Save sends the trimmed fields plus cardId to a single
 * endpoint, and delete sends only cardId. After either succeeds, a dialog is shown, and only its
 * confirm sets RESULT_OK and finishes, which makes BandCardAct reload its list.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.module.me.distribution.vo.BankCardVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.XEditText;

public class BandCardHandleAct extends BaseAct {


    @BindView(R.id.et_bank)
    XEditText etBank;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.et_no)
    XEditText etNo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * True in add mode; set once in onCreate and not changed afterwards.
     */
    private boolean isAdd;
    /**
     * Set only in edit mode; it stays null in add mode.
     */
    private BankCardVo bankCardVo;
    //银行卡的id，对于修改时传入，对于添加不用传
    private int cardId = 0;

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bank_card_handle;
    }

    public static void action(boolean isAdd, BankCardVo bankCardVo, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BandCardHandleAct.class);
        intent.putExtra("flag", isAdd);
        intent.putExtra("object", bankCardVo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to true, so a launch without the flag opens the add form.
        isAdd = getIntent().getBooleanExtra("flag", true);

        if (isAdd) {
            setTitle("添加银行卡");
            // There is no card to delete in add mode, so the delete button is hidden and cardId
            // keeps its initial 0.
            btnDel.setVisibility(View.GONE);
        } else {
            // Edit mode needs a non-null "object" extra; if it is null, the getFID call that
            // follows throws a NullPointerException.
            bankCardVo = (BankCardVo) getIntent().getSerializableExtra("object");
            cardId = bankCardVo.getFID();
            etBank.setText(bankCardVo.getFBank());
            etName.setText(bankCardVo.getFOwner());
            etNo.setText(bankCardVo.getFAccounting());
            setTitle("编辑银行卡");
        }
    }


    @Override
    @OnClick({R.id.btn_save, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:


                // Add and edit use the same call, and only cardId tells them apart: 0 in add mode,
                // the card's id in edit mode. The field values come from
                // XEditText.getTrimmedString.
                handleNet(Api.getApiService().handleBank(etName.getTrimmedString(),
                        etBank.getTrimmedString(), etNo.getTrimmedString(), cardId), new NetCallBack<String>(mActivity) {
                    @Override
                    public void doSuccess(String vo) {
                        ViewHelper.showDialog("保存成功", false, new ViewHelper.ConfirmListener() {
                            @Override
                            public void confirm(View view) {
                                // The result is set only when the user confirms the dialog, so the
                                // caller's reload starts after the dialog is dismissed.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }, mActivity);
                    }
                });



                break;
            case R.id.btn_del:


                // Delete is reachable only in edit mode because the button is hidden otherwise, so
                // cardId here is the id of the loaded card.
                handleNet(Api.getApiService().delBank( cardId), new NetCallBack<String>(mActivity) {
                    @Override
                    public void doSuccess(String vo) {
                        ViewHelper.showDialog("删除成功", false, new ViewHelper.ConfirmListener() {
                            @Override
                            public void confirm(View view) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }, mActivity);
                    }
                });

                break;
        }
    }
}
