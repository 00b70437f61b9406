/*
 * Checks the logistics screen for order 7 once it is prepared: the timeline's first entry, the
 * driver's name and a distance estimate, dialling the driver, and the list toggle.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTraceActTest extends MeTest {
    private OrderTraceAct open() throws Exception {
        signIn();
        openOrder(7);
        return start(new Intent(app(), OrderTraceAct.class).putExtra("orderId", 7));
    }

    @Test
    public void showsTimelineDriverAndRouteEstimate() throws Exception {
        OrderTraceAct a = open();
        assertEquals("物流信息", a.getTitle().toString());
        assertTrue(texts(list(a)).contains("已下单\n订单号 DH202404010007"));
        assertEquals("王师傅", ((TextView) a.findViewById(R.id.tv_driver_name)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_des)).getText().toString().startsWith("距离目的地还有"));
    }

    @Test
    public void driverPhoneDialsAndShowToggleHidesTheList() throws Exception {
        OrderTraceAct a = open();
        a.findViewById(R.id.tv_driver_phone).performClick();
        // The phone click starts a dial intent recorded on the application and read back with its
        // tel URI; settle() then runs pending work before the toggle clicks.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals("tel:13900139000", call.getData().toString());
        settle();
        // iv_show flips the list each click: GONE after the first, VISIBLE again after the second.
        click(a, R.id.iv_show);
        assertEquals(View.GONE, list(a).getVisibility());
        click(a, R.id.iv_show);
        assertEquals(View.VISIBLE, list(a).getVisibility());
    }
}
