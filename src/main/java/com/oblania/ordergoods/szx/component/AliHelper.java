/*
 * Starts an Alipay account-authorization flow with the SDK's OpenAuthTask and logs how it ended.
 * openAuthScheme passes the fixed authorization address as a business parameter, along with a
 * return scheme and the shared callback, with the loading indicator on. The callback formats the
 * result code, memo and returned bundle into one log message.
 */
package com.oblania.ordergoods.szx.component;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.szx.common.component.PLog;

import java.util.HashMap;
import java.util.Map;

public class AliHelper {

    /**
     * One static callback serves every call. It only logs, at error level under the tag alipay for
     * both outcomes, and reports nothing back to the caller.
     */
    static final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override public void onResult(int resultCode, String memo, Bundle bundle) {
            // 解析 resultCode
            String msg;
            // 业务处理场景
            if (resultCode == OpenAuthTask.OK) {
                msg = String.format("业务成功，结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, memo, bundleToString(bundle));
                PLog.e("alipay", msg);
            }

            else {
                msg = String.format("业务失败，结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, memo, bundleToString(bundle));
                PLog.e("alipay", msg);

            }
        }
    };
    public static void openAuthScheme(Activity mActivity) {
        /**
         * 用于开放平台授权的地址
         */
        final String authInfo = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_base&state=init";

        /**
         *
         * @param context
         *            上下文
         * @param schemeInfo
         *            跳转回商户时携带的scheme信息
         * @param bizType
         *            业务类型
         * @param bizParams
         *            业务参数
         * @param callback
         *            回调方法
         * @param showLoading
         *            是否展示加载
         */
        Map < String, String > bizParams;

        // 设置业务参数
        bizParams = new HashMap < String, String > ();
        // The address travels to the task inside bizParams under the url key.
        bizParams.put("url", authInfo);

        // 实例化授权对象
        OpenAuthTask task = new OpenAuthTask(mActivity);

        // 开始授权
        task.execute("exampleapp://alipay_result_activity.example", OpenAuthTask.BizType.AccountAuth,
                bizParams, openAuthCallback, true);
    }
    /**
     * Writes one key=>value line per entry, in keySet order; a null bundle gives the text null and
     * an empty bundle gives an empty string.
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String key : bundle.keySet()) {
                sb.append(key).append("=>").append(bundle.get(key)).append("\n");
            }
            return sb.toString();
        }
    }
}
