package com.oblania.ordergoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher does (README: mvn test -Dtest=AppStart): the stand-in server, then the
 * manifest's launcher activity, followed until it settles; prints the screen in front with its texts.
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch);
        Activity front = settle();
        System.out.println("Screen in front: " + front.getClass().getSimpleName() + " \"" + front.getTitle() + "\"");
        System.out.println(texts(front.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:\n" + texts(dialog.getWindow().getDecorView()));
        }
    }
}
