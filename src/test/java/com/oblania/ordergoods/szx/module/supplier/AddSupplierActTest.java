/*
 * Covers the add supplier screen that a first launch with no supplier reaches: open() launches the
 * app, agrees in the launch dialog and expects AddSupplierAct in front. One test has an unknown
 * code refused and then adds 1002 through the scan screen, whose result is handed back with
 * deliverResult and leads into MainAct; the other enters the sample shop as a temporary user
 * through ExperienceAct.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.app.Activity;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.ScanAct;
import com.oblania.ordergoods.szx.module.launch.LaunchTest;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.szx.common.utils.PhoneUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddSupplierActTest extends LaunchTest {
    /** A first launch: no supplier yet, so the supplier list opens the add screen by itself. */
    private Activity open() throws Exception {
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Activity a = settle();
        assertTrue(a instanceof AddSupplierAct);
        return a;
    }

    @Test
    public void anUnknownCodeIsRefusedAndAScannedOneIsAddedAndEntered() throws Exception {
        Activity a = open();
        // The add button stays disabled until a code is typed.
        assertFalse(a.findViewById(R.id.btn_add).isEnabled());
        type(a, R.id.et_supplier, "9999");
        click(a, R.id.btn_add);
        assertEquals("没有找到该供应商", toast());
        // An unknown code leaves the add screen in front after the 没有找到该供应商 toast.
        assertTrue(front() == a);
        click(a, R.id.tv_scan);
        Activity scan = front();
        assertTrue(scan instanceof ScanAct);
        type(scan, R.id.et_value, "1002");
        click(scan, R.id.btn_confirm);
        deliverResult(scan, a);
        assertTrue(front() instanceof MainAct);
        assertEquals("1002", UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getSupplierId());
        assertEquals("1002", UserModel.getUser().getSupplierId());
        // Adding also records this device's machine id at the second seeded supplier, which
        // SupplierActTest.devices(1) reads from the test data.
        assertEquals(PhoneUtils.getMachineId(), SupplierActTest.devices(1).get(0).getAsString());
    }

    @Test
    public void experienceEntersASampleShopAsATemporaryUser() throws Exception {
        Activity a = open();
        click(a, R.id.btn_trial);
        Activity e = front();
        assertTrue(e instanceof ExperienceAct);
        assertEquals(2, rows(e));
        row(e, 1).performClick(); // the blank cell that evens the grid
        assertTrue(settle() == e);
        row(e, 0).performClick();
        assertTrue(settle() instanceof MainAct);
        // The sample shop logs in user 2, marked as temporary, under supplier 1001.
        assertEquals(1, UserModel.getUser().getIsTempUser());
        assertEquals("2", UserModel.getUser().getId());
        assertEquals("1001", UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getSupplierId());
    }
}
