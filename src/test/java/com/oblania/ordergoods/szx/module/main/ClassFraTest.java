/*
 * Checks that the category tab of MainAct picks a different fragment for each FGroupType on the
 * signed-in user, and that each page's taps lead to the expected goods or subclasses. Group types
 * 10, 6, 2, 3 and 5 give Class1Fra, Class1_1Fra, Class3Fra, Class4Fra and Class5Fra. Goods lists
 * opened from a subclass carry flag 11, and those opened from a top class carry flag 1. The last
 * test opens Class2Act on its own and walks two levels down to a goods list.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category tab: the user's group type picks the page. */
public class ClassFraTest extends MainTest {
    private Fragment classTab(int groupType) throws Exception {
        // The group type is written into the user record before openMain(), so it is already in
        // place when the main screen and its tab are built.
        server.Server.state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("FGroupType", groupType);
        openMain();
        return tab("分类");
    }

    private static void clickFirst(RecyclerView rv, int id) {
        // Position 0 must already be laid out, or findViewHolderForAdapterPosition returns null
        // and the click throws.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    @Test
    public void treePageShowsTheFirstClassGoodsAndTopClassesFilterThem() throws Exception {
        Fragment f = classTab(10);
        assertTrue(f instanceof Class1Fra);
        String shown = texts(f.getView());
        assertTrue(shown, shown.contains("零食") && shown.contains("茶饮") && shown.contains("农夫山泉饮用天然水550ml"));
        ((RecyclerView) f.getView().findViewById(R.id.rv_head)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_key).performClick();
        settle();
        shown = texts(f.getView().findViewById(R.id.list_view));
        // Tapping the header's second top class narrows the goods list to that class: the tea
        // shows and the water from the first class does not.
        assertTrue(shown, shown.contains("东方树叶茉莉花茶500ml") && !shown.contains("农夫山泉饮用天然水550ml"));
    }

    @Test
    public void topStripPageShowsTheSubclassesOfTheTappedTopClass() throws Exception {
        Fragment f = classTab(6);
        assertTrue(f instanceof Class1_1Fra);
        RecyclerView strip = f.getView().findViewById(R.id.rv_class);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        String shown = texts(f.getView());
        // Tapping the strip's second entry shows its subclasses, such as 饼干, together with their
        // goods.
        assertTrue(shown, shown.contains("饼干") && shown.contains("奥利奥原味夹心饼干97g"));
    }

    @Test
    public void sectionPagesListSubclassesAndOpenTheirGoods() throws Exception {
        Fragment f = classTab(2);
        assertTrue(f instanceof Class3Fra);
        String shown = texts(f.getView());
        assertTrue(shown, shown.contains("饮用水") && shown.contains("茶饮"));
        clickFirst(f.getView().findViewById(R.id.list_view), R.id.tv_title);
        // A subclass title opens GoodsSearchListAct with flag 11, the same flag the class list
        // gives its subclass goods.
        assertEquals(11, settle().getIntent().getIntExtra("flag", 0));
        assertTrue(front() instanceof GoodsSearchListAct);
    }

    @Test
    public void sectionPageWithPicturesOpensTheGoodsOfASubclass() throws Exception {
        Fragment f = classTab(3);
        assertTrue(f instanceof Class4Fra);
        clickFirst(f.getView().findViewById(R.id.list_view), R.id.tv_title);
        assertEquals(11, settle().getIntent().getIntExtra("flag", 0));
    }

    @Test
    public void classTreePageOpensTheGoodsOfATopClass() throws Exception {
        Fragment f = classTab(5);
        assertTrue(f instanceof com.oblania.ordergoods.szx.module.main.vo.Class5Fra);
        String shown = texts(f.getView());
        assertTrue(shown, shown.contains("零食") && shown.contains("饮用水"));
        clickFirst(f.getView().findViewById(R.id.list_view), R.id.tv_title);
        // A top class in this tree opens its goods with flag 1, not the 11 used for subclasses.
        assertEquals(1, settle().getIntent().getIntExtra("flag", 0));
    }

    @Test
    public void classListOpensSubclassesThenGoods() throws Exception {
        signIn();
        // Class2Act is started on its own after signIn(), with 0 and the page title 产品分类.
        Class2Act act = startBy(c -> Class2Act.action(0, "产品分类", c));
        assertTrue(texts(act.getWindow().getDecorView()).contains("零食"));
        ((RecyclerView) act.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(settle() instanceof Class2Act);
        String shown = texts(front().getWindow().getDecorView());
        // The pushed Class2Act shows the next level, 饮料 and 饮用水, and no longer the top-level 零食.
        assertTrue(shown, shown.contains("饮料") && shown.contains("饮用水") && !shown.contains("零食"));
        ((RecyclerView) front().findViewById(R.id.list_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(settle() instanceof GoodsSearchListAct);
        assertEquals(11, front().getIntent().getIntExtra("flag", 0));
    }
}
