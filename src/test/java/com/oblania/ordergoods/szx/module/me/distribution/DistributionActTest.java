/*
 * Checks the distribution screen's figures for the signed-in account and which sections its level
 * shows: head and card visible, member section hidden. The menu test finishes each opened screen
 * before the next tap. front() therefore always gives the screen started by the latest tap.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DistributionActTest extends MeTest {
    private DistributionAct open() throws Exception {
        signIn();
        return start(new Intent(app(), DistributionAct.class));
    }

    @Test
    public void showsFiguresAndTheSectionsOfItsLevel() throws Exception {
        DistributionAct a = open();
        assertEquals("1280.00", ((TextView) a.findViewById(R.id.tv_income)).getText().toString());
        assertEquals("560.00", ((TextView) a.findViewById(R.id.tv_draw_cash)).getText().toString());
        // Of the figures checked, only member profit carries the currency sign.
        assertEquals("¥420.00", ((TextView) a.findViewById(R.id.tv_member_profit)).getText().toString());
        assertEquals("4", ((TextView) a.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_head).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_my_member).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_card).getVisibility());
    }

    @Test
    public void menuOpensWithdrawRecordsCardsAndMembers() throws Exception {
        DistributionAct a = open();
        click(a, R.id.tv_withdraw);
        assertTrue(front() instanceof WithdrawAct);
        // Finishing the opened screen makes front() name only whatever the next click starts.
        front().finish();
        click(a, R.id.ll_draw_cash_order);
        assertTrue(front() instanceof WithdrawOrderAct);
        front().finish();
        click(a, R.id.ll_card);
        assertTrue(front() instanceof BandCardAct);
        front().finish();
        click(a, R.id.ll_member);
        assertTrue(front() instanceof MemberAct);
    }
}
