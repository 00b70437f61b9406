// Stand-in for the com.szx utility library's ClipboardUtils: puts text on the clipboard.
package com.szx.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.szx.common.manager.ActivityManager;

public class ClipboardUtils {

    public static void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) ActivityManager.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
