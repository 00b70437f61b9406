/*
 * Keeps push tags in memory. On each received broadcast it stores the "value" extra on UserModel
 * and raises a flag so the message is shown later.
 */
package com.oblania.ordergoods.szx.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblania.ordergoods.szx.model.UserModel;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送：按用户和供应商打标签；打开通知时把推送内容（PushVo 的 JSON，extra "value"）交给首页显示。
 * 本机没有推送服务，标签只保存在内存中。
 */
public class Jpush extends BroadcastReceiver {

    /**
     * Keeps insertion order and collapses duplicates, so a user id equal to the supplier id is
     * stored once. The set is shared across the process.
     */
    public static final Set<String> tags = new LinkedHashSet<>();

    public static void clearTags() {
        tags.clear();
    }

    public static void addTags(String userId, String supplierId) {
        tags.add(userId);
        tags.add(supplierId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra stores null, yet isPushShow still becomes true.
        UserModel.pushMsg = intent.getStringExtra("value");
        UserModel.isPushShow = true;
    }
}
