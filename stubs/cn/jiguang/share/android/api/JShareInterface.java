// Stand-in for JShare's JShareInterface: with no outside app to hand the content to, a share answers through its listener with an error.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {

    /** Error code: the target app cannot be reached. */
    public static final int ERROR_APP_NOT_REACHABLE = 1;

    public static void share(String platformName, final ShareParams params, final PlatActionListener listener) {
        final Platform platform = WechatMoments.Name.equals(platformName) ? new WechatMoments() : new Wechat();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_APP_NOT_REACHABLE,
                            new IllegalStateException("no app to share to " + platform.getName() + " (type " + params.getShareType() + ")"));
                }
            }
        });
    }
}
