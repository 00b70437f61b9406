/*
 * Lists suppliers that match trade, region and keyword filters, with device coordinates when
 * known, and lets the user join one. The first load starts after a location lookup. Later loads
 * come from the search bar. The bar is set up only after the trade list and then the province list
 * have loaded, one request after the other. Every load reads the current filter fields and
 * coordinates and replaces the list. Joining a row adds that supplier by name and makes it current
 * in UserModel. The screen then finishes with RESULT_OK so the caller can refresh. A mask view
 * covers the list while a search popup is open.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.bean.MapModel;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.supplier.adapter.SupplierFindAdapter;
import com.oblania.ordergoods.szx.module.supplier.view.SupplierSearchBar;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.ValueVo;
import com.oblania.ordergoods.utils.LocationManager;
import com.szx.common.utils.PhoneUtils;

import java.util.List;

public class FindSupplierAct extends ListAct<SupplierFindAdapter> {

    @BindView(R.id.ssb_header)
    SupplierSearchBar ssbHeader;
    @BindView(R.id.v_mask)
    View vMask;

    /**
     * The coordinates stay null until the location callback sets them. After a failed lookup they
     * stay null for every later request.
     */
    private String latitude;
    private String longitude;
    /**
     * The filter values start empty and are sent as empty strings until the search bar's callbacks
     * replace them.
     */
    private String trade="";
    private String province="";
    private String city="";
    private String address="";
    private String scope="";
    private String name="";


    @Override
    protected SupplierFindAdapter initAdapter() {
        return new SupplierFindAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_supplier_find;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发现供应商");
        listView.setBackgroundResource(R.color.white);

        // The first list load waits for the location. If location fails, the list loads with the
        // coordinates still null.
        new LocationManager(this).location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocationFailure() {
                Log.e("onLocationFailure","onLocationFailure");
                initPage();
            }

            @Override
            public void onLocation(MapModel zone) {
                // Both coordinates are set before initPage, so the first request carries them.
                longitude=zone.getLongitude();
                latitude=zone.getLatitude();
                initPage();
            }
        });
        vMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mask closes the search bar's popups. The hide() callback then hides
                // the mask.
                ssbHeader.hideAll();
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_join:
                        // The join request sends the row's FName, not an ID. It is the same call
                        // AddSupplierAct makes with typed text.
                        handleNet(Api.getApiCommonService().addSupplier(PhoneUtils.getMachineId(),listAdapter.getData().get(position).getFName()), new NetCallBack<SupplierVo>(mActivity) {
                            @Override
                            public void doSuccess(SupplierVo vo) {
                                // The returned supplier is appended and made current at index
                                // size()-1. RESULT_OK then lets SupplierAct's handler for request
                                // code 1000 reload its list.
                                UserModel.getSuppliers().add(vo);
                                UserModel.setSupplierPosition(UserModel.getSuppliers().size()-1);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                        break;
                }
            }
        });

        // The province request starts only inside the trade callback, and ssbHeader.init runs only
        // inside the province callback. So the bar is initialised only after both lists have
        // arrived. Until then, the list from the location step shows with empty filters.
        handleNet(Api.getApiCommonService().listSupplierTrade(), new NetCallBack<List<ValueVo>>() {
            @Override
            public void doSuccess(List<ValueVo> trades) {
                handleNet(Api.getApiCommonService().listProvince(), new NetCallBack<List<ValueVo>>() {
                    @Override
                    public void doSuccess(List<ValueVo> provinces) {
                        ssbHeader.init(trades,provinces, new SupplierSearchBar.Listener() {
                            @Override
                            public void selectTrade(String text, String value) {
                                // selectTrade stores the option's value, not its display text, as
                                // the trade filter.
                                trade=value;
                                initPage();
                            }

                            @Override
                            public void query(String key) {
                                trade=key;
                                initPage();
                            }

                            @Override
                            public void hide() {
                                vMask.setVisibility(View.GONE);
                            }

                            @Override
                            public void query(String province, String city, String scope, String address, String name) {
                                FindSupplierAct.this.province=province;
                                FindSupplierAct.this.city=city;
                                // For scope, address and name, the "全部" option becomes an empty
                                // string, so that choice sends no filter for the field. Province
                                // and city are stored as given. For example, scope "全部" with name
                                // "abc" sends scope "" and name "abc".
                                FindSupplierAct.this.scope="全部".equals(scope)?"":scope;
                                FindSupplierAct.this.address="全部".equals(address)?"":address;
                                FindSupplierAct.this.name="全部".equals(name)?"":name;
                                initPage();
                            }

                            @Override
                            public void show(PopupWindow popupWindow) {
                                // The popup passed in is not used; only the mask's visibility
                                // changes, matching the GONE set in hide().
                                vMask.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            }
        });


    }

    @Override
    protected void initPage() {
        // Each call sends all filter fields plus the coordinates and replaces the rows through
        // initData, so the most recent filter change decides what is shown. The callback is bound
        // to loadLayout rather than to the activity.
        handleNet(Api.getApiCommonService().listSupplierFind(PhoneUtils.getMachineId(),trade,province,city,address,scope,name,longitude,latitude), new NetCallBack<List<SupplierVo>>(loadLayout) {
            @Override
            public void doSuccess(List<SupplierVo> vo) {
                initData(vo);
            }
        });
    }
}
