/*
 * Drives the order submit screen end to end against the local server. open() puts 20 bottles at
 * 1.5 each (30.00) in the cart and starts the screen the way the cart does; each case then changes
 * address, coupon, delivery style, time, remark, balance or beans, submits, chooses a payment
 * option and reads the last stored order to see which values went with it. Successful paths end on
 * MainAct with the cart emptied, an unpaid online payment sends the goods back to the cart, and a
 * missing address or emptied cart stops submission.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.module.main.CartFra;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionVo;
import com.oblania.ordergoods.szx.module.me.AddressSaveAct;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSubmitActTest extends AppTest {
    /** Puts 20 bottles of water (30.00) into the cart and opens the submit screen as the cart does. */
    private OrderSubmitAct open() throws Exception {
        signIn();
        Api.getApiService().addCart(0, 1, "", "", 1, 1, "20", 2, 1.5, "", 0, 0, 1, 0, "").blockingFirst();
        // Arguments follow the cart's call: display total "¥30.00", amount "30.00", two empty JSON
        // lists, 1, "0", "" and no reached promotions; a bare Robolectric activity hosts the start
        // and settle() returns the submit screen.
        OrderSubmitAct.action("¥30.00", "30.00", "[]", "[]", 1, "0", "", new ArrayList<>(), Robolectric.buildActivity(Activity.class).setup().get());
        return (OrderSubmitAct) settle();
    }

    private static JsonObject lastOrder() {
        // Orders are appended, so the last element is the one just submitted; the seed holds one
        // order, which is why a success leaves two.
        return server.Server.state().getAsJsonArray("orders").get(server.Server.state().getAsJsonArray("orders").size() - 1).getAsJsonObject();
    }

    /** The views of that type inside the view, in layout order. */
    static <T extends View> List<T> all(View v, Class<T> type) {
        // The view itself is added before its children, so list indexes follow layout order, which
        // the get(1) and get(2) calls on the time picker dialog rely on.
        List<T> found = new ArrayList<>();
        if (type.isInstance(v)) found.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return found;
    }

    @Test
    public void pickedAddressAndBalanceGoWithTheOrderWhichEmptiesTheCart() throws Exception {
        // A second, non-default address is added before opening so the address list has a row at
        // position 1 to pick.
        server.Server.state().getAsJsonArray("addresses").add(new JsonParser().parse("{\"FID\":2,\"FAttacher\":\"李四\",\"FPhone\":\"13900139000\",\"FAddress\":\"滨江区江南大道1号\",\"FDefault\":0}"));
        OrderSubmitAct act = open();
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("浙江省杭州市西湖区文三路100号") && shown.contains("送货上门"));
        click(act, R.id.ll_delivery_info);
        Activity addresses = front();
        ((RecyclerView) addresses.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The address screen's result is fed back by hand with receiveResult, as the framework
        // would do on return.
        shadowOf(act).receiveResult(new Intent(act, addresses.getClass()), Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李四", ((TextView) act.findViewById(R.id.tv_name)).getText().toString());
        // Paying from balance covers the whole 30.00, leaving ¥0.00 payable, and the stored order
        // then shows FBalPayMent 30.00.
        click(act, R.id.cl_balance);
        assertEquals("¥0.00", texts(act.findViewById(R.id.tv_money)).trim());
        click(act, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        // The dialog left after submitting is dismissed before settle() brings MainAct to the
        // front.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(settle() instanceof MainAct);
        assertEquals(0, server.Server.state().getAsJsonArray("cart").size());
        assertEquals(2, server.Server.state().getAsJsonArray("orders").size());
        assertEquals("30.00", lastOrder().get("FBalPayMent").getAsString());
        assertEquals("李四", lastOrder().get("FDeliveryName").getAsString());
        assertEquals("滨江区江南大道1号", lastOrder().get("FDeliveryAddress").getAsString());
    }

    @Test
    public void couponDeliveryTimeRemarkAndBeansAreSentWithPayLater() throws Exception {
        OrderSubmitAct act = open();
        click(act, R.id.cl_promotion);
        Activity coupons = front();
        ((RecyclerView) coupons.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        coupons.findViewById(R.id.ll_complete).performClick();
        // The coupon screen's result reaches the submit screen the same way as the address; the 5
        // coupon leaves 25.00 before beans.
        shadowOf(act).receiveResult(new Intent(act, CouponSelectAct.class), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertTrue(texts(act.findViewById(R.id.tv_promotion_des)).contains("1张优惠券抵现5元"));
        click(act, R.id.ll_express);
        // In the delivery dialog the radio in the first RecyclerView's second row picks 到店自提,
        // which the order stores as FDeliveryStyle.
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).get(0)
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio).performClick();
        click(act, R.id.ll_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The second NumberPicker set to 9 gives the hour stored at the end of FDeliveryTime as "
        // 09:00".
        all(picker, NumberPicker.class).get(1).setValue(9);
        all(picker, TextView.class).get(2).performClick(); // 确定
        click(act, R.id.ll_remark);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_user_memo)).setText("放门口");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        click(act, R.id.cl_integral); // 1000 beans pay 10.00 of the 25.00 left
        // 30.00 − 5.00 coupon − 10.00 beans = 15.00, stored as FPayMentAmount beside FCoupon 5.00
        // and FVRMoney 10.00.
        assertEquals("¥15.00", texts(act.findViewById(R.id.tv_money)).trim());
        click(act, R.id.btn_submit);
        // Choosing ll_none submits without opening a payment app, unlike ll_unionPay in the unpaid
        // case.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_none).performClick();
        settle();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(settle() instanceof MainAct);
        JsonObject order = lastOrder();
        assertEquals("到店自提", order.get("FDeliveryStyle").getAsString());
        assertTrue(order.get("FDeliveryTime").getAsString().endsWith(" 09:00"));
        assertEquals("放门口", order.get("FRemark").getAsString());
        assertEquals("5.00", order.get("FCoupon").getAsString());
        assertEquals("10.00", order.get("FVRMoney").getAsString());
        assertEquals("15.00", order.get("FPayMentAmount").getAsString());
        // Beans fall from 1000 to 0 and the used coupon moves to tab 3.
        assertEquals(0, server.Server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("beans").getAsInt());
        assertEquals(3, server.Server.state().getAsJsonArray("coupons").get(0).getAsJsonObject().get("tab").getAsInt());
    }

    @Test
    public void bankCardIsChargedThePayableAfterDeductions() throws Exception {
        OrderSubmitAct act = open();
        click(act, R.id.cl_integral); // 1000 beans pay 10.00 of the 30.00
        assertEquals("¥20.00", texts(act.findViewById(R.id.tv_money)).trim());
        click(act, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_none).performClick();
        settle();
        // The card screen's reply is delivered by calling onActivityResult with PayHelper's union
        // card request code and card id "7"; the page opened next carries cardId=7 and the payable
        // money=20.00, that is 30.00 − 10.00 beans.
        act.onActivityResult(PayHelper.REQUEST_CODE_UNION_CARD, Activity.RESULT_OK, new Intent().putExtra("value", "7"));
        String page = settle().getIntent().getStringExtra("value");
        assertTrue(page, page.contains("cardId=7") && page.endsWith("money=20.00"));
    }

    @Test
    public void unpaidOnlinePaymentPutsOrderBackInCart() throws Exception {
        OrderSubmitAct act = open();
        click(act, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_unionPay).performClick();
        settle();
        screens.get(screens.size() - 1).pause().resume(); // back from the payment app, nothing paid
        settle();
        // Declining with btn_cancel after the unpaid return moves the order to state 4 and puts
        // the 20 bottles back in the cart.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        settle();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(settle() instanceof MainAct);
        assertEquals(4, lastOrder().get("state").getAsInt());
        assertEquals("20", server.Server.state().getAsJsonArray("cart").get(0).getAsJsonObject().get("qty").getAsString());
    }

    @Test
    public void noAddressAsksForOneAndRefusedSubmitShowsServerMessage() throws Exception {
        // Removing the first seeded address makes submit show the add-address toast and open
        // AddressSaveAct; closing it and writing tv_address by hand lets the second submit past
        // that check so the server's own refusal can be seen.
        server.Server.state().getAsJsonArray("addresses").remove(0);
        OrderSubmitAct act = open();
        click(act, R.id.btn_submit);
        assertEquals("请添加收货方式", ShadowToast.getTextOfLatestToast());
        assertTrue(front() instanceof AddressSaveAct);
        front().finish();
        ((TextView) act.findViewById(R.id.tv_address)).setText("西湖区文三路1号");
        server.Server.state().getAsJsonArray("cart").remove(0); // emptied meanwhile elsewhere
        click(act, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_none).performClick();
        settle();
        // The server's message is shown and no order is stored, leaving only the seeded one.
        assertEquals("购物车中没有选中的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.Server.state().getAsJsonArray("orders").size());
    }

    @Test
    public void cartPromotionIsShownAndItsChosenGiftJoinsTheOrder() throws Exception {
        signIn();
        // tempBundle is static on CartFra, so it is cleared to keep state from earlier cases out
        // of this one.
        CartFra.tempBundle.clear();
        Api.getApiService().addCart(0, 3, "", "", 1, 1, "20", 5, 4, "", 0, 0, 1, 0, "").blockingFirst(); // 80.00 reaches 满60元送
        // The promotions the server reports as reached are fetched and passed to the screen as the
        // cart would, with the gift list JSON naming item 6 at quantity 2.
        List<CartPromotionVo> reached = Api.getApiService().getCartPromotion(1).blockingFirst().getData().getFZpList();
        OrderSubmitAct.action("¥80.00", "80.00", "[{\"FItemID\":6,\"FQty\":2}]", "[]", 1, "0", "", reached, Robolectric.buildActivity(Activity.class).setup().get());
        OrderSubmitAct act = (OrderSubmitAct) settle();
        // The reached promotion is listed on the screen by its name.
        assertTrue(texts(act.findViewById(R.id.rv_promotion)).contains("满60元送乐事薯片"));
        click(act, R.id.btn_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_none).performClick();
        settle();
        // The gift follows the bought line at index 1 of FGoodsList with its chosen quantity, and
        // the payable stays at the 80.00 of 20 × 4.
        JsonObject gift = lastOrder().getAsJsonArray("FGoodsList").get(1).getAsJsonObject();
        assertEquals(6, gift.get("FItemID").getAsInt());
        assertEquals("2", gift.get("FQty").getAsString());
        assertEquals("80.00", lastOrder().get("FPayMentAmount").getAsString());
    }
}
