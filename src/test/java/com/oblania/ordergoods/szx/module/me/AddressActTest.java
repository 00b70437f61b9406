/*
 * Tests the address list with two stored addresses: the seeded one first and the one open() adds
 * with id 2 second. That is why position 1 is always the added address. Rows are driven with
 * MeTest.row and clickIn. Each test then checks both the list and the server's addresses array.
 * Add and edit open a save form. deliverResult hands its result back to the list before the list
 * is read again.
 */
package com.oblania.ordergoods.szx.module.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.vo.AddressVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressActTest extends MeTest {
    private AddressAct open() throws Exception {
        signIn();
        // The address is added after signIn and before start, so the first load lists it after the
        // seeded one.
        db("addresses").add(address(2, "李四", "13900000000", "杭州市上城区湖滨路1号", 0));
        return start(new Intent(app(), AddressAct.class));
    }

    /**
     * Builds a row with the server's field names. def is 1 for the default address and 0
     * otherwise.
     */
    private static JsonObject address(int id, String name, String tel, String address, int def) {
        JsonObject o = new JsonObject();
        o.addProperty("FID", id);
        o.addProperty("FAttacher", name);
        o.addProperty("FPhone", tel);
        o.addProperty("FAddress", address);
        o.addProperty("FDefault", def);
        return o;
    }

    /**
     * Reads the FDefault of the i-th stored address from server state after a UI action.
     */
    private static int def(int i) {
        return db("addresses").get(i).getAsJsonObject().get("FDefault").getAsInt();
    }

    @Test
    public void rowTapReturnsTheAddress() throws Exception {
        AddressAct a = open();
        assertTrue(texts(list(a)).contains("杭州市上城区湖滨路1号"));
        row(a, 1).performClick();
        // A pick hands the chosen address back as a parcelable under "object" with RESULT_OK. It
        // carries the FID and name that open() stored.
        AddressVo vo = shadowOf(a).getResultIntent().getParcelableExtra("object");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, vo.getFID());
        assertEquals("李四", vo.getFAttacher());
    }

    @Test
    public void checkingDefaultSavesItAndClearsTheOthers() throws Exception {
        AddressAct a = open();
        // Checking row 1 must also clear row 0's FDefault on the server and uncheck it on screen,
        // so only one default remains.
        clickIn(a, 1, R.id.rb_default);
        assertEquals(0, def(0));
        assertEquals(1, def(1));
        assertTrue(((android.widget.RadioButton) row(a, 1).findViewById(R.id.rb_default)).isChecked());
        assertTrue(!((android.widget.RadioButton) row(a, 0).findViewById(R.id.rb_default)).isChecked());
    }

    @Test
    public void deleteAsksThenDeletesAndReloads() throws Exception {
        AddressAct a = open();
        clickIn(a, 1, R.id.tv_del);
        // Answering no leaves both addresses. The second tap answers yes, and settle lets the
        // delete and reload finish before counting.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(2, db("addresses").size());
        clickIn(a, 1, R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals(1, db("addresses").size());
        assertEquals(1, list(a).getAdapter().getItemCount());
    }

    @Test
    public void addRefusesAnIncompleteFormThenSavesAndReloads() throws Exception {
        AddressAct a = open();
        Activity add = null;
        a.findViewById(R.id.bar_add).performClick();
        add = settle();
        assertTrue(add instanceof AddressSaveAct);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        // Only the name is filled, so the save is refused with a toast and the form stays open.
        click(add, R.id.bar_save);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_tel)).setText("13700000000");
        ((EditText) add.findViewById(R.id.et_address)).setText("南京市玄武区中山路8号");
        click(add, R.id.bar_save);
        assertTrue(add.isFinishing());
        assertEquals(3, db("addresses").size());
        // The form has already finished. Its result reaches the list only through deliverResult,
        // after which the list shows three rows.
        deliverResult(add, a);
        assertEquals(3, list(a).getAdapter().getItemCount());
    }

    @Test
    public void editFillsTheFormAndSavesTheSameAddress() throws Exception {
        AddressAct a = open();
        // Edit on row 1 must prefill that address. Saving updates it in place: the count stays 2
        // and only entry 1's phone changes.
        clickIn(a, 1, R.id.tv_edit);
        Activity edit = front();
        EditText tel = (EditText) edit.findViewById(R.id.et_tel);
        assertEquals("13900000000", tel.getText().toString());
        tel.setText("13911112222");
        click(edit, R.id.bar_save);
        assertEquals(2, db("addresses").size());
        assertEquals("13911112222", db("addresses").get(1).getAsJsonObject().get("FPhone").getAsString());
        // The edited address also comes back under "object" with the same FID 2.
        AddressVo vo = shadowOf(edit).getResultIntent().getParcelableExtra("object");
        assertEquals(2, vo.getFID());
        deliverResult(edit, a);
        assertTrue(texts(list(a)).contains("13911112222"));
    }
}
