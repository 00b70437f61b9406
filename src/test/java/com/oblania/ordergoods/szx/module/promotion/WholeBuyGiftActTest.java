/*
 * Opens the multi-buy gift promotion 6 through WholeBuyGiftAct.action from a bare host activity
 * and checks, once settled, the 多买赠 title and that both the Lay's and the Oreo goods are shown.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.app.Activity;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.szx.model.ConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WholeBuyGiftActTest extends AppTest {
    @Test
    public void showsTheGoodsAndTheirGift() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WholeBuyGiftAct.action("6", ConfigModel.getGoodsArrayType(), 0, host);
        Activity act = settle();
        assertEquals("多买赠", act.getTitle().toString());
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("乐事原味薯片40g") && shown.contains("奥利奥原味夹心饼干97g"));
    }
}
