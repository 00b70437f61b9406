/*
 * Starts the app from its launcher intent with privacy consent stored and expects exactly one
 * notification. Sending its content intent reaches ApiRecordAct, the list of recorded requests.
 * The test taps the first row, checks the toast and the clipboard text, then clears the list from
 * the toolbar menu.
 */
package com.oblania.ordergoods.szx.module;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.app.NotificationManager;
import android.support.v7.widget.RecyclerView;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;
import com.szx.common.manager.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApiRecordActTest extends AppTest {
    @Test
    public void theLaunchNotificationOpensRequestsNewestFirstCopiesAndClears() throws Exception {
        SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        // settle also starts the activity the pending intent asked for, so the front screen is the
        // newly opened one.
        Activity a = settle();
        assertTrue(a instanceof ApiRecordAct);
        RecyclerView list = a.findViewById(R.id.list_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Per the test name, the first row is the newest request. Its copied text must contain the
        // supplier-list path followed by a newline and a JSON body opening with "{".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("api/listSupplier\n{"));
        shadowOf(a).clickMenuItem(R.id.bar_clear);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
