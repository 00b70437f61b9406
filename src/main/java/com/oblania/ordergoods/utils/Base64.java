/*
 * Thin wrapper over android.util.Base64: decode uses the DEFAULT flags, and encode uses NO_WRAP,
 * giving a single line with no line breaks.
 */
package com.oblania.ordergoods.utils;

/**
 * Base64 编解码（签名用的密钥与签名串）
 */
public class Base64 {

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
