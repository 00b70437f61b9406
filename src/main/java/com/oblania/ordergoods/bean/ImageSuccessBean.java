package com.oblania.ordergoods.bean;

/**
 * Reply of the image upload: error "0" means stored, url is the relative path, message the
 * reason otherwise.
 */
public class ImageSuccessBean {
    private String error;
    private String url;
    private String message;

    public String getError() {
        return error;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
