/*
 * Starts the main screen through MainTest.openMain, which puts goods in the cart over the API
 * before the activity opens. Each test then checks either the views or the shared server.Server
 * state. The tests cover the home tab and cart badge, switching tabs by an intent extra, claiming
 * a pushed coupon, and the login prompt a guest gets on the cart tab.
 */
package com.oblania.ordergoods.szx.module.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.me.MsgAct;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActTest extends MainTest {
    @Test
    public void opensOnHomeWithFeedBadgeAndUnreadBell() throws Exception {
        // Two cart lines go in, with quantities 2 and 3. The badge is expected to read 2, so it
        // counts lines, not the summed quantity 5.
        openMain(new int[]{1, 1, 2}, new int[]{5, 1, 3});
        HomeFra home = (HomeFra) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());
        assertTrue(texts(home.getView().findViewById(R.id.list_view)).contains("新品推荐"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the unread message pops up
        // texts puts a newline after each text, so the badge number and its tab label read as "2"
        // then the label.
        assertTrue(texts(main.navigationBar).contains("2\n购物车"));
        home.getView().findViewById(R.id.iv_bar_msg).performClick();
        assertTrue(settle() instanceof MsgAct);
    }

    @Test
    public void labelExtraSwitchesTabsAndGoodsAddedElsewhereUpdateTheBadge() throws Exception {
        openMain(new int[]{1, 1, 2});
        // onNewIntent is called directly with a tab label under "value". settle lets the switch
        // finish before the selected state is read.
        main.onNewIntent(new Intent(main, MainAct.class).putExtra("value", "我"));
        settle();
        assertTrue(main.navigationBar.getItem("我").isSelected());
        // The cart already has one line, so adding goods 3 from its details page must raise the
        // badge to 2 without reopening the main screen.
        android.app.Activity details = startBy(c -> com.oblania.ordergoods.szx.module.goods.GoodsDetailsAct.action(3, c));
        ((android.widget.EditText) details.findViewById(R.id.et_amount)).setText("1");
        click(details, R.id.ll_add_cart);
        assertTrue(texts(main.navigationBar).contains("2\n购物车"));
    }

    @Test
    public void pushedCouponShowsClaimedOnlyOnceTheClaimIsSaved() throws Exception {
        // The push message is changed before openMain, so the first load already sees typeId 5.
        server.Server.state().getAsJsonArray("pushMsgs").get(0).getAsJsonObject().addProperty("typeId", 5);
        openMain();
        RecyclerView coupons = null;
        // Every shown dialog is searched because the unread popup may be showing too. The last
        // dialog holding rv_list wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.rv_list) != null) coupons = d.findViewById(R.id.rv_list);
        String url = Api.localUrl;
        // With the cached service cleared, the next call is sent to a closed port. The first claim
        // therefore fails and the status must stay unclaimed.
        Api.localUrl = "http://127.0.0.1:1/"; // nothing listens there
        Api.iApiService = null;
        coupons.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Api.localUrl = url;
        Api.iApiService = null;
        assertEquals("立即领取", ((TextView) coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status)).getText().toString());
        coupons.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("已领取", ((TextView) coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status)).getText().toString());
        // A label can change on screen alone, so the stored FCheck is checked as well.
        assertEquals(1, server.Server.state().getAsJsonArray("couponPush").get(0).getAsJsonObject().getAsJsonArray("FValue1").get(0).getAsJsonObject().get("FCheck").getAsInt());
    }

    @Test
    public void cartTabAsksAGuestToLogIn() throws Exception {
        // The guest flag is set before openMain, so sign-in and the main screen both see it.
        server.Server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("isTempUser", 1);
        openMain();
        main.navigationBar.getItem("购物车").performClick();
        assertTrue(settle() instanceof LoginAct);
        assertTrue(main.navigationBar.getItem("首页").isSelected());
    }

}
