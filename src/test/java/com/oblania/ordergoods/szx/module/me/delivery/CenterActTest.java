/*
 * Opens the delivery centre after sign-in and checks that a count badge shows for a positive
 * figure and is gone for another. It also checks that the figures appear somewhere in the window's
 * text.
 */
package com.oblania.ordergoods.szx.module.me.delivery;

import android.content.Intent;
import android.view.View;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CenterActTest extends MeTest {
    @Test
    public void showsFiguresAndOnlyPositiveBadges() throws Exception {
        signIn();
        CenterAct a = start(new Intent(app(), CenterAct.class));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_2_count).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_5_count).getVisibility());
        String t = texts(a.getWindow().getDecorView());
        // The window text is the assertion message, so a failed match shows everything on screen.
        assertTrue(t, t.contains("2\n") && t.contains("本月") && t.contains("356.00") && t.contains("120.00元"));
    }
}
