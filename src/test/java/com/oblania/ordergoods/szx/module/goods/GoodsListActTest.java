/*
 * Checks the goods list screen: opened with flag 5 it lists all six seeded goods, a header class
 * chip narrows the list to that class, and a row click opens that goods' details. It reads the
 * RecyclerView through the list and names helpers of GoodsSearchListActTest.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsListActTest extends AppTest {

    @Test
    public void showsAllGoodsFiltersByTheHeaderClassAndOpensDetails() throws Exception {
        signIn();
        Activity a = start(new Intent(app(), GoodsListAct.class).putExtra("flag", 5));
        // The adapter's data size counts every loaded goods, not only the rows laid out.
        assertEquals(6, ((GoodsAdapter) GoodsSearchListActTest.list(a).getAdapter()).getData().size());

        RecyclerView head = a.findViewById(R.id.rv_head);
        head.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_key).performClick(); // 零食
        settle();
        assertEquals(Arrays.asList("奥利奥原味夹心饼干97g", "乐事原味薯片40g"), GoodsSearchListActTest.names(a));

        // Row 1 of the narrowed list is the second snack, whose name the details screen must then
        // show.
        GoodsSearchListActTest.list(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity details = settle();
        assertTrue(details instanceof GoodsDetailsAct);
        assertTrue(texts(details.getWindow().getDecorView()).contains("乐事原味薯片40g"));
    }
}
