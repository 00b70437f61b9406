/*
 * Renders the withdrawal history from the server's withdrawals store: the running total, each
 * row's amount, status text and number, and which of a row's progress or status sections is
 * visible. Status 2 shows the progress section, status 3 the status section.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawOrderActTest extends MeTest {
    @Test
    public void listsWithdrawalsWithTotalAndProgress() throws Exception {
        signIn();
        WithdrawOrderAct a = start(new Intent(app(), WithdrawOrderAct.class));
        assertTrue(texts(a.getWindow().getDecorView()).contains("累计提现：¥200.00"));
        String row = texts(row(a, 0));
        assertTrue(row, row.contains("200.00") && row.contains("处理中") && row.contains("TX999"));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_progress).getVisibility());
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.cb_2)).isChecked());
    }

    @Test
    public void aRowRedrawnFromDoneToInProgressShowsTheProgress() throws Exception {
        signIn();
        // Row 0 is set to status 3 before the screen opens so the first bind shows the status
        // section; setting 2 and reloading then rebinds the same row view, checking that progress
        // is turned back on and status hidden rather than kept from the earlier bind.
        db("withdrawals").get(0).getAsJsonObject().addProperty("FStatus", 3);
        WithdrawOrderAct a = start(new Intent(app(), WithdrawOrderAct.class));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_status).getVisibility());
        db("withdrawals").get(0).getAsJsonObject().addProperty("FStatus", 2);
        a.initPage(); // as pulling the list down does
        settle();
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_progress).getVisibility());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.ll_status).getVisibility());
    }
}
