/*
 * Drives the quick order screen against the test server: the type helper signs in, opens the
 * screen, taps the first goods row and presses keypad keys in its dialog, and the tests then read
 * the cart from server.Server.state() or the money label. Other tests check that settling is
 * refused below the minimum amount, that the class and collect tabs still work after the screen's
 * first class request failed, and that the collect, class and search tabs filter the goods list.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchAct;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuickOrderActTest extends AppTest {
    /** Opens the quick order screen (often bought: the water) and types the keys into its first row's keypad. */
    private QuickOrderAct type(int... keys) throws Exception {
        signIn();
        QuickOrderAct act = start(new Intent(app(), QuickOrderAct.class));
        // Row 0 must be this water for the keypad to open on it, since the tap below goes by
        // adapter position.
        assertTrue(texts(act.findViewById(R.id.list_view)).contains("农夫山泉饮用天然水550ml"));
        ((RecyclerView) act.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int key : keys) { // the keys ignore a second tap until the looper has run
            ShadowDialog.getLatestDialog().findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
        settle();
        return act;
    }

    @Test
    public void keypadAmountGoesToCartAndSettleOpensSubmit() throws Exception {
        // The keys spell 2+20: the cart row keeps that text as FQtyMemo and its sum, 22, as qty,
        // and 22 units giving ¥33.00 means ¥1.50 each.
        QuickOrderAct act = type(R.id.tv_2, R.id.tv_add, R.id.tv_2, R.id.tv_0, R.id.tv_complete);
        JsonObject row = server.Server.state().getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals("22", row.get("qty").getAsString());
        assertEquals("2+20", row.get("FQtyMemo").getAsString());
        assertEquals("¥33.00", ((TextView) act.findViewById(R.id.tv_money)).getText().toString());
        click(act, R.id.tv_settle);
        assertTrue(front() instanceof OrderSubmitAct);
    }

    @Test
    public void belowTheMinimumAmountSettleIsRefused() throws Exception {
        QuickOrderAct act = type(R.id.tv_1, R.id.tv_0, R.id.tv_complete); // 15.00 of 20.00
        click(act, R.id.tv_settle);
        // Ten units make 15.00 against a 20.00 minimum, so 5.00 is missing; stripping .00 lets the
        // check hold whether the toast shows 5 or 5.00.
        assertEquals("再买5元起送", ShadowToast.getTextOfLatestToast().replace(".00", ""));
        assertTrue(front() instanceof QuickOrderAct);
    }

    @Test
    public void tabsStillWorkWhenTheClassLevelRequestFailed() throws Exception {
        signIn();
        String url = Api.localUrl;
        Api.localUrl = "http://127.0.0.1:1/"; // nothing listens there
        Api.iApiService = null;
        QuickOrderAct act = start(new Intent(app(), QuickOrderAct.class));
        // Restored right after the screen starts, so only its first requests hit the dead address
        // and the tab taps below reach the test server again.
        Api.localUrl = url;
        Api.iApiService = null;
        click(act, R.id.fl_class);
        click(act, R.id.fl_collect);
        String shown = texts(act.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("奥利奥原味夹心饼干97g") && !shown.contains("乐事"));
    }

    @Test
    public void collectClassAndSearchTabsFilterTheGoods() throws Exception {
        signIn();
        QuickOrderAct act = start(new Intent(app(), QuickOrderAct.class));
        click(act, R.id.fl_collect);
        String shown = texts(act.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("农夫山泉饮用天然水550ml") && shown.contains("奥利奥原味夹心饼干97g") && !shown.contains("乐事"));
        click(act, R.id.fl_class);
        RecyclerView classes = OrderSubmitActTest.all(shadowOf(app()).getLatestPopupWindow().getContentView(), RecyclerView.class).get(0);
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_key).performClick(); // 零食
        settle();
        shown = texts(act.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("乐事原味薯片40g") && shown.contains("奥利奥原味夹心饼干97g") && !shown.contains("农夫"));
        click(act, R.id.tv_search);
        front().finish();
        // The search screen is closed, and its RESULT_OK with the keyword in the value extra is
        // delivered to the quick order screen by hand.
        shadowOf(act).receiveResult(new Intent(act, GoodsSearchAct.class), Activity.RESULT_OK, new Intent().putExtra("value", "薯片"));
        settle();
        shown = texts(act.findViewById(R.id.list_view));
        assertTrue(shown, shown.contains("乐事原味薯片40g") && !shown.contains("奥利奥"));
    }
}
