/*
 * Checks rules in UserModel, ConfigModel, BaseAdapter and GoodsVo directly, without opening
 * screens. Each check installs a user parsed with Gson from a JSON string, or builds the object,
 * and asserts what the models derive from its fields.
 */
package com.oblania.ordergoods.szx.model;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the user's parameter list and order window, the list layout choice, row types. */
public class ModelRulesTest extends AppTest {
    /**
     * Replaces the global current user. AppTest's setup resets it to an empty user before each
     * test.
     */
    private void user(String json) {
        UserModel.setUser(new Gson().fromJson(json, UserVo.class));
    }

    @Test
    public void parameterListIsReadByKey() {
        // The later "AliPay==0" loses to the first entry, the value of Note keeps its inner "==",
        // and the absent UnionPay reads as "" and 0.
        user("{\"id\":\"1\",\"FParaList\":\"AliPay==1|Note==a==b|AliPay==0|Bad\"}");
        assertEquals(1, UserModel.getParaInt("AliPay"));
        assertEquals("a==b", UserModel.getPara("Note"));
        assertEquals("", UserModel.getPara("UnionPay"));
        assertEquals(0, UserModel.getParaInt("UnionPay"));
    }

    @Test
    public void orderWindowFollowsTheTimeRanges() {
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Ranges sit 30 minutes around now, so the outcome does not hang on the clock. The open
        // range uses the full-width comma so both separators are covered.
        String open = time(m - 30) + "，" + time(m + 30);
        String closed = time(m + 30) + "," + time(m + 60);
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"\"}");
        assertFalse(UserModel.isNotAllowOrder());
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"" + open + "\"}");
        assertFalse(UserModel.isNotAllowOrder());
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"" + closed + "\"}");
        assertTrue(UserModel.isNotAllowOrder());
        // Start after end is read as crossing midnight. At 12:00, the range 12:30 to 11:30
        // excludes now, while 11:30 to 11:00 covers it.
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"" + time(m + 30) + "," + time(m - 30) + "\"}");
        assertTrue(UserModel.isNotAllowOrder());
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"" + time(m - 30) + "," + time(m - 60) + "\"}");
        assertFalse(UserModel.isNotAllowOrder());
        // One matching range is enough, wherever it stands in the list.
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"" + closed + ";" + open + "\"}");
        assertFalse(UserModel.isNotAllowOrder());
        user("{\"id\":\"1\",\"FAllowOrderTimeRange\":\"" + open + ";" + closed + "\"}");
        assertFalse(UserModel.isNotAllowOrder());
        // With no time range at all, a temporary user is still barred.
        user("{\"id\":\"1\",\"isTempUser\":1}");
        assertTrue(UserModel.isNotAllowOrder());
    }

    private static String time(int minutes) {
        // Adding a day before the modulo keeps negative minutes in range: -20 becomes 1420, which
        // formats as "23:40".
        minutes = (minutes + 24 * 60) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    @Test
    public void listLayoutComesFromTheServerElseTheSavedChoice() {
        // With this server parameter present the type is 9, with it absent and nothing saved it is
        // 1, and after saving 3 for user id 7 that id reads 3.
        user("{\"id\":\"7\",\"FParaList\":\"ydhGoodsListShowStyle==表格式\"}");
        assertEquals(9, ConfigModel.getGoodsArrayType());
        user("{\"id\":\"7\",\"FParaList\":\"\"}");
        assertEquals(1, ConfigModel.getGoodsArrayType());
        ConfigModel.setGoodsArrayType(3, "7");
        assertEquals(3, ConfigModel.getGoodsArrayType());
    }

    @Test
    public void adapterClampsAddAndIgnoresBadRemove() {
        BaseAdapter<String> adapter = new BaseAdapter<String>(R.layout.item_view_text_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        // Index 9 is past the end and appends, while -3 prepends. Removing 9 or -1 changes
        // nothing, which leaves first, a, b, z.
        adapter.addData(9, "z");
        adapter.addData(-3, "first");
        adapter.remove(9);
        adapter.remove(-1);
        assertEquals(Arrays.asList("first", "a", "b", "z"), adapter.getData());
    }

    @Test
    public void goodsRowTypeFollowsPreSendAndCartQuantity() {
        Gson gson = new Gson();
        // FPreSend 1 gives type 2 even with a cart quantity, a quantity alone gives 4, and neither
        // gives 1.
        assertEquals(2, gson.fromJson("{\"FPreSend\":1,\"FShoppingQtyV\":\"2\"}", GoodsVo.class).getItemType());
        assertEquals(4, gson.fromJson("{\"FShoppingQtyV\":\"2\"}", GoodsVo.class).getItemType());
        assertEquals(1, gson.fromJson("{}", GoodsVo.class).getItemType());
    }
}
