/*
 * Shows a two-column grid of suppliers fetched from listTestSupplier, each tile with an image and
 * a name. Tapping a tile opens that supplier directly. A tile with a non-empty FYdhID produces a
 * SupplierVo and a UserVo built from the same row. The supplier is appended to the shared
 * UserModel list and selected, the user is stored, and MainAct opens before this screen closes.
 * initPage runs once from onCreate, after the click listener is attached, so the list is never
 * shown without it.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.supplier.vo.SupplierTestVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.szx.common.component.img.ImgLoad;

import java.util.List;

public class ExperienceAct extends ListAct<BaseAdapter<SupplierTestVo>> {

    @Override
    protected BaseAdapter<SupplierTestVo> initAdapter() {
        // Each tile binds the row's image URL and name. A padding item added in initPage is bound
        // the same way, using its unset fields.
        return new BaseAdapter<SupplierTestVo>(R.layout.item_img_text_h) {
            @Override
            protected void convert(BaseViewHolder helper, SupplierTestVo item) {
                ImageView iv_img=helper.getView(R.id.iv_img);
                TextView tv_text=helper.getView(R.id.tv_text);
                ImgLoad.loadImg(item.getFImageUrl(),iv_img);
                tv_text.setText(item.getFName());
            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_experience;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择行业");
        listView.setBackgroundResource(R.color.white);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SupplierTestVo vo= (SupplierTestVo) adapter.getItem(position);
                // Rows whose FYdhID is null or empty are ignored: nothing is stored and no screen
                // opens.
                if(!TextUtils.isEmpty(vo.getFYdhID())){
                    SupplierVo supplier=new SupplierVo();
                    supplier.setSupplierId(vo.getFYdhID());
                    supplier.setServiceUrl(vo.getFServerUrl());
                    supplier.setFName(vo.getFName());
                    supplier.setFPhone(vo.getFPhone());
                    // This is the same append-and-select step the add screen uses, where the new
                    // entry's index is size()-1.
                    UserModel.getSuppliers().add(supplier);
                    UserModel.setSupplierPosition(UserModel.getSuppliers().size()-1);

                    // The user record takes its server URL and supplier ID from the same row as
                    // the supplier entry, so both point at one server. The row's organisation ID
                    // and name become the user's id and userName.
                    UserVo userVo=new UserVo();
                    userVo.setServiceUrl(vo.getFServerUrl());
                    userVo.setId(vo.getFOrgaID());
                    userVo.setUserName(vo.getFOrgaName());
                    userVo.setSupplierId(vo.getFYdhID());
                    userVo.setIsTempUser(vo.getFTempUser());
                    userVo.setFGroupType(vo.getFGroupType());
                    userVo.setFLogoImageUrl(vo.getFLogoImageUrl());
                    userVo.setFXcxProgID(vo.getFXcxProgID());
                    UserModel.setUser(userVo);
                    // finish() after MainAct.action removes this picker from the back stack, so
                    // going back from the main screen does not return here.
                    MainAct.action(mActivity);
                    finish();
                }
            }
        });
        initPage();
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiCommonService().listTestSupplier(), new NetCallBack<List<SupplierTestVo>>(this) {
            @Override
            public void doSuccess(List<SupplierTestVo> vo) {
                // pad to an even count so the two-column grid stays filled
                if(vo.size() % 2!=0){
                    vo.add(new SupplierTestVo());
                }
                // For example, 5 rows become 6, filling three rows of two, while an even count
                // such as 4 is passed on unchanged.
                initData(vo);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The span count of 2 is what the odd-count padding in initPage is matched to.
        return new GridLayoutManager(this,2);
    }

}
