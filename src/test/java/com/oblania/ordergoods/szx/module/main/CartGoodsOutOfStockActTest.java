/*
 * Opens the out-of-stock screen directly with the arguments the cart would pass, over a cart of 30
 * bottles whose stock has dropped to 12. It checks both ways out: continuing to order submission,
 * or going back to the cart.
 */
package com.oblania.ordergoods.szx.module.main;

import android.app.Activity;
import android.view.View;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.order.OrderSubmitAct;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CartGoodsOutOfStockActTest extends MainTest {
    /** 30 bottles of water in the cart, 12 left in stock; the screen opened as the cart opens it for check code 7. */
    private CartGoodsOutOfStockAct open() throws Exception {
        openMain(new int[]{1, 1, 30});
        server.Server.state().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("FStockQty", 12);
        // The stock is lowered before the screen starts so its list shows the shortage; the third
        // argument, 45.00, is what OrderSubmitAct receives in its value extra.
        return startBy(c -> CartGoodsOutOfStockAct.action(0, "¥45.00", "45.00", "[]", "[]", "0", "", new ArrayList<>(), c));
    }

    @Test
    public void listsShortGoodsAndContinuesToSubmitWithTheCartData() throws Exception {
        CartGoodsOutOfStockAct act = open();
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("缺货处理") && shown.contains("农夫山泉饮用天然水550ml") && shown.contains("12瓶"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_foot).getVisibility());
        click(act, R.id.btn_goods);
        Activity submit = front();
        assertTrue(submit instanceof OrderSubmitAct);
        assertEquals("45.00", submit.getIntent().getStringExtra("value"));
    }

    @Test
    public void backToCartCloses() throws Exception {
        CartGoodsOutOfStockAct act = open();
        click(act, R.id.btn_cart);
        assertTrue(act.isFinishing());
    }
}
