/*
 * Decides where the app goes at launch. The first launch shows a privacy dialog that must be
 * accepted before anything else; later launches wait one second instead. Both paths end in
 * listSupplier, which either restores one stored supplier and logs in or opens the login screen,
 * or fetches the supplier list from the server and then logs in for a single supplier or opens the
 * supplier picker. A fetch that fails while offline registers a network callback that retries the
 * fetch, and onDestroy unregisters it.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.ApiRecordAct;
import com.oblania.ordergoods.szx.module.supplier.SupplierAct;
import com.oblania.ordergoods.szx.module.web.WebAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.common.manager.SPManager;
import com.szx.common.utils.AppUtils;
import com.szx.common.utils.PhoneUtils;
import com.szx.common.utils.TextViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashAct extends BaseAct {
    /**
     * Set only on the first fetch failure while offline, together with networkCallback. Once it is
     * non-null, later failures do not register a second callback.
     */
    private ConnectivityManager connMgr;
    private NetworkCallbackImpl networkCallback;

    @Override
    protected int getContentView() {
        return R.layout.act_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher starts the app again while its task already has activities below this
        // one, this extra instance finishes instead of restarting the flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // Only the agree button in the privacy dialog writes this flag, so every launch shows the
        // dialog again until it is accepted.
        boolean isAgree = SPManager.getDefaultPre().getBoolean("isAgree", false);
        if (!isAgree) {
            showDialog();
        } else {

            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            listSupplier();
                        }
                    });
        }

        ApiRecordAct.showNotify(mActivity);
    }

    private void showDialog() {
        View view = View.inflate(this, R.layout.dia_privacy, null);
        // The last setCanceledOnTouchOutside call wins, so the dialog ends up neither cancelable
        // nor closed by an outside touch. Only the cancel and agree texts close it.
        final Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        TextView tv_privacy = view.findViewById(R.id.tv_privacy);

        TextViewUtils.setTextViewUnderLine(tv_privacy);
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebAct.action(getString(R.string.privacy_url), "隐私政策", mActivity);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // commit writes the flag synchronously, so it is stored before the supplier flow
                // can move on to another screen.
                SPManager.getDefaultPreEditor().putBoolean("isAgree", true).commit();
                JCollectionAuth.setAuth(mActivity, true);
                listSupplier();
            }
        });
    }

    /**
     * Left empty so that Back does nothing while the splash decides where to go.
     */
    @Override
    public void onBackPressed() {

    }

    private void listSupplier() {
        // This branch uses only the supplier saved under the key supplier, not the server list. A
        // stored supplier whose FRemainPwd is 1 logs in with the saved name and password;
        // otherwise LoginAct opens.
        if (Helper.isBingTuan()) {
            SupplierVo supplierVo = (SupplierVo) SPManager.getObject("supplier");
            if (supplierVo != null) {
                List<SupplierVo> list = new ArrayList<>();
                list.add(supplierVo);
                UserModel.setSuppliers(list);
                if (supplierVo.getFRemainPwd() == 1) {
                    Helper.checkLogin(0, mActivity, supplierVo.getFUserName(), supplierVo.getFPassword(), supplierVo.getFRemainPwd(), supplierVo.getFRemainPwd());
                    return;
                }
            }
            LoginAct.action(true, mActivity);
        } else {
            // Sends the machine id, the supplier_name string resource and the app version code.
            handleNet(Api.getApiCommonService().listSupplier(
                    PhoneUtils.getMachineId(),
                    getString(R.string.supplier_name),
                    AppUtils.getAppVersionCode()), new NetCallBack<List<SupplierVo>>() {
                @Override
                public void doSuccess(List<SupplierVo> vo) {
                    if (vo != null) {
                        UserModel.setSuppliers(vo);
                        // One supplier logs in straight away. Zero or several suppliers, like a
                        // null list, go to SupplierAct and this screen finishes; an empty list is
                        // still stored in UserModel first.
                        if (vo.size() == 1) {
                            Helper.checkLogin(0, mActivity, vo.get(0).getFUserName(), vo.get(0).getFPassword(), vo.get(0).getFRemainPwd(), vo.get(0).getFRemainPwd());
                        } else {
                            SupplierAct.action(0, mActivity);
                            finish();
                        }
                    } else {
                        SupplierAct.action(0, mActivity);
                        finish();
                    }

                }

                @Override
                public void doError(Throwable throwable) {
                    super.doError(throwable);
                    // The retry is set up only when the error happens while the device reports no
                    // network, on API 21 or higher where NetworkRequest exists. Other errors get
                    // only the base handling.
                    if (!PhoneUtils.isNetworkAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (connMgr == null) {
                            connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            networkCallback = new NetworkCallbackImpl(new NetworkCallbackImpl.NetChangeListener() {
                                @Override
                                public void onConnect() {
                                    // Each connect event the listener reports runs the whole
                                    // supplier flow again.
                                    listSupplier();
                                }

                                @Override
                                public void onDisConnect() {
                                }
                            });
                            connMgr.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connMgr != null && networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connMgr.unregisterNetworkCallback(networkCallback);
        }
    }
}
