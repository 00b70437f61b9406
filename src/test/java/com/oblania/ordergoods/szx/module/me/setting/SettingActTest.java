/*
 * Logs out through the settings screen: the button's confirmation dialog is answered by finding
 * its button by its label, after which the session is cleared and the login screen is in front.
 */
package com.oblania.ordergoods.szx.module.me.setting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.launch.LoginAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActTest extends AppTest {
    @Test
    public void logoutAsksThenClearsTheSessionAndOpensLogin() throws Exception {
        signIn();
        SettingAct a = start(new Intent(app(), SettingAct.class));
        click(a, R.id.btn_logout);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
        assertFalse(UserModel.isLogin());
        assertTrue(front() instanceof LoginAct);
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the label; it
     * keeps searching after a match, so two views with the same label would both be clicked, and a
     * tree without one clicks nothing.
     */
    private static void press(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
