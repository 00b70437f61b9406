/*
 * Setting FInUse 0 on the first seeded coupon before the screen starts gives one coupon in each of
 * the three tabs. The test checks that each tab title carries its count. Switching to the second
 * tab must reload both the list and the footer count. The status image is hidden on rows of the
 * first tab and shown on rows of the second.
 */
package com.oblania.ordergoods.szx.module.me;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.oblania.ordergoods.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponActTest extends MeTest {
    @Test
    public void tabsShowCountsAndEachTabListsItsCoupons() throws Exception {
        signIn();
        db("coupons").get(0).getAsJsonObject().addProperty("FInUse", 0);
        CouponAct a = start(new Intent(app(), CouponAct.class));
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.tl_head);
        assertEquals("未使用（1）\n已过期（1）\n已使用（1）\n", texts(tabs));
        assertTrue(texts(list(a)).contains("满50元可用"));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.iv_status).getVisibility());
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertTrue(texts(list(a)).contains("满100元可用"));
        assertEquals("共1张", texts(a.findViewById(R.id.tv_des)).trim());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.iv_status).getVisibility());
    }
}
