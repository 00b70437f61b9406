/*
 * Opens coupon selection for a deductible amount from a bare host activity with request code 1002,
 * then checks the running total and the result handed back. Picking the coupon at position 1
 * against 30 totals 5 and returns it; against 3 the coupon is refused with a toast and an empty
 * list with flag 0 comes back.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponSelectActTest extends AppTest {
    private CouponSelectAct open(String money) throws Exception {
        signIn();
        // The host is a plain Activity built and set up by Robolectric, passed with a null first
        // argument and the money string, and settle() returns the coupon screen now in front.
        CouponSelectAct.action(null, money, Robolectric.buildActivity(Activity.class).setup().get(), 1002);
        return (CouponSelectAct) settle();
    }

    private void tapCoupon(CouponSelectAct act) throws Exception {
        ((RecyclerView) act.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
    }

    /** The total in the bottom bar (rows have a tv_amount too). */
    private static String total(CouponSelectAct act) {
        // Searching from ll_complete's parent limits findViewById to the bar holding the complete
        // button, so the first tv_amount found there is the total.
        return ((TextView) ((View) act.findViewById(R.id.ll_complete).getParent()).findViewById(R.id.tv_amount)).getText().toString();
    }

    @Test
    public void pickingACouponCountsItAndReturnsIt() throws Exception {
        CouponSelectAct act = open("30");
        assertEquals("0", total(act));
        tapCoupon(act);
        assertEquals("5", total(act));
        act.findViewById(R.id.ll_complete).performClick();
        Intent result = shadowOf(act).getResultIntent();
        // The result carries the chosen coupon list as "1", the sum "5" and flag 1 for a selection
        // made.
        assertEquals("1", result.getStringExtra("list"));
        assertEquals("5", result.getStringExtra("value"));
        assertEquals(1, result.getIntExtra("flag", 0));
    }

    @Test
    public void couponOverTheAmountIsRefusedAndNotKept() throws Exception {
        CouponSelectAct act = open("3");
        tapCoupon(act);
        assertEquals("优惠券金额超过了可抵扣金额", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.ll_complete).performClick();
        // A refused coupon is not kept, so completing returns flag 0 and an empty list.
        assertEquals(0, shadowOf(act).getResultIntent().getIntExtra("flag", -1));
        assertTrue(shadowOf(act).getResultIntent().getStringExtra("list").isEmpty());
    }
}
