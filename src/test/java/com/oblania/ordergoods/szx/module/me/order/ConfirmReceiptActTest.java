/*
 * Covers receipt confirmation: reached from the review list's delivery button, the confirm button
 * stays disabled until the select-all box is ticked, and confirming stores the memo and moves the
 * order to state 2. An order the server will not confirm gets its refusal as a toast and the
 * screen stays open.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.content.Intent;
import android.widget.EditText;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConfirmReceiptActTest extends MeTest {
    @Test
    public void confirmsOnlyAfterAllGoodsAreTickedAndKeepsTheMemo() throws Exception {
        signIn();
        openOrder(7);
        OrderAssessAct list = start(new Intent(app(), OrderAssessAct.class));
        // The second row is scrolled into view and settled first so its view holder exists before
        // the button inside it is clicked.
        list(list).scrollToPosition(1);
        settle();
        clickIn(list, 1, R.id.btn_delivery_confirm);
        ConfirmReceiptAct a = (ConfirmReceiptAct) front();
        assertTrue(texts(a.getWindow().getDecorView()).contains("农夫山泉饮用天然水550ml"));
        assertFalse(a.findViewById(R.id.tv_confirm).isEnabled());
        click(a, R.id.cb_all);
        ((EditText) a.findViewById(R.id.et_memo)).setText("外箱破损一件");
        click(a, R.id.tv_confirm);
        // order(1) is read from the server store after the click, so state 2 and the memo show
        // what the confirm request carried.
        assertEquals(2, order(1).get("state").getAsInt());
        assertEquals("外箱破损一件", order(1).get("FconfirmMemo").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aReceivedOrderIsRefusedWithTheServersMessage() throws Exception {
        signIn();
        // Order 1 is opened directly by its value extra; confirming it is refused by the server.
        ConfirmReceiptAct a = start(new Intent(app(), ConfirmReceiptAct.class).putExtra("value", 1));
        click(a, R.id.cb_all);
        click(a, R.id.tv_confirm);
        assertEquals("该订单不能确认收货", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
