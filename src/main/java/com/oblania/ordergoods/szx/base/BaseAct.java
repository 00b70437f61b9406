/*
 * Base activity that inflates the layout a subclass returns from getContentView, installs a
 * toolbar with an up arrow, binds views with ButterKnife, and tracks network subscriptions so they
 * end with the page. Bound fields are usable only after onCreate has run. displayFra swaps
 * fragments inside fl_content by hiding the shown one and showing or adding the new one, and it
 * remembers the new one in currentFra. handleNet and handle add each Disposable to one
 * CompositeDisposable that onDestroy disposes, while handleNetBack leaves its Disposable out of
 * that set.
 */
package com.oblania.ordergoods.szx.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.net.INetCallBack;
import com.szx.rx.http.ResponseVo;
import com.szx.ui.manager.ToastManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有页面的基类：布局、工具栏、视图绑定、网络请求（随页面销毁而取消）
 */
public abstract class BaseAct extends AppCompatActivity {

    protected Activity mActivity;
    private Unbinder unbinder;
    /**
     * Collects the subscriptions started through handleNet and handle. Once onDestroy disposes it,
     * RxJava disposes anything added later at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Fragment currentFra;

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getContentView());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A toolbar is installed only when the layout has a view with id toolbar and no action bar
        // exists yet. The up arrow is then enabled on whichever action bar is present.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding comes after setContentView so the views exist. The Unbinder it returns is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
    }

    /**
     * 在 fl_content 中显示一个页面，隐藏当前页面
     */
    protected void displayFra(Fragment fragment) {
        // Showing the fragment that is already current does nothing, so repeated taps start no
        // transaction.
        if (fragment == currentFra) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFra != null) {
            transaction.hide(currentFra);
        }
        // A fragment added earlier is only shown again, so its view and state survive the switch.
        // A new one is added to fl_content.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // This commits even after the state has been saved, so a switch made at that point can be
        // lost on restore. The commit also runs later, while currentFra changes at once.
        transaction.commitAllowingStateLoss();
        currentFra = fragment;
    }

    public <T> Disposable handleNet(Flowable<ResponseVo<T>> flowable, INetCallBack<T> netCallBack) {
        Disposable disposable = Helper.handleNet(flowable, netCallBack);
        disposables.add(disposable);
        return disposable;
    }

    /**
     * 不随页面销毁而取消的请求
     */
    public <T> Disposable handleNetBack(Flowable<ResponseVo<T>> flowable, INetCallBack<T> netCallBack) {
        // The returned Disposable is not tracked, so the request keeps running after the page is
        // destroyed. Only the caller can cancel it.
        return Helper.handleNet(flowable, netCallBack);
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
    protected void onDestroy() {
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
