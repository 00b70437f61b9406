// Stand-in for the ChinaUMS unified payment listener: result code and message of a payment.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
