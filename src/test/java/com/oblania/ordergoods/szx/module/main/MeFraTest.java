/*
 * Opens the main screen and switches to the 我 tab through MainTest.tab, then checks the header
 * figures and where each tab-layout row leads. A screen started by a tap is found in one of two
 * ways. settle() or front() return the activity now in front. The helper opened reads the next
 * started intent from the application's shadow without running that activity.
 */
package com.oblania.ordergoods.szx.module.main;

import android.content.Intent;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.bill.BillRecordAct;
import com.oblania.ordergoods.szx.module.me.bill.GoodsRecordAct;
import com.oblania.ordergoods.szx.module.me.bill.SettlementAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAssessAct;
import com.oblania.ordergoods.szx.module.me.service.CollectAct;
import com.oblania.ordergoods.szx.module.me.setting.SettingAct;
import com.szx.ui.tablayout.CustCommonTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFraTest extends MainTest {
    /**
     * Set by openMe, which each test calls first.
     */
    private MeFra me;

    private MeFra openMe() throws Exception {
        openMain();
        return me = tab("我");
    }

    /** Taps a tab of a row and returns the screen it opened, then goes back. */
    private Class<?> opened(CustCommonTabLayout row, int tab) throws Exception {
        row.getTitleView(tab).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // starts since the previous read. It is null if the tap started nothing.
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Loading the class from the component name lets tests compare the result with a class
        // literal.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void headerShowsTheAccountAndOpensItsPages() throws Exception {
        openMe();
        String shown = texts(me.getView());
        // The shown text is the assertion message, so a failed match prints the whole header.
        assertTrue(shown, shown.contains("张三") && shown.contains("500.00") && shown.contains("5.00") && shown.contains("1000"));
        me.getView().findViewById(R.id.ll_balance).performClick();
        assertTrue(settle() instanceof BillRecordAct);
        me.getView().findViewById(R.id.tv_name).performClick();
        assertTrue(settle() instanceof SettingAct);
    }

    @Test
    public void orderRowOpensOrdersByState() throws Exception {
        openMe();
        // Title 3 of the order row opens the order list for one state. The new activity's title
        // shows that state.
        me.tlOrder.getTitleView(3).performClick();
        assertEquals("已取消", settle().getTitle().toString());
        assertTrue(front() instanceof OrderAct);
        // Title 2 of the same row goes to the assessment screen instead, which opened checks
        // without running it.
        assertEquals(OrderAssessAct.class, opened(me.tlOrder, 2));
    }

    @Test
    public void accountRowOpensRecordsAndPayment() throws Exception {
        openMe();
        assertEquals(GoodsRecordAct.class, opened(me.tlAccount, 0));
        assertEquals(BillRecordAct.class, opened(me.tlAccount, 2));
        assertEquals(SettlementAct.class, opened(me.tlAccount, 3));
    }

    @Test
    public void serviceRowsOpenTheirPagesAndCallTheShop() throws Exception {
        openMe();
        // These are the four labels of the first service row, in order. Index 3 is the one tapped
        // next.
        assertEquals("我要推广\n我的分销\n文档\n收藏夹\n", texts(me.tlService1));
        assertEquals(CollectAct.class, opened(me.tlService1, 3));
        // Title 2 of the second service row asks before dialling. Only after btn_yes does it start
        // an intent whose data is a tel: URI.
        me.tlService2.getTitleView(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals("tel:0571-88886666", shadowOf(app()).getNextStartedActivity().getDataString());
    }
}
