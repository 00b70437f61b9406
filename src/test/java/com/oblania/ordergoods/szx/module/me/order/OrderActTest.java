/*
 * Runs the order list tabs against the local server after openOrder(7) prepares an order for the
 * first tab. open(type) chooses the tab through OrderAct.getIntent: 1 shows one order with cancel
 * but no buy-again, 4 is an empty tab. Cases cover row buttons per tab, cancel with a reason and
 * confirmation, buy again, edit, copying the bill number and opening trace and details.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;
import com.oblania.ordergoods.szx.module.order.OrderDetailsAct;
import com.szx.ui.LoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderActTest extends MeTest {
    private OrderAct open(int type) throws Exception {
        signIn();
        openOrder(7);
        return start(OrderAct.getIntent(type, app()));
    }

    @Test
    public void listsTheOrdersOfItsTab() throws Exception {
        OrderAct a = open(1);
        assertEquals("待收货", a.getTitle().toString());
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertTrue(texts(list(a)).contains("DH202404010007"));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.tv_buy).getVisibility());
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyState() throws Exception {
        OrderAct a = open(4);
        assertEquals("已取消", a.getTitle().toString());
        // The empty tab is checked through the load layout's status code rather than the adapter
        // count.
        assertEquals(5, ((LoadLayout) a.findViewById(R.id.load_layout)).getCurrentStatus());
    }

    @Test
    public void cancelAsksAReasonThenConfirmation() throws Exception {
        OrderAct a = open(1);
        // Cancel opens two dialogs in turn, the reason dialog and then, from its complete button,
        // a yes/no confirmation; each is read as the latest dialog at the moment it is shown.
        clickIn(a, 0, R.id.tv_cancel);
        Dialog memo = ShadowDialog.getLatestDialog();
        ((EditText) memo.findViewById(R.id.et_user_memo)).setText("买错了");
        memo.findViewById(R.id.tv_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        // order(1) ends in state 4 with the typed reason, the screen sets RESULT_OK for its
        // caller, and the row drops out of the tab.
        assertEquals(4, order(1).get("state").getAsInt());
        assertEquals("买错了", order(1).get("reason").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void buyAgainPutsTheGoodsBackInTheCart() throws Exception {
        OrderAct a = open(2);
        clickIn(a, 0, R.id.tv_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        // One cart line is added while the source order keeps state 2.
        assertEquals(1, db("cart").size());
        assertEquals(2, order(0).get("state").getAsInt());
    }

    @Test
    public void editTakesTheOrderBackToTheCart() throws Exception {
        OrderAct a = open(1);
        // Edit needs only one confirmation, yet leaves the order in state 4 and its goods in the
        // cart, like cancel plus buy-again.
        clickIn(a, 0, R.id.tv_edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals(4, order(1).get("state").getAsInt());
        assertEquals(1, db("cart").size());
    }

    @Test
    public void rowOpensDetailsLogisticsOpensTraceAndBillNoIsCopied() throws Exception {
        OrderAct a = open(1);
        // Clicking the bill number copies it and confirms with a toast.
        clickIn(a, 0, R.id.tv_bill_no);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        clickIn(a, 0, R.id.tv_logistics);
        assertTrue(front() instanceof OrderTraceAct);
        // Trace is closed first so that the details screen opened by the row click is the one in
        // front.
        front().finish();
        row(a, 0).performClick();
        // The details screen is only in front after settle(), whose returned activity is checked.
        assertTrue(settle() instanceof OrderDetailsAct);
    }
}
