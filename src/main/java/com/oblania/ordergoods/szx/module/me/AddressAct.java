/*
 * Shows the user's delivery addresses and lets them pick one, mark one as default, edit, add or
 * delete. Data comes from listAddress in initPage. A delete, or a save in AddressSaveAct that
 * returns RESULT_OK under request code 1000, ends by calling initPage again, so the list is
 * rebuilt from the server. Tapping a row ends the activity and hands the chosen AddressVo back to
 * the caller under the "object" extra. Marking a default works differently: rows are updated
 * locally and only the chosen address is sent to the server.
 */
package com.oblania.ordergoods.szx.module.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.vo.AddressVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.util.List;

public class AddressAct extends ListAct<BaseAdapter<AddressVo>> {
    @Override
    protected int getContentView() {
        return R.layout.act_list_bar_add_orange;
    }

    @Override
    protected BaseAdapter<AddressVo> initAdapter() {
        return new BaseAdapter<AddressVo>(R.layout.item_address) {
            @Override
            protected void convert(final BaseViewHolder helper, AddressVo item) {
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_tel = helper.getView(R.id.tv_tel);
                TextView tv_address = helper.getView(R.id.tv_address);
                RadioButton rb_default = helper.getView(R.id.rb_default);
                tv_name.setText(item.getFAttacher());
                tv_tel.setText(item.getFPhone());
                tv_address.setText(item.getFAddress());
                // The listener is removed before setChecked so that rebinding a recycled row does
                // not fire the previous row's listener when the checked state changes, which would
                // send an unwanted save.
                rb_default.setOnCheckedChangeListener(null);
                rb_default.setChecked(item.getFDefault() == 1);
                rb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a check acts here; an uncheck also arrives in this method and is
                        // ignored.
                        if (isChecked) {
                            // Walks every row. The tapped row, matched by its current adapter
                            // position, gets FDefault 1 and is saved to the server with default 1.
                            // Every other row is set to 0 in memory only, with no request.
                            // Example: with three rows and row 1 tapped, FDefault becomes 0,1,0
                            // and one saveAddress call goes out, for row 1.
                            for (int i = 0; i < getItemCount(); i++) {
                                AddressVo addressVo = getData().get(i);
                                if (i == helper.getAdapterPosition()) {
                                    addressVo.setFDefault(1);
                                    // The success callback is empty, so the list is not reloaded
                                    // after this save and the screen relies on the local flags.
                                    handleNet(Api.getApiService().saveAddress(addressVo.getFID(), addressVo.getFAddress(), addressVo.getFPhone(),
                                            addressVo.getFAttacher(), 1), new NetCallBack<Object>() {
                                        @Override
                                        public void doSuccess(Object vo) {
                                        }
                                    });
                                } else {
                                    addressVo.setFDefault(0);
                                }
                            }
                            // Rebinds all rows so the previously checked radio button is redrawn
                            // unchecked from its new FDefault of 0.
                            notifyDataSetChanged();
                        }
                    }
                });
                // These child taps are delivered to the OnItemChildClickListener set in onCreate;
                // a tap elsewhere on the row goes to the item click listener instead.
                helper
                        .addOnClickListener(R.id.tv_edit)
                        .addOnClickListener(R.id.tv_del);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收货地址");
        initPage();
        listView.addItemDecoration(new SpacingItemDecoration(5));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole AddressVo is returned, and the caller reads it back from the "object"
                // extra.
                intent.putExtra("object", listAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_del:
                        // The confirm dialog is shown before its text and buttons are wired; "No"
                        // only dismisses it.
                        View diaView = View.inflate(mActivity, R.layout.dia_confirm, null);
                        final Dialog dialog = new AlertDialog.Builder(mActivity).setView(diaView).create();
                        dialog.show();
                        ((TextView) diaView.findViewById(R.id.tv_des)).setText("是否删除？");
                        TextView btnNo = diaView.findViewById(R.id.btn_no);
                        TextView btnYes = diaView.findViewById(R.id.btn_yes);
                        btnNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The address's FID is read, by the position captured at tap time,
                                // when "Yes" is pressed. After a successful delete the whole list
                                // is reloaded rather than the row being removed.
                                handleNet(Api.getApiService().delAddress(listAdapter.getItem(position).getFID()),
                                        new NetCallBack<Object>(mActivity) {
                                            @Override
                                            public void doSuccess(Object vo) {
                                                initPage();
                                            }
                                        });
                            }
                        });
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(mActivity, AddressSaveAct.class);
                        intent.putExtra("object", listAdapter.getItem(position));
                        // Editing and adding share request code 1000, so onActivityResult reloads
                        // the list the same way for both.
                        startActivityForResult(intent, 1000);
                        break;
                }
            }
        });
        findViewById(R.id.bar_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, AddressSaveAct.class), 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the editor is closed without saving it does not return RESULT_OK, so the list is
        // left as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    initPage();
                    break;
            }
        }
    }

    @Override
    protected void initPage() {
        // The response list is handed unchanged to initData, which ListAct supplies.
        handleNet(Api.getApiService().listAddress(), new NetCallBack<List<AddressVo>>(loadLayout) {
            @Override
            public void doSuccess(List<AddressVo> vo) {
                initData(vo);
            }
        });
    }

}
