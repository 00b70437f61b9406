/*
 * Covers the bank card list and its add and edit form. Each save or delete is confirmed in a
 * dialog and checked in the server's bankCards array. The form's result is then passed back with
 * deliverResult, and only after that is the list read.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BandCardActTest extends MeTest {
    private BandCardAct open() throws Exception {
        signIn();
        return start(new Intent(app(), BandCardAct.class).putExtra("flag", false));
    }

    @Test
    public void addSavesTheCardAndTheListReloads() throws Exception {
        BandCardAct a = open();
        click(a, R.id.btn_add);
        Activity add = front();
        assertEquals("添加银行卡", add.getTitle().toString());
        // A new card has no delete button. The same form opened on an existing card is titled for
        // editing instead.
        assertEquals(View.GONE, add.findViewById(R.id.btn_del).getVisibility());
        ((EditText) add.findViewById(R.id.et_bank)).setText("建设银行");
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_no)).setText("6217000000005678");
        click(add, R.id.btn_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(add.isFinishing());
        JsonObject c = db("bankCards").get(1).getAsJsonObject();
        // The stored FRtnValue joins the bank name with the number's last four digits in brackets:
        // a number ending 5678 gives "(5678)".
        assertEquals("建设银行(5678)", c.get("FRtnValue").getAsString());
        deliverResult(add, a);
        assertTrue(texts(list(a)).contains("6217000000005678"));
    }

    @Test
    public void rowOpensEditWhichDeletesTheCard() throws Exception {
        BandCardAct a = open();
        row(a, 0).performClick();
        Activity edit = settle();
        assertEquals("编辑银行卡", edit.getTitle().toString());
        assertEquals("6222020000001234", ((EditText) edit.findViewById(R.id.et_no)).getText().toString());
        // Delete also waits for btn_yes before the server entry goes.
        click(edit, R.id.btn_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(0, db("bankCards").size());
        deliverResult(edit, a);
        // The adapter's data list is read directly, since it must be empty once the reload has
        // run.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) list(a).getAdapter()).getData().size());
    }
}
