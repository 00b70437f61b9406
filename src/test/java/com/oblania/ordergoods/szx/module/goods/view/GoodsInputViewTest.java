/*
 * Tests the per-row quantity input (giv) of the goods search list in layout 5: the plus button,
 * the stepper, stock checks, the spec popup, odd typed values and a row rebound to other goods.
 * input signs in, stores that layout, opens a class's results and returns one row's input. listOf
 * walks up from a view to its RecyclerView, and cart reads the test server's cart, where each test
 * checks what was saved.
 */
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
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class GoodsInputViewTest extends AppTest {

    /** Row i's quantity input on the search list of the class, in the layout with inputs ("一行一个+"). */
    private View input(int classId, int i) throws Exception {
        signIn();
        // Stored before the activity starts so the first layout already has the inputs.
        ConfigModel.setGoodsArrayType(5, "1");
        Activity a = startBy(c -> GoodsSearchListAct.action(classId, "", "", c));
        RecyclerView list = a.findViewById(R.id.list_view);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.giv);
    }

    private static RecyclerView listOf(View v) {
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    private static JsonArray cart() {
        return server.Server.state().getAsJsonArray("cart");
    }

    @Test
    public void plusAndStepperSaveTheCartRow() throws Exception {
        View giv = input(11, 0);
        // The round plus button puts 1 in the cart and gives way to the input row.
        giv.findViewById(R.id.iv_circular_add).performClick();
        settle();
        assertEquals(View.VISIBLE, giv.findViewById(R.id.ll_input).getVisibility());
        assertEquals("1", cart().get(0).getAsJsonObject().get("qty").getAsString());

        giv.findViewById(R.id.ib_addition).performClick();
        ShadowLooper.idleMainLooper(); // the click handler takes a second click once the looper has run
        giv.findViewById(R.id.ib_addition).performClick();
        settle();
        // 1 + 1 + 1 = 3, and the saved row follows the field.
        assertEquals("3", ((TextView) giv.findViewById(R.id.et_amount)).getText().toString());
        assertEquals("3", cart().get(0).getAsJsonObject().get("qty").getAsString());

        // The minus step brings it back to 2, which is saved too.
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
        // The field stays at 0, and no cart row is made.
        assertEquals("0", ((TextView) giv.findViewById(R.id.et_amount)).getText().toString());
        assertEquals(0, cart().size());
    }

    @Test
    public void specArrowListsTheVariantsEachWithItsOwnInput() throws Exception {
        View giv = input(12, 0); // 东方树叶, two specs
        // The more arrow shows because this goods has two specs.
        assertEquals(View.VISIBLE, giv.findViewById(R.id.ll_open_more).getVisibility());
        giv.findViewById(R.id.iv_open_more).performClick();
        settle();
        View pop = popup();
        // The popup is titled with the first spec's name; each variant row has its own plus
        // button, and the second one saves goods id 4.
        assertEquals("东方树叶茉莉花茶500ml", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = pop.findViewById(R.id.rv_goods);
        assertEquals(2, rows.getAdapter().getItemCount());

        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("东方树叶乌龙茶500ml", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.findViewById(R.id.iv_circular_add).performClick();
        settle();
        assertEquals(4, cart().get(0).getAsJsonObject().get("FItemID").getAsInt());
    }

    @Test
    public void aLonePointOrAnEmptyQuantityCountsAsZero() throws Exception {
        // The first goods gets a promotion limit of 5 before the screen loads.
        server.Server.state().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("FCxLimitQty", "5");
        View giv = input(11, 0);
        giv.findViewById(R.id.iv_circular_add).performClick();
        settle();
        TextView amount = giv.findViewById(R.id.et_amount);
        amount.requestFocus();
        // A lone point, once the field loses focus, counts as 0: the row returns to the plus
        // button and the earlier 1 is removed from the cart.
        amount.setText(".");
        amount.clearFocus(); // focus moves on
        settle();
        assertEquals(View.VISIBLE, giv.findViewById(R.id.iv_circular_add).getVisibility());
        assertEquals(0, cart().size());

        // a row whose cart quantity comes empty shows the plus button and no limit tip
        RecyclerView list = listOf(giv);
        ((GoodsAdapter) list.getAdapter()).getData().get(0).setFShoppingQtyV("");
        list.getAdapter().notifyItemChanged(0);
        settle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_circular_add).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void aQuantityTypedJustBeforeTheRowIsReusedIsSavedForItsGoods() throws Exception {
        View giv = input(11, 0);
        giv.findViewById(R.id.iv_circular_add).performClick();
        settle();
        ((TextView) giv.findViewById(R.id.et_amount)).setText("5");
        RecyclerView list = listOf(giv);
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1); // scrolled: the view now shows 怡宝
        settle();
        // One row holding 5: the quantity went to the first goods and nothing was saved for the
        // second.
        assertEquals(1, cart().size());
        assertEquals("5", cart().get(0).getAsJsonObject().get("qty").getAsString());
    }
}
