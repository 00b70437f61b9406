/*
 * Opens the settlement screen with a prepayment passed as text. Two unsettled bills are listed.
 * The tests check the totals, how row and select-all taps change the footer and pay button, that a
 * payment is stored with the chosen bills, and that a row's content opens bill details.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettlementActTest extends MeTest {
    private SettlementAct open() throws Exception {
        signIn();
        // The amountStr text is shown to two places as the prepayment, so 45.5 becomes 45.50.
        return start(new Intent(app(), SettlementAct.class).putExtra("amountStr", "45.5"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUnsettledBillsAndTotals() throws Exception {
        SettlementAct a = open();
        // The two bills total 60.00. Nothing is selected yet, so the pay button starts disabled.
        assertEquals("共2单", text(a, R.id.tv_sum_amount));
        assertEquals("未结算合计：60.00", text(a, R.id.tv_sum_pay));
        assertEquals("预付款：45.50", text(a, R.id.tv_prepay));
        assertEquals("去支付", text(a, R.id.btn_pay));
        assertTrue(texts(list(a)).contains("№：XS202403010001"));
        assertFalse(a.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void selectingRowsAndAllFollowsInFooterAndButton() throws Exception {
        SettlementAct a = open();
        // Tapping a row's head selects that bill alone: 80.00.
        clickIn(a, 0, R.id.v_click_head);
        assertEquals("已选1单：¥80.00", text(a, R.id.tv_pay_amount));
        assertTrue(a.findViewById(R.id.btn_pay).isEnabled());
        // Selecting all gives 60.00, less than the first bill alone. The other bill must therefore
        // be -20.00: 80.00 + (-20.00) = 60.00.
        click(a, R.id.cb_all);
        assertEquals("已选2单：¥60.00", text(a, R.id.tv_pay_amount));
        // A second select-all tap clears every row, back to zero and a disabled button.
        click(a, R.id.cb_all);
        assertEquals("已选0单：¥0.00", text(a, R.id.tv_pay_amount));
        assertFalse(a.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void payKeepsTheChosenBillsAndTheScreenReloadsOnReturn() throws Exception {
        SettlementAct a = open();
        clickIn(a, 0, R.id.v_click_head);
        click(a, R.id.btn_pay);
        // The union pay option stores a settlement on the server with the selected amount and bill
        // 501.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_unionPay).performClick();
        settle();
        JsonObject s = db("settlements").get(0).getAsJsonObject();
        assertEquals("80.00", s.get("amount").getAsString());
        assertEquals(501, s.getAsJsonArray("bills").get(0).getAsJsonObject().get("FInterID").getAsInt());
        db("bills").remove(0); // settled by the payment: coming back to the screen reloads it
        // Pausing and resuming the first screen makes it reload, now with one unsettled bill.
        screens.get(0).pause().resume();
        settle();
        // isPaying is static, so it is cleared here rather than carried into later tests.
        PayHelper.isPaying = false;
        assertEquals("共1单", text(a, R.id.tv_sum_amount));
    }

    @Test
    public void billContentOpensItsDetails() throws Exception {
        SettlementAct a = open();
        // A row's content, unlike its head, opens BillDetailsAct. Its total and item rows come
        // from that bill's goods.
        clickIn(a, 0, R.id.v_click_content);
        Activity d = front();
        assertTrue(d instanceof BillDetailsAct);
        assertEquals("120.00", text(d, R.id.tv_amount));
        String rows = texts(list(d));
        assertTrue(rows, rows.contains("奥利奥原味夹心饼干97g") && rows.contains("数量：8盒") && rows.contains("金额：52.00"));
    }
}
