// Stand-in for the UnionPay payment plugin launcher: no payment app is here, so nothing is paid.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    /** Returned by startPay: the payment app is not present, the order stays unpaid. */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
