/*
 * Tests the cardholder list shown after sign-in, which starts with one stored card. Rows are
 * driven through MeTest.clickIn. Each test reads its outcome from the activity result, the
 * server's cards array or the list adapter.
 */
package com.oblania.ordergoods.szx.module.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.oblania.ordergoods.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardActTest extends MeTest {
    private CardAct open() throws Exception {
        signIn();
        return start(new Intent(app(), CardAct.class));
    }

    @Test
    public void pickReturnsTheCardholderId() throws Exception {
        CardAct a = open();
        assertTrue(texts(a.findViewById(R.id.list_view)).contains("张三"));
        // Tapping a row's content returns that card's id as the string "1" under "value", then
        // finishes.
        clickIn(a, 0, R.id.ll_content);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("value"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteRemovesTheRowAndTheServerCard() throws Exception {
        CardAct a = open();
        // Delete has no confirmation step: one tap empties both the server array and the adapter.
        clickIn(a, 0, R.id.ll_del);
        assertEquals(0, db("cards").size());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void addDialogRefusesEmptyNameThenAddsAndReloads() throws Exception {
        CardAct a = open();
        click(a, R.id.ll_add);
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with an empty name only shows a toast and keeps the dialog open. The second
        // confirm therefore acts on the same dialog.
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入持卡人", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_name)).setText("李四");
        d.findViewById(R.id.btn_confirm).performClick();
        // settle lets the add and the reload finish before the dialog, server and list are read.
        settle();
        assertFalse(d.isShowing());
        assertEquals(2, db("cards").size());
        assertTrue(texts(list(a)).contains("李四"));
    }
}
