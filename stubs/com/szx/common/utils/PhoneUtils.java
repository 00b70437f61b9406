// Stand-in for the com.szx utility library's PhoneUtils: device id, dialer and network state.
package com.szx.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.szx.common.manager.SPManager;
import com.szx.common.manager.ActivityManager;

import java.util.UUID;

public class PhoneUtils {

    /** The device's ANDROID_ID; where there is none, an id made once and kept. */
    public static String getMachineId() {
        String id = Settings.Secure.getString(ActivityManager.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SPManager.getDefaultPre().getString("machineId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                SPManager.getDefaultPreEditor().putString("machineId", id).commit();
            }
        }
        return id;
    }

    /** Opens the dialer with the number. */
    public static void call(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ActivityManager.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
