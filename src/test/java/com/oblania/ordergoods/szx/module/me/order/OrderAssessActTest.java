/*
 * Walks a review from the pending-review list to the rating screen and back: submit is refused
 * until the purchase rating and then the delivery rating are set, a successful review stores one
 * record and adds 68 beans to the user's 1000, and delivering the result to the list empties it.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderAssessActTest extends MeTest {
    @Test
    public void reviewNeedsBothRatingsThenRewardsAndLeavesTheList() throws Exception {
        signIn();
        OrderAssessAct a = start(new Intent(app(), OrderAssessAct.class));
        assertEquals("待评价订单", a.getTitle().toString());
        assertTrue(texts(list(a)).contains("№：DH202403010001"));
        clickIn(a, 0, R.id.tv_assess);
        Activity g = front();
        assertEquals("订单号：DH202403010001", ((TextView) g.findViewById(R.id.tv_order_id)).getText().toString());
        click(g, R.id.btn_submit);
        // Each missing rating has its own message, checked in the order the screen tests them:
        // purchase first, then delivery.
        assertEquals("请对本次购买的进行评价", ShadowToast.getTextOfLatestToast());
        ((MaterialRatingBar) g.findViewById(R.id.rb_assess_buy)).setRating(5);
        click(g, R.id.btn_submit);
        assertEquals("请对实际送货进行评价", ShadowToast.getTextOfLatestToast());
        ((MaterialRatingBar) g.findViewById(R.id.rb_assess_express)).setRating(4);
        click(g, R.id.btn_submit);
        assertEquals("评价成功，获得68金豆", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db("reviews").size());
        // 1000 + 68 gives the 1068 beans, matching the number in the success toast.
        assertEquals(1068, db("users").get(0).getAsJsonObject().get("beans").getAsInt());
        deliverResult(g, a);
        assertEquals(0, list(a).getAdapter().getItemCount());
    }
}
