// Stand-in for the ChinaUMS unified payment request: channel ("01" WeChat, "02" Alipay) and payment data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
