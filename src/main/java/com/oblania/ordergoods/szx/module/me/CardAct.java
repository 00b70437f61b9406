/*
 * Lists cardholder names from listCard and lets the user pick, delete or add one. Each row is a
 * ValueStrVo that shows FValue2. Picking a row ends the activity and returns its FValue1 under
 * "value" with RESULT_OK. Deleting calls delCard with FValue2 and removes the row locally, while
 * adding through the dialog reloads the whole list via initPage.
 */
package com.oblania.ordergoods.szx.module.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.szx.ui.XEditText;

import java.util.List;

public class CardAct extends ListAct<BaseAdapter<ValueStrVo>> {
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @Override
    protected int getContentView() {
        return R.layout.act_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择持卡人");
        listView.setBackgroundColor(Color.WHITE);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item is looked up before the switch, so both branches act on the row that
                // was tapped at that moment.
                final ValueStrVo valueStrVo = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        Intent intent = new Intent();
                        // FValue1 is what the caller receives, while FValue2 is the text shown in
                        // the row and the key sent for deletion.
                        intent.putExtra("value", valueStrVo.getFValue1());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case R.id.ll_del:
                        handleNet(Api.getApiService().delCard(valueStrVo.getFValue2()), new NetCallBack<Object>(mActivity) {
                            @Override
                            public void doSuccess(Object vo) {
                                // On success only that row is removed, using the position captured
                                // when it was tapped; the list is not reloaded.
                                listAdapter.remove(position);
                            }
                        });
                        break;
                }
            }
        });
        initPage();
    }

    @Override
    protected BaseAdapter<ValueStrVo> initAdapter() {
        return new BaseAdapter<ValueStrVo>(R.layout.item_card) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
                helper.setText(R.id.tv_name, item.getFValue2());
                // Registers ll_del and ll_content so their taps reach the child-click listener set
                // in onCreate.
                helper.addOnClickListener(R.id.ll_del).addOnClickListener(R.id.ll_content);
            }
        };
    }

    @Override
    protected void initPage() {
        // Unlike AddressAct and CouponAct, this load passes no loadLayout to the callback.
        handleNet(Api.getApiService().listCard(), new NetCallBack<List<ValueStrVo>>() {
            @Override
            public void doSuccess(List<ValueStrVo> vo) {
                initData(vo);
            }
        });
    }

    @OnClick({R.id.ll_add})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // A new dialog is built each time ll_add is tapped; the close icon only dismisses
                // it.
                View diaView = View.inflate(this, R.layout.dia_add_card, null);
                final Dialog dialog = new AlertDialog.Builder(this).setView(diaView).create();
                dialog.show();
                final XEditText et_name = diaView.findViewById(R.id.et_name);
                TextView confirm = diaView.findViewById(R.id.btn_confirm);
                ImageView iv_close = diaView.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is trimmed before the empty check, so a name of only spaces is
                        // rejected with a toast and no request.
                        String name = et_name.getTrimmedString();
                        if (TextUtils.isEmpty(name)) {
                            toastFail("请输入持卡人");
                        } else {
                            handleNet(Api.getApiService().addCard(name), new NetCallBack<Object>(mActivity) {
                                @Override
                                public void doSuccess(Object vo) {
                                    // The dialog closes only after addCard succeeds, so on failure
                                    // it stays open with the typed name for another try.
                                    dialog.dismiss();
                                    initPage();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

}
