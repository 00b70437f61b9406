/*
 * Checks that a keyword typed on the search screen opens GoodsSearchListAct showing the matching
 * goods, with no class chosen first.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsSearchActTest extends AppTest {

    @Test
    public void aKeywordFromHomeOpensTheResultsOfEveryClass() throws Exception {
        signIn();
        Activity a = start(new Intent(app(), GoodsSearchAct.class));
        ((EditText) a.findViewById(R.id.et_search)).setText("奥利奥");
        // The search button starts the results screen directly; no result is sent back here.
        click(a, R.id.tv_search);
        Activity results = front();
        assertTrue(results instanceof GoodsSearchListAct);
        assertEquals(Arrays.asList("奥利奥原味夹心饼干97g"), GoodsSearchListActTest.names(results));
    }
}
