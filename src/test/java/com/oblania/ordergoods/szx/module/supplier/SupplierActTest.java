/*
 * Tests the supplier list that a returning device sees: open() marks the agreement as given, adds
 * the machine id to the devices of both seeded suppliers and launches the app, expecting
 * SupplierAct in front. The tests cover deleting a row, logging in by tapping one, and the info
 * screen opened from a logo.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.launch.LaunchTest;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.szx.common.manager.SPManager;
import com.szx.common.utils.PhoneUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SupplierActTest extends LaunchTest {
    /**
     * Gives the devices array of the seeded supplier at that index in the test data; open() adds
     * to it before launch and the list then shows both suppliers, so edits here reach the server's
     * answers.
     */
    static JsonArray devices(int supplier) {
        return db("suppliers", supplier).getAsJsonArray("devices");
    }

    /** A later launch of a device added at both seeded suppliers lists them. */
    private Activity open() throws Exception {
        // With isAgree already true, the launch goes straight to the list, and front() is read
        // with no agreement tap.
        SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
        devices(0).add(PhoneUtils.getMachineId());
        devices(1).add(PhoneUtils.getMachineId());
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        Activity a = front();
        assertTrue(a instanceof SupplierAct);
        return a;
    }

    @Test
    public void deleteRemovesTheSupplierAndARowTapLogsIn() throws Exception {
        Activity a = open();
        assertEquals(2, rows(a));
        assertTrue(texts(row(a, 1)).contains("优选日化"));
        row(a, 1).findViewById(R.id.ll_del).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals(1, rows(a));
        // Deleting removes this device's id from that supplier's devices, leaving the array empty.
        assertEquals(0, devices(1).size());
        row(a, 0).findViewById(R.id.ll_content).performClick();
        assertTrue(settle() instanceof MainAct);
        assertEquals("1001", UserModel.getUser().getSupplierId());
        assertTrue(UserModel.isLogin());
    }

    @Test
    public void logoShowsTheSupplierInfoAndDeletingARowAboveKeepsItCurrent() throws Exception {
        Activity a = open();
        row(a, 1).findViewById(R.id.iv_logo).performClick();
        Activity info = settle();
        assertTrue(info instanceof SupplierInfoAct);
        String shown = texts(info.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("优选日化") && shown.contains("1002") && shown.contains("025-86668888"));
        info.finish();
        row(a, 0).findViewById(R.id.ll_del).performClick();
        settle();
        assertEquals(1, rows(a));
        // After row 0 is removed, the supplier position must follow the shift, so it still
        // resolves to 1002.
        assertEquals("1002", UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getSupplierId());
    }
}
