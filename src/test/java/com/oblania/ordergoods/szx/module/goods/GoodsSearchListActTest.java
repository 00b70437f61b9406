/*
 * Exercises the goods search results screen: brand filter, price sorting, the price range popup,
 * the class picker, layout switching, paging, the keyword round trip through the search screen and
 * the empty state. Tests edit the test server's goods and classes before opening the screen, so
 * the edits appear in what it loads. list and names are package-visible so the other goods tests
 * read lists the same way.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.ConfigModel;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsSearchListActTest extends AppTest {

    private Activity open(int classId, String key, String brand) throws Exception {
        signIn();
        return startBy(c -> GoodsSearchListAct.action(classId, key, brand, c));
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.list_view);
    }

    /** The goods names of the rows laid out, in order. */
    static List<String> names(Activity a) {
        RecyclerView list = a.findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        // The loop covers the adapter's count but skips positions without a laid-out holder. Rows
        // off screen are left out, so the result can be shorter than the data.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            View name = h == null ? null : h.itemView.findViewById(R.id.tv_name);
            // A holder without tv_name adds nothing.
            if (name != null) names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    @Test
    public void brandFilterPriceSortAndPriceRangeShapeTheList() throws Exception {
        GoodsSearchListAct a = (GoodsSearchListAct) open(1, "", "农夫山泉");
        assertEquals(Arrays.asList("农夫山泉饮用天然水550ml", "东方树叶茉莉花茶500ml", "东方树叶乌龙茶500ml"), names(a));

        click(a, R.id.tv_price); // price rising
        click(a, R.id.tv_price); // price falling
        assertEquals(Arrays.asList("东方树叶茉莉花茶500ml", "东方树叶乌龙茶500ml", "农夫山泉饮用天然水550ml"), names(a));

        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_filter).getVisibility()); // brand and spec groups
        click(a, R.id.tv_filter);
        // vMask is read straight from the activity's field; it shows while the filter popup is
        // open.
        assertEquals(View.VISIBLE, a.vMask.getVisibility());
        ((EditText) popup().findViewById(R.id.et_min_price)).setText("2");
        popup().findViewById(R.id.tv_confirm).performClick();
        settle();
        // A minimum price of 2 drops only the water, whose price starts at "1.", and leaves the
        // two teas in the falling order.
        assertEquals(Arrays.asList("东方树叶茉莉花茶500ml", "东方树叶乌龙茶500ml"), names(a));
        assertEquals(View.GONE, a.vMask.getVisibility());
    }

    @Test
    public void layoutSwitchRebuildsTheListInTheNextLayoutAndKeepsIt() throws Exception {
        signIn();
        // Layout type 4 is stored before the screen opens, and the list comes up as a four-column
        // grid.
        ConfigModel.setGoodsArrayType(4, "1");
        GoodsSearchListAct a = (GoodsSearchListAct) settleOn(11);
        assertEquals(4, ((GridLayoutManager) list(a).getLayoutManager()).getSpanCount());

        // One click moves to the next layout type, 5. Its label is shown, its grid has one column,
        // and the type is stored in ConfigModel.
        click(a, R.id.tv_show_type);
        assertEquals("一行一个+", ((TextView) a.findViewById(R.id.tv_show_type)).getText().toString());
        assertEquals(1, ((GridLayoutManager) list(a).getLayoutManager()).getSpanCount());
        assertEquals(5, ConfigModel.getGoodsArrayType());
        View row = list(a).findViewHolderForAdapterPosition(0).itemView;
        // In layout 5 each row shows the quantity input giv.
        assertEquals(View.VISIBLE, row.findViewById(R.id.giv).getVisibility());
        // Class 11 holds two goods, both laid out in the single column.
        assertEquals(Arrays.asList("农夫山泉饮用天然水550ml", "怡宝纯净水555ml"), names(a));
    }

    private Activity settleOn(int classId) throws Exception {
        return startBy(c -> GoodsSearchListAct.action(classId, "", "", c));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        JsonObject g = server.Server.state().getAsJsonArray("goods").get(0).getAsJsonObject();
        // 22 copies with ids 100 to 121 plus the two seeded goods of class 11 make 24, more than
        // the first page of 20.
        for (int i = 0; i < 22; i++) {
            JsonObject c = g.deepCopy();
            c.addProperty("FItemID", 100 + i);
            c.addProperty("FName", "饮用水" + i);
            server.Server.state().getAsJsonArray("goods").add(c);
        }
        GoodsSearchListAct a = (GoodsSearchListAct) open(11, "", "");
        assertEquals(20, ((GoodsAdapter) list(a).getAdapter()).getData().size());

        // Scrolling to the last loaded row and then to the adapter's last position brings the list
        // end into view, which loads the remaining 4.
        list(a).scrollToPosition(19);
        settle();
        list(a).scrollToPosition(list(a).getAdapter().getItemCount() - 1);
        settle();
        assertEquals(24, ((GoodsAdapter) list(a).getAdapter()).getData().size());
    }

    @Test
    public void classPickerListsChildClassesAndPickingOneShowsItsGoods() throws Exception {
        JsonObject fold = new JsonObject(); // a folding entry (id -1) among the children, which the chips do not show
        fold.addProperty("treeId", -1);
        fold.addProperty("treeName", "收起");
        // parent 2 makes the entry a child of class 2.
        fold.addProperty("parent", 2);
        server.Server.state().getAsJsonArray("classes").add(fold);
        GoodsSearchListAct a = (GoodsSearchListAct) open(0, "", "");
        click(a, R.id.iv_more);
        RecyclerView rows = popup().findViewById(R.id.rv_attr);
        // Two class rows; the second holds chips for its children, and the folding entry sits at
        // chip position 2, hidden with GONE.
        assertEquals(2, rows.getAdapter().getItemCount());
        RecyclerView chips = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_sub_attr);
        assertEquals(View.GONE, chips.findViewHolderForAdapterPosition(2).itemView.getVisibility());
        View chip = chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_key);
        assertEquals("薯片", ((TextView) chip).getText().toString());

        // Picking a chip loads its goods and closes the popup, which hides the mask.
        chip.performClick();
        settle();
        assertEquals(Arrays.asList("乐事原味薯片40g"), names(a));
        assertEquals(View.GONE, a.vMask.getVisibility());
    }

    @Test
    public void keywordFromTheSearchScreenReloadsTheList() throws Exception {
        GoodsSearchListAct a = (GoodsSearchListAct) open(12, "", "");
        click(a, R.id.et_search);
        Activity search = front();
        assertTrue(search instanceof GoodsSearchAct);
        ((EditText) search.findViewById(R.id.et_search)).setText("乌龙");
        click(search, R.id.tv_search);
        // The keyword comes back as the search screen's result; the list puts it in etSearch and
        // reloads with it.
        deliverResult(search, a);
        assertEquals("乌龙", a.etSearch.getText().toString());
        assertEquals(Arrays.asList("东方树叶乌龙茶500ml"), names(a));
    }

    @Test
    public void noMatchingGoodsShowsTheEmptyState() throws Exception {
        Activity a = open(0, "没有这种商品", "");
        // The load layout's empty view shows the no-data text when the keyword matches nothing.
        assertTrue(texts(a.findViewById(R.id.load_layout)).contains("暂无数据"));
    }
}
