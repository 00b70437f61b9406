/*
 * Lists the user's bank cards from the server and runs in one of two modes, chosen by the caller
 * through the "flag" extra. In select mode, tapping a card returns it to the caller as a RESULT_OK
 * result. Otherwise, tapping a card opens BandCardHandleAct to edit it, and the add button opens
 * the same screen in add mode. Both launches use request code 1000, and a RESULT_OK result for
 * that code refetches the list through initPage.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.BankCardVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

import java.util.List;

public class BandCardAct extends ListAct<BaseAdapter<BankCardVo>> {


    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Read from the "flag" extra in onCreate; it decides whether a tap returns the card or opens
     * the editor.
     */
    private boolean isSelect;

    @Override
    protected BaseAdapter<BankCardVo> initAdapter() {
        return new BaseAdapter<BankCardVo>(R.layout.item_distribution_bank_card_1) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardVo item) {
                helper.setText(R.id.tv_name, item.getFOwner())
                        .setText(R.id.tv_no, item.getFAccounting())
                        .setText(R.id.tv_bank, item.getFBank());
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_bank_card;
    }

    /**
     * Starts the screen for a result, so that in select mode the chosen card reaches the caller's
     * onActivityResult under requestCode.
     */
    public static void action(boolean isSelect, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BandCardAct.class);
        intent.putExtra("flag", isSelect);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch without the extra defaults to false, which means manage mode.
        isSelect = getIntent().getBooleanExtra("flag", false);

        setTitle("银行卡");

        // The listener is registered before the first load, and it reads the tapped card from the
        // adapter's current data, so it always matches what was last passed to initData.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardVo bankCardVo = listAdapter.getData().get(position);

                if (isSelect) {
                    Intent intent = new Intent();
                    // The card travels as the "object" extra; the editor reads it back with
                    // getSerializableExtra, so BankCardVo goes through the Serializable path.
                    intent.putExtra("object", bankCardVo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // false selects edit mode, and request code 1000 matches the check in
                    // onActivityResult, so a save or delete triggers a reload.
                    BandCardHandleAct.action(false, bankCardVo, mActivity, 1000);
                }
            }
        });

        initPage();
    }

    @Override
    protected void initPage() {
        // On success the list is handed to initData from ListAct, which fills listAdapter.
        handleNet(Api.getApiService().listBankCard(), new NetCallBack<List<BankCardVo>>(loadLayout) {
            @Override
            public void doSuccess(List<BankCardVo> vo) {
                initData(vo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refetched only when the editor reports RESULT_OK for code 1000; leaving the
        // editor with back gives RESULT_CANCELED, so no refetch happens.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            initPage();
        }
    }


    @Override
    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // true with a null card opens add mode; in that mode the editor never reads the
                // card extra.
                BandCardHandleAct.action(true, null, mActivity, 1000);
                break;
        }
    }
}
