/*
 * Shows a message in an alert dialog with one confirm button, whose null listener only closes the
 * dialog.
 */
package com.oblania.ordergoods.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 提示对话框
 */
public class DialogUtil {

    public static void showDialog(Activity activity, String msg) {
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).show();
    }
}
