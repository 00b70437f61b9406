/*
 * Checks the mixed buy-gift promotion screen opened through MultiBuyGiftAct.action: its title and
 * goods, and the one-key buy dialog, whose total, stock cap and decimal amounts decide what lands
 * in the server's cart. Both tests sign in, open promotion 2 from a bare host activity and end by
 * confirming the dialog and reading the 提交成功 toast.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.ConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MultiBuyGiftActTest extends AppTest {
    @Test
    public void showsGoodsWithGiftsAndOneKeyBuyAddsEachToCart() throws Exception {
        signIn();
        MultiBuyGiftAct.action("2", ConfigModel.getGoodsArrayType(), 0, Robolectric.buildActivity(Activity.class).setup().get());
        Activity act = settle();
        assertEquals("混搭满送", act.getTitle().toString());
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("东方树叶茉莉花茶500ml") && shown.contains("东方树叶乌龙茶500ml") && shown.contains("乐事原味薯片40g"));
        click(act, R.id.tv_go);
        Dialog dia = ShadowDialog.getLatestDialog();
        // The dialog opens at a 4 PCS total, and one tap on the plus takes it to 6; confirming at
        // 6 leaves two cart rows, the second with qty 3.
        assertEquals("总共购买4PCS", ((TextView) dia.findViewById(R.id.tv_sum)).getText().toString());
        dia.findViewById(R.id.ib_addition).performClick();
        assertEquals("总共购买6PCS", ((TextView) dia.findViewById(R.id.tv_sum)).getText().toString());
        dia.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray cart = server.Server.state().getAsJsonArray("cart");
        assertEquals(2, cart.size());
        assertEquals("3", cart.get(1).getAsJsonObject().get("qty").getAsString());
    }

    @Test
    public void amountAboveTheScarcestStockIsCappedAndADecimalOneIsBought() throws Exception {
        signIn();
        MultiBuyGiftAct.action("2", ConfigModel.getGoodsArrayType(), 0, Robolectric.buildActivity(Activity.class).setup().get());
        click(settle(), R.id.tv_go);
        Dialog dia = ShadowDialog.getLatestDialog();
        ((TextView) dia.findViewById(R.id.et_amount)).setText("61");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("60", ((TextView) dia.findViewById(R.id.et_amount)).getText().toString());
        ((TextView) dia.findViewById(R.id.et_amount)).setText("1.5");
        dia.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1.5", server.Server.state().getAsJsonArray("cart").get(1).getAsJsonObject().get("qty").getAsString());
    }
}
