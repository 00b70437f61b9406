// Stand-in for the ChinaUMS unified payment plugin: no payment app is here, so every request answers unpaid.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    /** Result code of a payment that did not take place. */
    public static final String CODE_NOT_PAID = "-1";

    private UnifyPayListener listener;

    public static UnifyPayPlugin getInstance(Activity activity) {
        return new UnifyPayPlugin();
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(final UnifyPayRequest request) {
        final UnifyPayListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onResult(CODE_NOT_PAID, "未支付：没有可用的支付应用（渠道 " + request.payChannel + "）");
            }
        });
    }
}
