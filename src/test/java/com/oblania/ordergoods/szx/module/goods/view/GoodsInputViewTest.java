package com.oblania.ordergoods.szx.module.goods.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.ConfigModel;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class GoodsInputViewTest extends AppTest {

    /** Row i's quantity input on the search list of the class, in the layout with inputs ("一行一个+"). */
    private View input(int classId, int i) throws Exception {
        signIn();
        ConfigModel.setGoodsArrayType(5, "1");
        Activity a = startBy(c -> GoodsSearchListAct.action(classId, "", "", c));
        RecyclerView list = a.findViewById(R.id.list_view);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.giv);
    }

    private static JsonArray cart() {
        return server.Server.state().getAsJsonArray("cart");
    }

    @Test
    public void plusAndStepperSaveTheCartRow() throws Exception {
        View giv = input(11, 0);
        giv.findViewById(R.id.iv_circular_add).performClick();
        settle();
        assertEquals(View.VISIBLE, giv.findViewById(R.id.ll_input).getVisibility());
        assertEquals("1", cart().get(0).getAsJsonObject().get("qty").getAsString());

        giv.findViewById(R.id.ib_addition).performClick();
        ShadowLooper.idleMainLooper(); // the click handler takes a second click once the looper has run
        giv.findViewById(R.id.ib_addition).performClick();
        settle();
        assertEquals("3", ((TextView) giv.findViewById(R.id.et_amount)).getText().toString());
        assertEquals("3", cart().get(0).getAsJsonObject().get("qty").getAsString());

        giv.findViewById(R.id.ib_subtraction).performClick();
        settle();
        assertEquals("2", cart().get(0).getAsJsonObject().get("qty").getAsString());
    }

    @Test
    public void aQuantityOverTheStockIsRefusedAndNotSaved() throws Exception {
        View giv = input(11, 1); // 怡宝, none in stock
        giv.findViewById(R.id.iv_circular_add).performClick();
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) giv.findViewById(R.id.et_amount)).getText().toString());
        assertEquals(0, cart().size());
    }

    @Test
    public void specArrowListsTheVariantsEachWithItsOwnInput() throws Exception {
        View giv = input(12, 0); // 东方树叶, two specs
        assertEquals(View.VISIBLE, giv.findViewById(R.id.ll_open_more).getVisibility());
        giv.findViewById(R.id.iv_open_more).performClick();
        settle();
        View pop = popup();
        assertEquals("东方树叶茉莉花茶500ml", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = pop.findViewById(R.id.rv_goods);
        assertEquals(2, rows.getAdapter().getItemCount());

        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("东方树叶乌龙茶500ml", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.findViewById(R.id.iv_circular_add).performClick();
        settle();
        assertEquals(4, cart().get(0).getAsJsonObject().get("FItemID").getAsInt());
    }
}
