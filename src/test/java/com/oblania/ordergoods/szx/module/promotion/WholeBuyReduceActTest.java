/*
 * Starts the multi-buy reduction screen with a plain intent carrying no promotion id and checks
 * that it still finds a promotion on its own: the 多买减 title, the Oreo goods, and none of the 东方树叶
 * teas that the mixed buy-gift test shows.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.app.Activity;
import android.content.Intent;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.szx.model.ConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WholeBuyReduceActTest extends AppTest {
    @Test
    public void startedWithoutIdShowsThePromotionOfItsKind() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, WholeBuyReduceAct.class));
        Activity act = settle();
        assertEquals("多买减", act.getTitle().toString());
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("奥利奥原味夹心饼干97g") && !shown.contains("东方树叶"));
    }
}
