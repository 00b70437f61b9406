/*
 * Drives the goods details activity against the test server, whose JSON state from
 * server.Server.state() (goods, users, cart, favourites) a test may edit before opening a screen
 * and reads afterwards to see what the screen saved. open signs in and launches the activity for
 * one goods id through its action helper. text reads a TextView by id, and cart returns the
 * server's cart array. The tests cover which sections show, unit and spec choice, tier and
 * promotion pricing, quantity checks, favourites, sharing, image saving, the visitor path and
 * adding matched goods.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.flyco.tablayout.CommonTabLayout;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.szx.common.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsActTest extends AppTest {

    private Activity open(int itemId) throws Exception {
        signIn();
        // The activity is launched the way the app launches it, through GoodsDetailsAct.action,
        // and not from a hand-built intent.
        return startBy(c -> GoodsDetailsAct.action(itemId, c));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonArray cart() {
        // The state is read live, so a call made after an add sees the new rows; index 0 is the
        // first row saved in the test.
        return server.Server.state().getAsJsonArray("cart");
    }

    @Test
    public void detailsShowTheSectionsTheGoodsHas() throws Exception {
        Activity a = open(5);
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.contains("奥利奥原味夹心饼干97g"));
        assertTrue(shown.contains("买赠促销")); // promotion chips
        assertTrue(shown.contains("保质期\n12个月")); // parameters
        assertTrue(texts(a.findViewById(R.id.ll_match)).contains("乐事原味薯片40g"));
        // Goods 5 has every optional section and five tabs; goods 6 below lacks matching goods and
        // parameters and has two fewer tabs.
        assertEquals(5, ((CommonTabLayout) a.findViewById(R.id.tl_head)).getTabCount());

        Activity other = startBy(c -> GoodsDetailsAct.action(6, c)); // no matching goods, no parameters
        assertEquals(View.GONE, other.findViewById(R.id.ll_match).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ll_parameter).getVisibility());
        assertEquals(3, ((CommonTabLayout) other.findViewById(R.id.tl_head)).getTabCount());
    }

    @Test
    public void unitChoiceReloadsThePriceAndAddToCartSavesTheRowInThatUnit() throws Exception {
        Activity a = open(1);
        assertEquals("农夫山泉饮用天然水550ml", text(a, R.id.tv_name));
        // The price is split across two views: the whole part and the point are here, and the
        // decimals go with the unit in tv_unit, as the tier test shows for 2.5.
        assertTrue(text(a, R.id.tv_price).startsWith("1."));
        RadioGroup units = a.findViewById(R.id.rg_unit);
        // Two unit buttons, the single bottle and the case of 24.
        assertEquals(2, units.getChildCount());

        units.getChildAt(1).performClick(); // 箱(24瓶)
        // The unit change reloads the price, so the looper must settle before the new price is
        // read.
        settle();
        assertTrue(text(a, R.id.tv_price).startsWith("34."));
        assertEquals("箱", text(a, R.id.tv_current_unit));

        ((EditText) a.findViewById(R.id.et_amount)).setText("2");
        // 2 cases × 34.00 = 68.00, and the quantity line converts to base units: 2 × 24 = 48
        // bottles.
        assertEquals("68.00", text(a, R.id.tv_total_price));
        assertEquals("48瓶", text(a, R.id.tv_amount));
        click(a, R.id.ll_add_cart);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = cart().get(0).getAsJsonObject();
        // The row keeps the goods id, the entry id of the chosen unit (2 for the case) and the
        // typed quantity as a string.
        assertEquals(1, row.get("FItemID").getAsInt());
        assertEquals(2, row.get("FUnitEntryID").getAsInt());
        assertEquals("2", row.get("qty").getAsString());
    }

    @Test
    public void aQuantityReachingAPriceTierTakesTheTierPrice() throws Exception {
        Activity a = open(6); // 3 a bag, 2.5 from 10 bags
        EditText amount = a.findViewById(R.id.et_amount);
        amount.setText("9");
        // 9 × 3.00 = 27.00, one bag short of the tier.
        assertEquals("27.00", text(a, R.id.tv_total_price));
        amount.setText("10");
        // At 10 bags the tier price 2.5 applies, shown as "2." in the price view and "5/袋" in the
        // unit view; 10 × 2.50 = 25.00.
        assertEquals("2.", text(a, R.id.tv_price));
        assertEquals("5/袋", text(a, R.id.tv_unit));
        assertEquals("25.00", text(a, R.id.tv_total_price));
    }

    @Test
    public void overThePromotionLimitTheRestTakesTheTierOfItsBaseQuantity() throws Exception {
        // The first goods record is the water opened below as id 1. It is edited before the screen
        // opens so that the screen loads the changed prices.
        JsonObject water = server.Server.state().getAsJsonArray("goods").get(0).getAsJsonObject();
        water.addProperty("FCxLimitQty", "10"); // the first 10 bottles at 1.00
        water.addProperty("FSdyhPrice", "1");
        // Two tiers keyed by base quantity: 1.5 from 1 bottle and 1.2 from 100 bottles.
        water.add("FPriceDistance", new com.google.gson.JsonParser().parse(
                "[{\"FExchange\": 1, \"FPrice\": \"1.5\", \"FBzkPrice\": \"2\"}, {\"FExchange\": 100, \"FPrice\": \"1.2\", \"FBzkPrice\": \"2\"}]"));
        Activity a = open(1);
        ((RadioGroup) a.findViewById(R.id.rg_unit)).getChildAt(1).performClick(); // 箱(24瓶)
        settle();
        ((EditText) a.findViewById(R.id.et_amount)).setText("2");
        assertEquals("67.00", text(a, R.id.tv_total_price)); // 10 × 1.00 + 38 × 1.50, 38 bottles being under 100
    }

    @Test
    public void hiddenPricesStayHiddenAfterAUnitChoice() throws Exception {
        // FHidePrice on the first seeded user turns price display off; the unit choice below must
        // not bring it back.
        server.Server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("FHidePrice", 1);
        Activity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.ll_price_top).getVisibility());
        ((RadioGroup) a.findViewById(R.id.rg_unit)).getChildAt(1).performClick();
        settle();
        assertEquals("箱", text(a, R.id.tv_current_unit));
        assertEquals(View.GONE, a.findViewById(R.id.ll_price_top).getVisibility());
        // The amount block is INVISIBLE rather than GONE, so it still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_price_amount).getVisibility());
    }

    @Test
    public void specChoiceShowsTheVariantAndAddsItToTheCart() throws Exception {
        Activity a = open(3);
        RadioGroup specs = a.findViewById(R.id.rg_goods_info_1);
        assertEquals("规格", text(a, R.id.tv_goods_info_title_1));
        // The second spec button is the variant saved below as goods id 4.
        assertEquals("乌龙茶", ((TextView) specs.getChildAt(1)).getText().toString());

        specs.getChildAt(1).performClick();
        settle();
        assertEquals("东方树叶乌龙茶500ml", text(a, R.id.tv_name));

        ((EditText) a.findViewById(R.id.et_amount)).setText("3");
        click(a, R.id.ll_add_cart);
        JsonObject row = cart().get(0).getAsJsonObject();
        // The row is saved under the chosen variant's id (4), not under id 3, which the screen was
        // opened with.
        assertEquals(4, row.get("FItemID").getAsInt());
        assertEquals("3", row.get("qty").getAsString());
    }

    @Test
    public void addToCartRefusesAnEmptyOrOverStockQuantity() throws Exception {
        Activity a = open(5); // 100 in stock
        // With the quantity field still empty, the add is refused with a toast asking for a
        // quantity.
        click(a, R.id.ll_add_cart);
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());

        EditText amount = a.findViewById(R.id.et_amount);
        // A lone point counts as no quantity, the same as the empty field.
        amount.setText(".");
        // Resetting the toasts makes the assertion below see a new toast, not the one left by the
        // first click.
        ShadowToast.reset();
        click(a, R.id.ll_add_cart);
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());

        // 5 is within stock. 500 exceeds the stock of 100, so the field falls back to the last
        // accepted value 5, the out-of-stock toast shows and nothing is added.
        amount.setText("5");
        amount.setText("500");
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("5", amount.getText().toString());
        assertEquals(0, cart().size());
    }

    @Test
    public void collectTogglesTheFavourite() throws Exception {
        Activity a = open(1); // a favourite in the seed
        click(a, R.id.ll_collect);
        assertEquals("移除收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.Server.state().getAsJsonArray("favourites").toString().contains("1,"));
        // The checkbox follows the new favourite state.
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.cv_collect)).isChecked());

        click(a, R.id.ll_collect);
        assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.Server.state().getAsJsonArray("favourites").toString().contains("1"));
    }

    @Test
    public void shareToMomentsAsksForTheShareImageAndNeedsWechat() throws Exception {
        Activity a = open(1);
        click(a, R.id.iv_bar_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing moments closes the dialog; with WeChat not installed in the test environment,
        // the share stops at the install-WeChat toast.
        dialog.findViewById(R.id.ll_wechat_circle).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOnADetailImageSavesItToTheGallery() throws Exception {
        // Storage permission is granted up front so the save runs without a permission prompt.
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Activity a = open(1);
        RecyclerView images = a.findViewById(R.id.rv_img);
        // Long-pressing the first detail image opens a confirm dialog asking whether to save to
        // the album.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否保存到相册"));
        confirm.findViewById(R.id.btn_yes).performClick();
        settle();
        // written to the app's picture folder, then offered to the gallery (no media store here)
        String[] saved = new java.io.File(FileUtils.getFileDir()).list((dir, name) -> name.matches("goods_\\d+\\.jpg"));
        // Exactly one file named goods_, then digits, then .jpg must appear in the directory that
        // FileUtils.getFileDir reports.
        assertEquals(1, saved.length);
    }

    @Test
    public void aVisitorIsSentToLoginToCollectOrBuy() throws Exception {
        signIn();
        // setIsTempUser(1) marks the signed-in user as a visitor. The add button then reads as
        // go-to-login and opens LoginAct without saving a cart row.
        UserModel.getUser().setIsTempUser(1);
        Activity a = startBy(c -> GoodsDetailsAct.action(1, c));
        assertEquals("去登录", text(a, R.id.tv_cart));
        click(a, R.id.ll_add_cart);
        assertTrue(front() instanceof LoginAct);
        assertEquals(0, cart().size());
    }

    @Test
    public void addOnAMatchingGoodsRowSavesItToTheCart() throws Exception {
        Activity a = open(5); // matches 乐事原味薯片
        RecyclerView match = a.findViewById(R.id.rv_match);
        // The add icon on the first matching row saves goods 6 with quantity 1 directly, with no
        // quantity typed.
        match.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        settle();
        JsonObject row = cart().get(0).getAsJsonObject();
        assertEquals(6, row.get("FItemID").getAsInt());
        assertEquals("1", row.get("qty").getAsString());
    }
}
