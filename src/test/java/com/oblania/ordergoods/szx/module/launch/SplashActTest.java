package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.widget.EditText;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.supplier.AddSupplierAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashActTest extends AppTest {
    @Test
    public void firstLaunchAgreesThenAddsSupplierAndEntersShop() throws Exception {
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Activity add = settle();
        assertTrue(add instanceof AddSupplierAct);
        ((EditText) add.findViewById(R.id.et_supplier)).setText("1001");
        click(add, R.id.btn_add);
        assertTrue(front() instanceof MainAct);
        assertEquals("1001", UserModel.getUser().getSupplierId());
        assertEquals(1, server.Server.state().getAsJsonArray("suppliers").get(0).getAsJsonObject().getAsJsonArray("devices").size());
    }
}
