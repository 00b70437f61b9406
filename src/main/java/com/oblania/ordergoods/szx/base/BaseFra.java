/*
 * Base fragment built like BaseAct. It inflates getContentView, binds the view with ButterKnife
 * and tracks requests in a CompositeDisposable. onShow runs when the activity is created with the
 * fragment visible, and again whenever a hide/show from displayFra makes it visible; onHide runs
 * when it is hidden. onDestroyView clears the tracked requests and unbinds the views, so both end
 * with the view, not with the fragment.
 */
package com.oblania.ordergoods.szx.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.net.INetCallBack;
import com.szx.rx.http.ResponseVo;
import com.szx.ui.manager.ToastManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 页面基类：onShow/onHide 在首次显示及 BaseAct.displayFra 切换显示时调用
 */
public abstract class BaseFra extends Fragment {

    protected Fragment mFragment = this;
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getContentView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container
        // itself.
        View view = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment added hidden gets no onShow here. Its first onShow comes from onHiddenChanged
        // when it is shown.
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    public void onViewClicked(View view) {
    }

    public <T> Disposable handleNet(Flowable<ResponseVo<T>> flowable, INetCallBack<T> netCallBack) {
        Disposable disposable = Helper.handleNet(flowable, netCallBack);
        disposables.add(disposable);
        return disposable;
    }

    public <T> Disposable handle(Flowable<T> flowable, INetCallBack<T> netCallBack) {
        Disposable disposable = Helper.handle(flowable, netCallBack);
        disposables.add(disposable);
        return disposable;
    }

    public void toastFail(String msg) {
        ToastManager.show(msg);
    }

    public void toastSuccess(String msg) {
        ToastManager.show(msg);
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the set usable, so requests started after the view is
        // recreated are still tracked and cancelled.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
