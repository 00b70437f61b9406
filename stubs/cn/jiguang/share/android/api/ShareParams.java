// Stand-in for JShare's ShareParams: what to share (web page, image or mini-program card).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * Keeps what is to be shared, but of these fields the shown code reads back only shareType, which
 * JShareInterface's share puts into its error text; nothing is sent anywhere.
 */
public class ShareParams {

    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private int shareType;
    private boolean miniProgramWithShareTicket;
    private int miniProgramType;
    private Bitmap miniProgramImageData;
    private String miniProgramPath;
    private String miniProgramUserName;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setMiniProgramWithShareTicket(boolean withShareTicket) {
        this.miniProgramWithShareTicket = withShareTicket;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setMiniProgramImageData(Bitmap imageData) {
        this.miniProgramImageData = imageData;
    }

    public void setMiniProgramPath(String path) {
        this.miniProgramPath = path;
    }

    public void setMiniProgramUserName(String userName) {
        this.miniProgramUserName = userName;
    }

    public int getShareType() {
        return shareType;
    }
}
