package com.oblania.ordergoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.szx.common.manager.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does (README: mvn test -Dtest=AppStart): the stand-in server, then the
 * manifest's launcher activity, followed until it settles; prints the screen in front with its texts.
 * -Dagree=true starts with the privacy consent stored; -Dsupplier=CODE then adds that supplier.
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("agree")) SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch);
        Activity front = settle();
        String supplier = System.getProperty("supplier");
        if (supplier != null && front.findViewById(R.id.et_supplier) != null) {
            ((EditText) front.findViewById(R.id.et_supplier)).setText(supplier);
            click(front, R.id.btn_add);
            front = front();
        }
        System.out.println("Screen in front: " + front.getClass().getSimpleName() + " \"" + front.getTitle() + "\"");
        System.out.println(texts(front.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:\n" + texts(dialog.getWindow().getDecorView()));
        }
    }
}
