/*
 * Tests the supplier finder reached from the supplier list's find button: open() sets a location,
 * opens SupplierAct from a bare host and taps iv_find, keeping the list in a field so that a
 * join's result can be handed back to it. The tests cover area and keyword filtering and joining,
 * loading without a location, and a network failure that a tap on the load layout retries.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.launch.LaunchTest;
import com.oblania.ordergoods.szx.net.Api;
import com.szx.common.utils.PhoneUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindSupplierActTest extends LaunchTest {
    private SupplierAct list;

    /** The device is located in Hangzhou; the supplier list (one supplier) opens the finder. */
    private Activity open() throws Exception {
        locate(30.27, 120.13);
        choose();
        SupplierAct.action(0, Robolectric.buildActivity(Activity.class).setup().get());
        list = (SupplierAct) settle();
        click(list, R.id.iv_find);
        return front();
    }

    @Test
    public void areaAndKeywordFilterTheListAndJoinAddsTheSupplier() throws Exception {
        Activity a = open();
        assertTrue(a instanceof FindSupplierAct);
        assertEquals(2, rows(a));
        find(a.findViewById(R.id.ssb_header), TextView.class, "地区").performClick();
        // Opening the area popup shows the mask behind it; picking an area hides it again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_mask).getVisibility());
        ListView areas = find(popup(), ListView.class, null);
        areas.performItemClick(null, 2, 2); // 全部, 浙江省, 江苏省
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.v_mask).getVisibility());
        // The chosen province leaves only one of the two suppliers.
        assertEquals(1, rows(a));
        assertTrue(texts(row(a, 0)).contains("优选日化"));
        EditText key = find(a.findViewById(R.id.ssb_header), EditText.class, null);
        key.setText("没有这家");
        // The search runs through the keyboard's search action, sent after each setText.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A keyword with no match leaves the 暂无数据 empty state.
        assertTrue(texts(a.findViewById(R.id.load_layout)).contains("暂无数据"));
        key.setText("");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        row(a, 0).findViewById(R.id.tv_join).performClick();
        settle();
        // Joining finishes the finder; delivering its result to the list brings the list to two
        // rows, with 1002 current and this device recorded at the second seeded supplier.
        assertTrue(a.isFinishing());
        deliverResult(a, list);
        assertEquals(2, rows(list));
        assertEquals("1002", UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getSupplierId());
        assertEquals(PhoneUtils.getMachineId(), SupplierActTest.devices(1).get(0).getAsString());
    }

    @Test
    public void withoutALocationTheListStillLoads() throws Exception {
        choose();
        SupplierAct.action(0, Robolectric.buildActivity(Activity.class).setup().get());
        click(settle(), R.id.iv_find);
        Activity a = front();
        assertTrue(a instanceof FindSupplierAct);
        assertEquals(2, rows(a));
    }

    @Test
    public void aNetworkFailureShowsTheErrorStateAndATapRetries() throws Exception {
        String url = Api.localUrl;
        Api.localUrl = "http://127.0.0.1:1/";
        Activity a = open();
        assertEquals("网络连接失败，请稍后重试", toast());
        assertTrue(texts(a.findViewById(R.id.load_layout)).contains("加载失败，点击重试"));
        // The URL goes back before the retry tap, so the retry reaches the test server and loads
        // both suppliers.
        Api.localUrl = url;
        click(a, R.id.load_layout);
        assertEquals(2, rows(a));
    }
}
