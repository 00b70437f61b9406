package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderSubmitActTest extends AppTest {
    /** Puts 20 bottles of water (30.00) into the cart and opens the submit screen as the cart does. */
    private OrderSubmitAct open() throws Exception {
        signIn();
        Api.getApiService().addCart(0, 1, "", "", 1, 1, "20", 2, 1.5, "", 0, 0, 1, 0, "").blockingFirst();
        OrderSubmitAct.action("¥30.00", "30.00", "[]", "[]", 1, "0", "", new ArrayList<>(), app());
        return (OrderSubmitAct) settle();
    }

    @Test
    public void submitWithBalancePaysLaterEmptiesCartAndAddsOrder() throws Exception {
        OrderSubmitAct act = open();
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("浙江省杭州市西湖区文三路100号") && shown.contains("送货上门"));
        click(act, R.id.cl_balance);
        click(act, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_none).performClick();
        settle();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(settle() instanceof MainAct);
        assertEquals(0, server.Server.state().getAsJsonArray("cart").size());
        JsonObject order = server.Server.state().getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals("30.00", order.get("FBalPayMent").getAsString());
        assertEquals("张三", order.get("FDeliveryName").getAsString());
    }
}
