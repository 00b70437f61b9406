/*
 * Exercises the cart tab inside MainAct with goods placed through MainTest's openMain(), each
 * given as an array whose first element is the item id and whose last is the quantity. Every test
 * checks both what the tab shows and what the server-side cart holds, read through cart(i) and
 * cartSize(). The worked totals use 1.50 a bottle of water, 4.00 a tea, 10 off an order over 100
 * and a 20.00 minimum. Screens reached from the cart, such as gifts, out-of-stock goods, the
 * summary and order submission, are checked through the activity left in front.
 */
package com.oblania.ordergoods.szx.module.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.net.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CartFraTest extends MainTest {
    /**
     * Item 1 at quantity 30 and item 3 at quantity 20 cost 45.00 and 80.00, 50 pieces in all.
     */
    private static final int[] WATER_30 = {1, 1, 30}, TEA_20 = {3, 1, 20};

    /**
     * Set by openCart() and read by shown() and the one-argument click(), so those two work only
     * after openCart().
     */
    private CartFra cart;

    private CartFra openCart(int[]... goods) throws Exception {
        openMain(goods);
        return cart = tab("购物车");
    }

    private String shown(int id) {
        return ((TextView) cart.getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks inside the cart tab's own view and settles, unlike the inherited click(activity, id)
     * used for other screens.
     */
    private void click(int id) throws Exception {
        cart.getView().findViewById(id).performClick();
        settle();
    }

    @Test
    public void showsRowsAndTotals() throws Exception {
        openCart(WATER_30, TEA_20);
        String shown = texts(cart.getView());
        assertTrue(shown, shown.contains("农夫山泉饮用天然水550ml") && shown.contains("共50件"));
        assertTrue(shown, shown.contains("¥115.00")); // 45 + 80, less 10 for the order over 100
        // The submit button counts selected rows, two here, not pieces.
        assertEquals("去结算（2）", shown(R.id.btn_submit));
    }

    @Test
    public void typedQuantityIsSavedAndTotalled() throws Exception {
        openCart(WATER_30, TEA_20);
        ((EditText) row(cart, 0).findViewById(R.id.et_amount)).setText("40");
        // Typing the quantity, with no button pressed, is enough for the server cart to hold 40;
        // 40 plus 20 makes 60 pieces.
        settle();
        assertEquals("40", cart(0).get("qty").getAsString());
        assertTrue(texts(cart.getView()).contains("共60件"));
        row(cart, 0).findViewById(R.id.ib_addition).performClick();
        settle();
        assertEquals("41", cart(0).get("qty").getAsString());
        String shown = texts(cart.getView());
        assertTrue(shown, shown.contains("¥131.50") && shown.contains("共61件")); // 61.50 + 80, less 10 over 100
        // The row total is 41 × 1.50 = 61.50, while the button still counts two rows.
        assertEquals("¥61.50", ((TextView) row(cart, 0).findViewById(R.id.tv_total)).getText().toString());
        assertEquals("去结算（2）", shown(R.id.btn_submit));
    }

    @Test
    public void quantitySavedOnTheDetailsPageComesBackToTheRow() throws Exception {
        openCart(WATER_30, TEA_20);
        clickIn(cart, 0, R.id.iv_img);
        android.app.Activity details = front();
        assertTrue(details instanceof com.oblania.ordergoods.szx.module.goods.GoodsDetailsAct);
        ((EditText) details.findViewById(R.id.et_amount)).setText("36");
        // Adding from the details page replaces the quantity rather than adding to it, 36 and not
        // 66, so the total becomes 36 × 1.50 + 80 − 10 = 124.00 for 56 pieces.
        click(details, R.id.ll_add_cart);
        assertEquals("36", cart(0).get("qty").getAsString());
        String shown = texts(cart.getView());
        assertTrue(shown, shown.contains("¥124.00") && shown.contains("共56件"));
    }

    @Test
    public void rowBoxDeselectsAndFooterSelectsAll() throws Exception {
        openCart(WATER_30, TEA_20);
        // Tapping a row's box clears FSelected on the server and drops the submit count to one;
        // the footer's select-all then sets both back.
        clickIn(cart, 0, R.id.fl_select);
        assertEquals(0, cart(0).get("FSelected").getAsInt());
        assertEquals("去结算（1）", shown(R.id.btn_submit));
        click(R.id.fl_foot_all);
        assertEquals(1, cart(0).get("FSelected").getAsInt());
        assertEquals("去结算（2）", shown(R.id.btn_submit));
    }

    @Test
    public void unitPopupShowsTheQuantityInTheNewUnit() throws Exception {
        openCart(new int[]{1, 1, 48});
        clickIn(cart, 0, R.id.ll_unit);
        RadioGroup rg = popup().findViewById(R.id.rg);
        ((RadioButton) rg.getChildAt(1)).performClick();
        settle();
        // Choosing the second unit turns 48 of the first into 2, so that unit holds 24; the row
        // then shows the price 34.00 with 箱 as its unit.
        assertEquals("2", ((EditText) row(cart, 0).findViewById(R.id.et_amount)).getText().toString());
        String shown = texts(row(cart, 0));
        assertTrue(shown, shown.contains("34.00") && shown.contains("箱"));
    }

    @Test
    public void rowDeleteRemovesTheGoods() throws Exception {
        openCart(WATER_30, TEA_20);
        clickIn(cart, 0, R.id.ll_del);
        assertEquals(1, cartSize());
        assertEquals(3, cart(0).get("FItemID").getAsInt());
        // Stripping all but digits from the navigation bar's text leaves 1, so its count follows
        // the deletion.
        assertEquals("1", texts(main.navigationBar).replaceAll("[^0-9]", ""));
    }

    @Test
    public void aRowRefreshCutOffByTheNetworkDoesNotStopTheNextOne() throws Exception {
        openCart(WATER_30, TEA_20);
        String url = Api.localUrl;
        row(cart, 0).findViewById(R.id.fl_select).performClick();
        Thread.sleep(1500); // the server has answered; the answer waits for the main thread
        Api.localUrl = "http://127.0.0.1:1/";
        // Api.iApiService is set to null with each change of Api.localUrl, both when breaking the
        // URL and when restoring it.
        Api.iApiService = null;
        settle(); // the refresh of promotions and totals that follows fails
        Api.localUrl = url;
        Api.iApiService = null;
        clickIn(cart, 0, R.id.fl_select); // the row still shows the box checked
        // The failed refresh left the row showing its box checked, yet this second tap is still
        // handled: the server's FSelected is 0 and one row is counted.
        assertEquals(0, cart(0).get("FSelected").getAsInt());
        assertEquals("去结算（1）", shown(R.id.btn_submit));
    }

    @Test
    public void editModeDeletesSelectedGoodsOnlyWhenSomeAreSelected() throws Exception {
        openCart(WATER_30, TEA_20);
        click(R.id.bar_edit);
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.fl_foot_del).getVisibility());
        // In edit mode the first select-all clears both rows, which were selected, so the delete
        // is refused with a toast; the second selects them again and the confirmed delete empties
        // the cart.
        click(R.id.fl_foot_all);
        click(R.id.tv_del);
        assertEquals("请先选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(R.id.fl_foot_all);
        click(R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals(0, cartSize());
    }

    @Test
    public void underTheMinimumAmountSubmitIsRefused() throws Exception {
        openCart(new int[]{1, 1, 10}); // 15.00, minimum 20
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.ll_tips).getVisibility());
        // The tip shows what is missing: the 20.00 minimum less 10 × 1.50 = 15.00 leaves 5.00, and
        // submit stays disabled.
        assertEquals("5.00", shown(R.id.tv_amount_tips));
        assertFalse(cart.getView().findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void chosenGiftsGoWithTheOrder() throws Exception {
        openCart(TEA_20); // 80.00 reaches "满60元送乐事薯片", two gifts at most
        click(R.id.ll_promotion);
        View pop = popup();
        assertTrue(texts(pop).contains("满60元送乐事薯片"));
        android.support.v7.widget.RecyclerView rv = pop.findViewById(R.id.rv_promotion);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_gift).performClick();
        settle();
        View dia = ShadowDialog.getLatestDialog().findViewById(R.id.list_view).getRootView();
        // Three taps on the gift's plus button: the third would pass the two-gift limit, so it is
        // refused with a toast and the title stays at 2/2.
        for (int i = 0; i < 3; i++) dia.findViewById(R.id.ib_addition).performClick();
        assertEquals("已超出最大赠品数", ShadowToast.getTextOfLatestToast());
        assertEquals("领取赠品（2/2）", ((TextView) dia.findViewById(R.id.tv_title)).getText().toString());
        dia.findViewById(R.id.iv_confirm).performClick();
        pop.findViewById(R.id.iv_close).performClick();
        settle();
        // After confirming and closing the popup the promotion's get icon is selected, and the
        // gifts travel to OrderSubmitAct in the "object" extra as item 6 with quantity 2.
        assertTrue(cart.getView().findViewById(R.id.iv_promotion_get).isSelected());
        click(R.id.btn_submit);
        assertTrue(front() instanceof com.oblania.ordergoods.szx.module.order.OrderSubmitAct);
        String gifts = front().getIntent().getStringExtra("object");
        assertTrue(gifts, gifts.contains("\"FItemID\":6") && gifts.contains("\"FQty\":2"));
    }

    @Test
    public void aGiftRowReusedForAnotherGiftChangesOnlyThatGift() throws Exception {
        server.Server.state().getAsJsonArray("promotions").get(1).getAsJsonObject().getAsJsonArray("gifts").add(5); // 奥利奥 too
        openCart(TEA_20);
        click(R.id.ll_promotion);
        View pop = popup();
        android.support.v7.widget.RecyclerView rv = pop.findViewById(R.id.rv_promotion);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_gift).performClick();
        settle();
        android.support.v7.widget.RecyclerView gifts = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        android.support.v7.widget.RecyclerView.ViewHolder first = gifts.findViewHolderForAdapterPosition(0);
        gifts.getAdapter().bindViewHolder(first, 1); // scrolled: the first row's view now shows 乐事
        assertEquals("乐事原味薯片40g", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) first.itemView.findViewById(R.id.et_amount)).setText("2");
        View dia = gifts.getRootView();
        // The quantity typed into the recycled view counts for the gift it now shows, reaching the
        // 2/2 limit, and the order carries item 6 only, never the added item 5.
        assertEquals("领取赠品（2/2）", ((TextView) dia.findViewById(R.id.tv_title)).getText().toString());
        dia.findViewById(R.id.iv_confirm).performClick();
        pop.findViewById(R.id.iv_close).performClick();
        settle();
        click(R.id.btn_submit);
        String chosen = front().getIntent().getStringExtra("object");
        assertTrue(chosen, chosen.contains("\"FItemID\":6") && chosen.contains("\"FQty\":2") && !chosen.contains("\"FItemID\":5"));
    }

    @Test
    public void aMixedPromotionCountsOnlyItsOwnGoods() throws Exception {
        openCart(new int[]{1, 1, 44}); // 66.00 of water; "满60元送乐事薯片" counts only the teas
        // Water alone does not count toward the tea promotion, so no promotion is reached and the
        // promotion bar is hidden.
        assertEquals(View.GONE, cart.getView().findViewById(R.id.ll_promotion).getVisibility());
    }

    @Test
    public void unchosenGiftsAreAskedForBeforeSubmit() throws Exception {
        // With FZpMustSelect set to 3 on the user, submitting without choosing gifts leaves a
        // toast and the promotion popup instead of opening an order.
        server.Server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("FZpMustSelect", 3);
        openCart(TEA_20);
        click(R.id.btn_submit);
        assertEquals("请先选择赠品，再进行结算！", ShadowToast.getTextOfLatestToast());
        assertTrue(popup() != null && front() instanceof MainAct);
    }

    @Test
    public void goodsShortOfStockOpenTheOutOfStockScreen() throws Exception {
        openCart(WATER_30);
        server.Server.state().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("FStockQty", 12); // sold meanwhile
        click(R.id.btn_submit);
        // The stock drops after the cart was shown, so only the check made at submit finds 30
        // bottles wanted and 12 left.
        assertTrue(front() instanceof CartGoodsOutOfStockAct);
        String shown = texts(front().getWindow().getDecorView());
        assertTrue(shown, shown.contains("以下商品库存不足，请返回购物车确认数量再提交！") && shown.contains("30瓶") && shown.contains("12瓶"));
    }

    @Test
    public void countOpensTheGoodsSummary() throws Exception {
        openCart(WATER_30, TEA_20);
        click(R.id.bar_count);
        assertTrue(front() instanceof CartCountAct);
        String shown = texts(front().getWindow().getDecorView());
        // The summary lists each item's quantity in its unit, such as 20 bottles of tea, and
        // totals 30 + 20 = 50 pieces.
        assertTrue(shown, shown.contains("商品汇总") && shown.contains("20瓶") && shown.contains("合计：共50件"));
    }

    @Test
    public void emptyCartLeadsToTheClasses() throws Exception {
        openCart();
        // With no goods the footer is hidden, and the empty-cart link starts an activity whose
        // value extra names the 分类 tab.
        assertEquals(View.GONE, cart.getView().findViewById(R.id.ll_foot).getVisibility());
        cart.getView().findViewById(R.id.tv_go_class).performClick();
        assertEquals("分类", org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity().getStringExtra("value"));
    }
}
