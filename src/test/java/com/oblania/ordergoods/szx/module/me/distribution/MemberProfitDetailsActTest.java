/*
 * Opens the profit details screen with value and flag extras: value 1 shows a sale with profit
 * 6.80 and a line reading 数量：2箱, while value 99 brings the server's not-found message as a toast.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Intent;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MemberProfitDetailsActTest extends MeTest {
    @Test
    public void showsTheSaleAndItsLinesOrTheServersRefusal() throws Exception {
        signIn();
        MemberProfitDetailsAct a = start(new Intent(app(), MemberProfitDetailsAct.class).putExtra("value", 1).putExtra("flag", 1));
        assertEquals("6.80", ((TextView) a.findViewById(R.id.tv_profit)).getText().toString());
        assertTrue(texts(list(a)).contains("数量：2箱"));
        // The second start reuses the same signed-in session, and only the latest toast is
        // checked.
        start(new Intent(app(), MemberProfitDetailsAct.class).putExtra("value", 99).putExtra("flag", 1));
        assertEquals("没有找到该单据", ShadowToast.getTextOfLatestToast());
    }
}
