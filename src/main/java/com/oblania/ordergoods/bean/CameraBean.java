package com.oblania.ordergoods.bean;

/**
 * An uploaded picture: the full URL to show and the server's relative path (NoSeverUrl) to
 * send back.
 */
public class CameraBean {
    private boolean camera;
    private String url;
    private String noSeverUrl;

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNoSeverUrl() {
        return noSeverUrl;
    }

    public void setNoSeverUrl(String noSeverUrl) {
        this.noSeverUrl = noSeverUrl;
    }
}
