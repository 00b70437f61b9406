/*
 * Drives the order details screen against the local server: showing a seeded completed order, and
 * on freshly placed orders cancelling, editing back to the cart, buying again after receipt, and
 * returning from payment unpaid. Each changing case places its own order so its changes fall on a
 * new id rather than seeded order 1. order(id) reads the server state back to see what each action
 * stored.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsActTest extends AppTest {
    /** An open order of 20 bottles of water (30.00, unpaid), placed as the submit screen places it. */
    private int placeOrder() {
        // Adds one cart line with the same arguments open() in the submit tests uses, then submits
        // and parses the new order id from the response data; blockingFirst waits for each call so
        // the order exists before the screen opens.
        Api.getApiService().addCart(0, 1, "", "", 1, 1, "20", 2, 1.5, "", 0, 0, 1, 0, "").blockingFirst();
        return Integer.parseInt(Api.getApiService().submitOrder("", "[]", "[]", "a", null, "0", "0", "0", "0", "", "送货上门", "",
                "西湖区文三路1号", "13800138000", "张三", "0", 1, "0").blockingFirst().getData());
    }

    private OrderDetailsAct open(int orderId) throws Exception {
        // The screen is started from a bare set-up Activity with request code 1000, so the result
        // code it sets can be read afterwards.
        OrderDetailsAct.action(orderId, Robolectric.buildActivity(Activity.class).setup().get(), 1000);
        return (OrderDetailsAct) settle();
    }

    private static JsonObject order(int id) {
        // Linear scan of the orders array by FInterID, returning null when no order has that id.
        for (int i = 0; i < server.Server.state().getAsJsonArray("orders").size(); i++) {
            JsonObject o = server.Server.state().getAsJsonArray("orders").get(i).getAsJsonObject();
            if (o.get("FInterID").getAsInt() == id) return o;
        }
        return null;
    }

    @Test
    public void showsTheOrder() throws Exception {
        signIn();
        // Seeded order 1 shows its number, completed status, the product, the 68.00 total and the
        // full address.
        String shown = texts(open(1).getWindow().getDecorView());
        assertTrue(shown, shown.contains("№：DH202403010001") && shown.contains("状态：已完成") && shown.contains("农夫山泉饮用天然水550ml")
                && shown.contains("¥68.00") && shown.contains("浙江省杭州市西湖区文三路100号"));
    }

    @Test
    public void cancelSendsTheReasonAndCloses() throws Exception {
        signIn();
        int id = placeOrder();
        OrderDetailsAct act = open(id);
        // Cancel goes reason dialog, complete, then the yes confirmation; the order ends in state
        // 4 with the reason, and the screen finishes with RESULT_OK.
        click(act, R.id.fl_cancel_order);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_user_memo)).setText("买错了");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals(4, order(id).get("state").getAsInt());
        assertEquals("买错了", order(id).get("reason").getAsString());
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void editTakesTheOrderBackToTheCart() throws Exception {
        signIn();
        int id = placeOrder();
        click(open(id), R.id.fl_edit_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Edit goes straight to MainAct, leaves state 4, and restores the cart line with quantity
        // 20.
        assertTrue(settle() instanceof MainAct);
        assertEquals(4, order(id).get("state").getAsInt());
        assertEquals("20", server.Server.state().getAsJsonArray("cart").get(0).getAsJsonObject().get("qty").getAsString());
    }

    @Test
    public void buyAgainOfADeliveredUnpaidOrderFillsTheCart() throws Exception {
        signIn();
        int id = placeOrder();
        // confirmReceipt is called on the service directly so the order is received but still
        // unpaid, which is when fl_again_order shows; buying again leaves state 2 and refills
        // quantity 20.
        Api.getApiService().confirmReceipt(id, "").blockingFirst();
        OrderDetailsAct act = open(id);
        assertTrue(act.findViewById(R.id.fl_again_order).isShown());
        click(act, R.id.tv_again_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(settle() instanceof MainAct);
        assertEquals(2, order(id).get("state").getAsInt());
        assertEquals("20", server.Server.state().getAsJsonArray("cart").get(0).getAsJsonObject().get("qty").getAsString());
    }

    @Test
    public void unpaidPaymentLeavesOrderToPay() throws Exception {
        signIn();
        int id = placeOrder();
        OrderDetailsAct act = open(id);
        click(act, R.id.btn_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_unionPay).performClick();
        settle();
        screens.get(screens.size() - 1).pause().resume(); // back from the payment app, nothing paid
        settle();
        // Coming back unpaid keeps paid at 0, leaves the pay button shown and still sets
        // RESULT_OK.
        assertEquals(0, order(id).get("paid").getAsInt());
        assertTrue(act.findViewById(R.id.btn_pay).isShown());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }
}
