/*
 * Reuses the order-record list screen for orders awaiting review. It reports page type 4, loads
 * its rows from listOrderAssess in place of the base request, passes them to initData, and sets
 * its own title after the base setup.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.os.Bundle;

import com.oblania.ordergoods.szx.module.me.order.vo.OrderRecordVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

import java.util.List;

public class OrderAssessAct extends OrderBackupAct {

    @Override
    protected int getPageType() {
        return 4;
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().listOrderAssess(), new NetCallBack<List<OrderRecordVo>>(loadLayout) {
            @Override
            public void doSuccess(List<OrderRecordVo> vo) {
                initData(vo);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("待评价订单");
    }
}
