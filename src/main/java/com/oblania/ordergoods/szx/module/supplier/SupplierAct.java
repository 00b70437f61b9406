/*
 * Shows the suppliers held in UserModel and acts on them. Tapping a row selects it and logs in
 * with its stored credentials. Tapping the logo selects it and opens SupplierInfoAct. Tapping the
 * delete area removes it on the server and then locally. initPage reads UserModel.getSuppliers()
 * directly. It runs from onCreate, and again when FindSupplierAct returns RESULT_OK for request
 * 1000. With an empty list it opens AddSupplierAct by itself, unless the launching intent carried
 * a non-zero autoActionAdd.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.supplier.adapter.SupplierAdapter;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.common.utils.PhoneUtils;

import java.util.List;

public class SupplierAct extends ListAct<SupplierAdapter> {

    @BindView(R.id.iv_find)
    AppCompatImageView ivFind;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * This is read once in onCreate from the intent. A value of 0, which is also the default when
     * the extra is missing, lets initPage open the add screen for an empty list; any other value
     * suppresses it.
     */
    private int autoActionAdd;

    /**
     * Callers pass a non-zero autoActionAdd to show this screen without the automatic jump to
     * AddSupplierAct.
     */
    public static void action(int autoActionAdd,Context mContext){
        Intent intent=new Intent(mContext,SupplierAct.class);
        intent.putExtra("autoActionAdd",autoActionAdd);
        mContext.startActivity(intent);
    }

    @Override
    protected void initPage() {
        List<SupplierVo> list=UserModel.getSuppliers();
        initData(list);
        // The jump happens on every initPage call that finds an empty list, including the reload
        // after request 1000.
        if(list.size()==0&&autoActionAdd==0){
            startActivity(new Intent(this, AddSupplierAct.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_supplier;
    }

    @Override
    protected SupplierAdapter initAdapter() {
        return new SupplierAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.my_supplier);
        listView.setBackgroundResource(R.color.white);
        // This must be read before the initPage call below, because initPage checks it.
        autoActionAdd=getIntent().getIntExtra("autoActionAdd",0);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_content:
                        // The selected index is set before login, so UserModel's current supplier
                        // is the tapped row when Helper.checkLogin runs.
                        UserModel.setSupplierPosition(position);
                        SupplierVo vo=listAdapter.getData().get(position);
                        Helper.checkLogin(0,mActivity,vo.getFUserName(),vo.getFPassword(),vo.getFRemainPwd(),vo.getFRemainPwd());
                        break;
                    case R.id.iv_logo:
                        UserModel.setSupplierPosition(position);
                        // The position is stored first, so SupplierInfoAct opens with the tapped
                        // row as the current supplier in UserModel.
                        startActivity(new Intent(mActivity,SupplierInfoAct.class));
                        break;
                    case R.id.ll_del:
                        del(listAdapter.getData().get(position).getSupplierId(),position);
                        break;
                }
            }
        });

        initPage();
    }

    /**
     * Local removal happens only in the success callback, so the rows and the selection change
     * only after the server accepts the delete.
     */
    private void del(String supplierId,final int position) {
        handleNet(Api.getApiCommonService().delSupplier(PhoneUtils.getMachineId(),supplierId), new NetCallBack<Object>(mActivity) {
            @Override
            public void doSuccess(Object vo) {
                toastSuccess("删除成功");
                listAdapter.remove(position);
                initData(listAdapter.getData());
                // These branches keep the stored selection on the same supplier after removal.
                // Deleting the selected row resets it to 0. Deleting an earlier row shifts it down
                // by one, and deleting a later row leaves it unchanged. For example, with 3
                // selected: deleting 1 gives 2, deleting 3 gives 0, and deleting 5 keeps 3.
                if(position==UserModel.getSupplierPosition()){
                    UserModel.setSupplierPosition(0);
                }else if(position<UserModel.getSupplierPosition()){
                    UserModel.setSupplierPosition(UserModel.getSupplierPosition()-1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 1000:
                    initPage();
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.iv_find,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_find:
                // Started for a result with code 1000, so a join in FindSupplierAct triggers the
                // reload in onActivityResult. The add screen is started without a request code, so
                // no reload follows it.
                startActivityForResult(new Intent(this,FindSupplierAct.class),1000);
                break;
            case R.id.tv_add:
                startActivity(new Intent(this,AddSupplierAct.class));
                break;
        }
    }


}
