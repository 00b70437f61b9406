/*
 * Fetches the delivery style for the user's location and caches the result in a static field. It
 * requests location permission, locates the device when permission is granted, and asks the server
 * for the delivery style with those coordinates. When permission is denied or locating fails, it
 * asks with "0","0" and attaches an empty MapModel instead. Each success path stores the result
 * before calling back the caller.
 */
package com.oblania.ordergoods.szx.module.delivery;

import android.Manifest;
import android.app.Activity;

import com.oblania.ordergoods.bean.MapModel;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.module.delivery.vo.DeliveryVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.utils.LocationManager;
import com.szx.ui.manager.ToastManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class DeliveryModel {

    private static DeliveryVo deliveryVo;

    /**
     * Returns the last fetched delivery style, or null until a fetch has succeeded.
     */
    public static DeliveryVo getDeliveryVo() {
        return deliveryVo;
    }

    public static void getDeliveryVo(Activity activity, final NetCallBack<DeliveryVo> netCallBack) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits one Boolean that is true only when both location permissions are
        // granted.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            new LocationManager(activity).location(new LocationManager.MyLocationListener() {
                                @Override
                                public void onLocation(final MapModel zone) {
                                    Helper.handleNet(Api.getApiService().getDeliverStyle(zone.getLatitude(), zone.getLongitude()), new NetCallBack<DeliveryVo>() {
                                        @Override
                                        public void doSuccess(DeliveryVo vo) {
                                            // The located zone is attached to the result, so later
                                            // readers of the cached value also get the
                                            // coordinates.
                                            vo.setMapModel(zone);
                                            DeliveryModel.deliveryVo = vo;
                                            netCallBack.doSuccess(vo);
                                        }
                                    });
                                }

                                @Override
                                public void onLocationFailure() {
                                    // When locating fails, the request falls back to coordinates
                                    // "0","0" and the result carries an empty MapModel, the same
                                    // as with a denied permission.
                                    Helper.handleNet(Api.getApiService().getDeliverStyle("0", "0"), new NetCallBack<DeliveryVo>() {
                                        @Override
                                        public void doSuccess(DeliveryVo vo) {
                                            vo.setMapModel(new MapModel());
                                            DeliveryModel.deliveryVo = vo;
                                            netCallBack.doSuccess(vo);
                                        }
                                    });
                                }
                            });
                        } else {
                            Helper.handleNet(Api.getApiService().getDeliverStyle("0", "0"), new NetCallBack<DeliveryVo>() {
                                @Override
                                public void doSuccess(DeliveryVo vo) {
                                    vo.setMapModel(new MapModel());
                                    DeliveryModel.deliveryVo = vo;
                                    netCallBack.doSuccess(vo);
                                }
                            });
                            // The toast is shown alongside the fallback request, so the caller
                            // still receives a delivery style without location.
                            ToastManager.show("请打开定位权限");
                        }
                    }
                });


    }
}
