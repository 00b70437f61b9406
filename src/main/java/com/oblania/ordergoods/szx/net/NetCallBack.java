package com.oblania.ordergoods.szx.net;

import android.app.Activity;
import android.content.Context;

import com.szx.rx.http.ResponseVo;
import com.szx.ui.LoadLayout;
import com.szx.ui.dialog.LoadDialog;
import com.szx.ui.manager.ToastManager;

/**
 * Callback of a request. Given a Context it shows the loading dialog while the request runs; given a
 * LoadLayout it drives the layout's loading and error states (the list screens set content/empty).
 * The boolean of the two-argument forms says whether that loading indicator is shown.
 * A failure toasts the server's message, a network error a fixed one.
 */
public abstract class NetCallBack<T> implements INetCallBack<T> {
    private Context context;
    private LoadLayout loadLayout;
    private boolean showLoad = true;

    public NetCallBack() {
    }

    public NetCallBack(Context context) {
        this.context = context;
    }

    public NetCallBack(boolean showLoad, Context context) {
        this.showLoad = showLoad;
        this.context = context;
    }

    public NetCallBack(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public NetCallBack(boolean showLoad, LoadLayout loadLayout) {
        this.showLoad = showLoad;
        this.loadLayout = loadLayout;
    }

    @Override
    public void start() {
        if (!showLoad) return;
        if (context instanceof Activity) LoadDialog.show((Activity) context);
        if (loadLayout != null && loadLayout.getCurrentStatus() != 3) loadLayout.setStatus(1);
    }

    @Override
    public void end() {
        if (showLoad && context instanceof Activity) LoadDialog.close();
        if (loadLayout != null) loadLayout.setRefreshing(false);
    }

    @Override
    public void complete() {
    }

    /** Helper.handleNet hands the whole reply; by default the content shows and its data goes to doSuccess(T). */
    @Override
    public void doSuccess(ResponseVo<T> vo) {
        if (loadLayout != null && loadLayout.getCurrentStatus() == 1) loadLayout.setStatus(3);
        doSuccess(vo.getData());
    }

    @Override
    public abstract void doSuccess(T t);

    @Override
    public void doFail(ResponseVo<T> vo) {
        ToastManager.show(vo.getMsg());
        if (loadLayout != null) loadLayout.setStatus(4);
    }

    @Override
    public void doError(Throwable throwable) {
        ToastManager.show("网络连接失败，请稍后重试");
        if (loadLayout != null) loadLayout.setStatus(4);
    }
}
