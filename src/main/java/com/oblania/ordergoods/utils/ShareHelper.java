/*
 * Sends content to WeChat, and checks whether QQ is installed, through either the JShare SDK or
 * WeChat's own open SDK. Every public method first checks that the target app's package is
 * installed and, if it is missing, shows a toast and stops. The web, moments and mini-program
 * shares fill a ShareParams object and pass it to JShareInterface.share with a listener that only
 * logs errors. The file share builds a WXMediaMessage and sends it through an IWXAPI created from
 * the app's WeChat app id resource. The mini-program share loads the cover image first and shares
 * only after that load succeeds.
 */
package com.oblania.ordergoods.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.oblania.ordergoods.R;
import com.szx.common.component.PLog;
import com.szx.common.component.img.ILoadImg;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.AppUtils;
import com.szx.ui.manager.ToastManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;

public class ShareHelper {

    /**
     * -微信好友分享WEB
     *
     * @param title
     * @param content
     * @param imgUrl
     * @param linkUrl
     */
    public static void wechatWeb(String title, String content, String imgUrl, String linkUrl) {

        // The install check uses WeChat's package name, com.tencent.mm; when it is absent only the
        // toast appears and nothing is shared.
        if (!AppUtils.checkAppExist("com.tencent.mm")) {
            ToastManager.show("请先安装微信");
        } else {

            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setShareType(3);
            shareParams.setImageUrl(imgUrl);
            shareParams.setUrl(linkUrl);
            // The share runs asynchronously and its outcome arrives only through this listener.
            // Completion and cancel are ignored and errors are only logged, so the caller never
            // learns the result.
            JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
                    PLog.e(throwable.toString());
                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
        }
    }


    /**
     * 微信朋友圈分享图片
     *
     * @param imgUrl 图片地址
     */
    public static void wechatCircleImg(String imgUrl) {

        if (!AppUtils.checkAppExist("com.tencent.mm")) {
            ToastManager.show("请先安装微信");
        } else {

            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(2);
            shareParams.setImageUrl(imgUrl);
            // The moments share carries only the image URL, with no title, text or link.
            JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
                    PLog.e(throwable.toString());
                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
        }
    }


    /**
     * QQ好友分享（目前只检查是否安装QQ）
     *
     * @param title
     * @param content
     * @param imgUrl
     * @param linkUrl
     */
    public static void qq(final String title, final String content, String imgUrl, final String linkUrl) {

        // When QQ is installed this method returns without doing anything further.
        if (!AppUtils.checkAppExist("com.tencent.mobileqq")) {
            ToastManager.show("请先安装QQ");
        }
    }

    /**
     * 微信分享app文件
     *
     * @param file
     * @param bitmap
     */
    public static void wechatFile(File file, Bitmap bitmap, Activity mContext) {
        if (!AppUtils.checkAppExist("com.tencent.mm")) {
            ToastManager.show("请先安装微信");
            // The early return has the same effect as the else branches in the methods above.
            return;
        }

        WXFileObject fileObj = new WXFileObject();
        // The whole file is read into memory as a byte array and its path is set as well, so both
        // fields of the file object are filled.
        fileObj.fileData = com.szx.common.utils.FileUtils.inputStreamToByte(file.getPath());
        fileObj.filePath = file.getPath();
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // The message title is the file name, and the thumbnail is whatever bitmap the caller
        // passes.
        msg.title = file.getName();
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds as a string; WeChat echoes it back
        // in the response, where WXEntryActivity logs it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the file to a chat conversation rather than to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // A new IWXAPI is created on each call using the app id from resources, with signature
        // checking off; the boolean returned by sendReq is ignored.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, mContext.getString(R.string.app_id_wechat), false);
        msgApi.sendReq(req);

    }


    /**
     * 微信分享小程序
     *
     * @param title       标题
     * @param imgUrl      封面图片地址
     * @param content     描述
     * @param path        小程序路径
     * @param programUser 小程序id
     */
    public static void wechatMin(final String title, String imgUrl, final String content, final String path, final String programUser) {
        if (!AppUtils.checkAppExist("com.tencent.mm")) {
            ToastManager.show("请先安装微信");
            return;
        }
        // The mini-program share takes bitmap data rather than a URL, so the image is downloaded
        // first; because loadFail is empty, a failed load silently produces no share.
        ImgLoad.loadImg(imgUrl, new ILoadImg.CallBack() {
            @Override
            public void loadSuccess(String imageUri, View view, Bitmap loadedImage) {

                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(10);
                shareParams.setTitle(title);
                shareParams.setText(content);
                // The same path is used as both the share URL and the mini-program path.
                shareParams.setUrl(path);
                shareParams.setMiniProgramWithShareTicket(false);
                shareParams.setMiniProgramType(0);
                shareParams.setMiniProgramImageData(loadedImage);
                shareParams.setMiniProgramPath(path);
                shareParams.setMiniProgramUserName(programUser);
                JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
                        PLog.e(throwable.toString());
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }
                });
            }

            @Override
            public void loadFail() {

            }
        });
    }

}
