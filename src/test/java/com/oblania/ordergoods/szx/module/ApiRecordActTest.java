package com.oblania.ordergoods.szx.module;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApiRecordActTest extends AppTest {
    @Test
    public void theNotificationTapListsRecordsNewestFirstCopiesAndClears() throws Exception {
        ApiRecordAct.addData("api/listSupplier {\"code\":\"1\"}");
        ApiRecordAct.addData("api/checkLogin {\"code\":\"1\"}");
        app().sendBroadcast(new Intent(app(), ApiRecordAct.ApiRecordClickReceiver.class));
        Activity a = settle();
        assertTrue(a instanceof ApiRecordAct);
        RecyclerView list = a.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("api/checkLogin {\"code\":\"1\"}", clip.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(a).clickMenuItem(R.id.bar_clear);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
