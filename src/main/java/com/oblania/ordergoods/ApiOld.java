package com.oblania.ordergoods;

/**
 * Paths of the server that are called outside Retrofit, relative to the supplier's service URL.
 */
public class ApiOld {
    /** Multipart upload of a customer picture (form field "image"); replies {"error","url","message"}. */
    public static String setCustomerImage(String supplierId) {
        return "api/setCustomerImage?supplierId=" + supplierId;
    }
}
