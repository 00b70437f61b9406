/*
 * Shows the logistics trace of one order: a status list, a driver card with a call action, and a
 * driving route drawn on an AMap map. initPage fetches the trace for orderId and fills the list
 * and driver views. When at least two logistics points exist, it starts an asynchronous
 * drive-route search. The search result arrives in the listener set by initMap, which creates the
 * map on first use, draws the route and shows the remaining distance and time. onCreate calls
 * initMap before initPage because the success callback uses routeSearch.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.order.view.AMapUtil;
import com.oblania.ordergoods.szx.module.me.order.view.DrivingRouteOverlay;
import com.oblania.ordergoods.szx.module.me.order.vo.OrderVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.szx.common.component.PLog;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.PhoneUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.ui.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderTraceAct extends ListAct<BaseAdapter<ValueStrVo>> {

    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_driver_portrait)
    CircleImageView ivDriverPortrait;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Stays null until the first drive-route callback creates the map; the lifecycle methods check
     * it before touching mvMap.
     */
    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * Read from the "orderId" extra; 0 when the extra is missing.
     */
    private int orderId;
    /**
     * Camera target that the route callback moves to after drawing.
     */
    private LatLng startLatLon;
    /**
     * Set on a successful load; the phone click handler and the route callback read the driver
     * phone and loading time from it.
     */
    private OrderVo.Trace trace;

    /**
     * Opens this screen for the given order id, passed as the "orderId" extra.
     */
    public static void action(int orderId, Context mContext) {
        Intent intent = new Intent(mContext, OrderTraceAct.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    @Override
    protected BaseAdapter<ValueStrVo> initAdapter() {
        return new BaseAdapter<ValueStrVo>(R.layout.item_order_trace) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
                // Shows value1, value3 and value2 in tv_1, tv_2 and tv_3 respectively.
                helper
                        .setText(R.id.tv_1, item.getFValue1())
                        .setText(R.id.tv_2, item.getFValue3())
                        .setText(R.id.tv_3, item.getFValue2());
                // setVisible keeps layout space; v_1 is hidden on the first row and v_2 on the
                // last, so a one-row list hides both.
                helper.setVisible(R.id.v_1, helper.getAdapterPosition() != 0);
                helper.setVisible(R.id.v_2, helper.getAdapterPosition() != getData().size() - 1);
            }
        };
    }

    @Override
    protected void initPage() {
        // The load layout passed to NetCallBack covers the request; doSuccess receives the parsed
        // trace.
        handleNet(Api.getApiService().orderTrace(orderId), new NetCallBack<OrderVo.Trace>(loadLayout) {
            @Override
            public void doSuccess(OrderVo.Trace vo) {
                trace = vo;
                initData(vo.getFOrderStatusList());
                tvDriverName.setText(vo.getFDriverName());
                TextViewUtils.setText(tvDriverPhone, vo.getFDriverPhone());
                ImgLoad.loadImg(vo.getFDriverIcon(), ivDriverPortrait, R.mipmap.ic_me_portrait);
                List<OrderVo.TraceItem> list = vo.getFLogisticsInfoList();
                // A route needs two or more points; with zero or one point the head block is
                // hidden and no search is made.
                if (list.size() > 1) {
                    llHead.setVisibility(View.VISIBLE);

                    // Start and end default to the first and last points, then the status codes
                    // override them: 0 sets the start, 1 adds a waypoint, 2 sets the end, and
                    // later entries win. For statuses [0,1,1,2], that gives the first point as
                    // start, two waypoints, and the last point as end.
                    LatLonPoint startLatLonPoint = new LatLonPoint(list.get(0).getFGpsX(), list.get(0).getFGpsY());
                    LatLonPoint endLatLonPoint = new LatLonPoint(list.get(list.size() - 1).getFGpsX(), list.get(list.size() - 1).getFGpsY());
                    List<LatLonPoint> passedByPoints = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        OrderVo.TraceItem traceItem = list.get(i);
                        switch (traceItem.getFStatus()) {
                            case 0:
                                startLatLonPoint = new LatLonPoint(traceItem.getFGpsX(), traceItem.getFGpsY());
                                break;
                            case 1:
                                passedByPoints.add(new LatLonPoint(traceItem.getFGpsX(), traceItem.getFGpsY()));
                                break;
                            case 2:
                                endLatLonPoint = new LatLonPoint(traceItem.getFGpsX(), traceItem.getFGpsY());
                                break;
                        }
                    }
                    // The start point is kept as a LatLng for the camera move after drawing.
                    startLatLon = new LatLng(startLatLonPoint.getLatitude(), startLatLonPoint.getLongitude());
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLonPoint, endLatLonPoint);
                    // Passes the collected waypoints, with no avoid polygons.
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, "");
                    // Returns at once; the result arrives in onDriveRouteSearched.
                    routeSearch.calculateDriveRouteAsyn(query);
                } else {
                    llHead.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_trace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("orderId", 0);
        setTitle("物流信息");
        // Must run before initPage so routeSearch exists when the trace response starts a search.
        initMap(savedInstanceState);
        initPage();
    }

    // The map view follows the screen's lifecycle once the first route result has created it.
    @Override
    protected void onResume() {
        super.onResume();
        if (aMap != null) mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aMap != null) mvMap.onPause();
    }

    // Before super, which unbinds the views.
    @Override
    protected void onDestroy() {
        if (aMap != null) mvMap.onDestroy();
        super.onDestroy();
    }

    private void initMap(Bundle savedInstanceState) {
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                // The map is created on the first result, using the state bundle given to
                // onCreate.
                if (aMap == null) {
                    mvMap.onCreate(savedInstanceState);
                    aMap = mvMap.getMap();
                    aMap.getUiSettings().setZoomControlsEnabled(false);
                }
                // Removes the overlays from an earlier result before drawing again.
                aMap.clear();
                // Only code 1000 draws a route; any other code is just logged.
                if (code == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            DrivePath drivePath = result.getPaths().get(0);
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    mActivity, aMap, drivePath,
                                    result.getStartPos(),
                                    result.getTargetPos(), result.getDriveQuery().getPassedByPoints());
                            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                            // The overlay is cleared before being added, then the camera fits the
                            // route.
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();
                            // The loading time is multiplied by 60 and added to the route
                            // duration. For example, 1200 plus a loading time of 10 gives 1800
                            // before formatting.
                            int dis = (int) drivePath.getDistance();
                            int dur = (int) drivePath.getDuration();
                            dur += trace.getFLoadingUseTime() * 60;
                            tvDes.setText(String.format("距离目的地还有%s，预计用时%s", AMapUtil.getFriendlyLength(dis), AMapUtil.getFriendlyTime(dur)));
                        } else if (result != null && result.getPaths() == null) {
                            PLog.e(code + "");
                        }
                    } else {
                        PLog.e(code + "");
                    }
                    // Runs after zoomToSpan, so the final view is centred on the start point at
                    // zoom 15, even when no path was drawn.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLon, 15F));
                } else {
                    PLog.e(code + "");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    @OnClick({
            R.id.iv_driver_phone, R.id.tv_driver_phone,
            R.id.iv_show
    })
    @Override
    public void onViewClicked(View view) {
        // The phone text and the phone icon both dial the driver's number from the loaded trace.
        switch (view.getId()) {
            case R.id.tv_driver_phone:
            case R.id.iv_driver_phone:
                PhoneUtils.call(trace.getFDriverPhone(), mActivity);
                break;
            case R.id.iv_show:
                // Toggles the icon's selected state; selected hides the status list and unselected
                // shows it.
                ivShow.setSelected(!ivShow.isSelected());
                listView.setVisibility(ivShow.isSelected() ? View.GONE : View.VISIBLE);
                break;
        }
    }

}
