/*
 * Exercises the withdrawal form against the local server: balance and minimum shown on load,
 * enabling of submit, each refusal path, a submit after loading failed, and a full withdrawal
 * through card choice to the result screen. The count of 1 read from db("withdrawals") after
 * refusals matches the single record present before, and the successful withdrawal is then read at
 * index 1.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WithdrawActTest extends MeTest {
    private WithdrawAct open() throws Exception {
        signIn();
        return start(new Intent(app(), WithdrawAct.class));
    }

    /**
     * Writes the amount through setText so any text watcher on the field runs, as the enable check
     * after typing "5" relies on.
     */
    private static void amount(Activity a, String s) {
        ((EditText) a.findViewById(R.id.et_amount)).setText(s);
    }

    @Test
    public void showsBalancesAndEnablesSubmitOnceAnAmountIsTyped() throws Exception {
        WithdrawAct a = open();
        assertEquals("¥560.00", ((TextView) a.findViewById(R.id.tv_money_1)).getText().toString());
        assertEquals("最小提现金额：10元", ((TextView) a.findViewById(R.id.tv_des)).getText().toString());
        // Submit starts disabled with an empty amount and turns on for any typed value, even "5"
        // below the 10 minimum; the minimum is only checked on click.
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        amount(a, "5");
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void refusesTooMuchTooLittleAndNoCard() throws Exception {
        WithdrawAct a = open();
        // Refusals in order: 600 exceeds the 560.00 balance; 10 gets the minimum message, so the
        // amount must be above 10, not equal to it; 100 passes both amount checks but no card is
        // chosen; "." cannot be read as a number.
        amount(a, "600");
        click(a, R.id.btn_submit);
        assertEquals("提现金额不能大于可提金额", ShadowToast.getTextOfLatestToast());
        amount(a, "10");
        click(a, R.id.btn_submit);
        assertEquals("最小提现金额：10元", ShadowToast.getTextOfLatestToast());
        amount(a, "100");
        click(a, R.id.btn_submit);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        amount(a, ".");
        click(a, R.id.btn_submit);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db("withdrawals").size());
    }

    @Test
    public void submitBeforeThePageHasLoadedSendsNothing() throws Exception {
        signIn();
        // The service base address is pointed at an unreachable local port only while the screen
        // starts, so its loading fails, and is restored at once so later calls reach the local
        // server again.
        String url = Api.localUrl;
        Api.localUrl = "http://127.0.0.1:1/";
        WithdrawAct a = start(new Intent(app(), WithdrawAct.class));
        Api.localUrl = url;
        amount(a, "100");
        click(a, R.id.btn_submit);
        // With nothing loaded the submit neither closes the screen nor writes a withdrawal.
        assertFalse(a.isFinishing());
        assertEquals(1, db("withdrawals").size());
    }

    @Test
    public void picksACardThenWithdrawsAndShowsTheResult() throws Exception {
        WithdrawAct a = open();
        // Card choice goes through another screen: its first row is tapped and deliverResult hands
        // that screen's result back to the form, which then shows the bank and last digits.
        click(a, R.id.ll_card);
        Activity cards = front();
        row(cards, 0).performClick();
        deliverResult(cards, a);
        assertEquals("工商银行(1234)", ((TextView) a.findViewById(R.id.tv_card)).getText().toString());
        amount(a, "100");
        click(a, R.id.btn_submit);
        // 560.00 − 100 leaves 460.00 as the withdrawable amount in server state, and the new
        // record at index 1 carries the chosen card's label.
        assertEquals("460.00", server.Server.state().getAsJsonObject("distribution").get("FEnGetMoney").getAsString());
        assertEquals("工商银行(1234)", db("withdrawals").get(1).getAsJsonObject().get("FBank").getAsString());
        Activity result = front();
        assertTrue(result instanceof WithdrawResultAct);
        assertEquals("提现成功", result.getTitle().toString());
        // The result screen's back button finishes it.
        click(result, R.id.btn_back);
        assertTrue(result.isFinishing());
    }
}
