/*
 * Compares the server version code in version with the installed one. When the server's is newer,
 * it asks once per version whether to open the store page. With showLatest the prompt appears
 * every time, and when nothing is newer a toast says so.
 */
package com.oblania.ordergoods.szx.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblania.ordergoods.szx.model.ConfigModel;
import com.szx.common.utils.AppUtils;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.ui.manager.ToastManager;

/**
 * 版本更新：服务器版本号（登录时取得）大于本机版本号时提示更新，每个版本自动提示一次
 */
public class UpdateHelper {

    /**
     * Must be set before update runs. It is compared as an integer, so for example "12" against
     * installed 11 prompts and "11" does not.
     */
    public static String version;

    public static void update(final Activity activity, boolean showLatest) {
        if (BigDecimalUtils.string2BigDecimal0(version).intValue() > AppUtils.getAppVersionCode()) {
            if (showLatest || !ConfigModel.getVersionTips(version)) {
                // Recorded before the dialog appears, so dismissing it still counts as the one
                // automatic prompt for this version.
                ConfigModel.setVersionTips(version);
                ViewHelper.showConfirmDialog("发现新版本，是否更新？", new ViewHelper.ConfirmListener() {
                    @Override
                    public void confirm(View view) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                }, activity);
            }
        } else if (showLatest) {
            ToastManager.show("已是最新版本");
        }
    }
}
