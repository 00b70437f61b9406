/*
 * Static helpers used across the app: error-log reporting, logging in against the supplier
 * currently selected in UserModel, opening activities, routing push messages to screens, and
 * running RxJava requests. Requests go through handleNet, or through handle when the response
 * carries no result code. Work is subscribed on the io scheduler and results arrive on the main
 * thread. The INetCallBack hears start on subscribe, then doSuccess, doFail or doError, then
 * complete on normal completion, and end last in every case. A successful login stores the
 * returned user in UserModel and navigates through MainAct, LoginAct or action(Class).
 */
package com.oblania.ordergoods.szx.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.oblania.ordergoods.szx.App;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.main.vo.PushActionVo;
import com.oblania.ordergoods.szx.module.me.CouponAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAct;
import com.oblania.ordergoods.szx.module.order.OrderDetailsAct;
import com.oblania.ordergoods.szx.module.promotion.BuyGiftAct;
import com.oblania.ordergoods.szx.module.promotion.MultiBuyGiftAct;
import com.oblania.ordergoods.szx.module.promotion.MultiBuyReduceAct;
import com.oblania.ordergoods.szx.module.promotion.SaleAct;
import com.oblania.ordergoods.szx.module.promotion.WholeBuyGiftAct;
import com.oblania.ordergoods.szx.module.promotion.WholeBuyReduceAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.INetCallBack;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.szx.common.CrashHandler;
import com.szx.common.component.PLog;
import com.szx.common.manager.ActivityManager;
import com.szx.common.manager.SPManager;
import com.szx.common.utils.AppUtils;
import com.szx.common.utils.PhoneUtils;
import com.szx.rx.http.ResponseVo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class Helper {

    /**
     * Messages starting with # are not sent. The report carries the fixed code A, device details
     * from CrashHandler, the selected supplier's id and the user name, or an empty string when no
     * user is set; the reply is ignored, as doSuccess is empty.
     */
    public static void submitErrorLog(String errorMsg, String url) {
        if(!errorMsg.startsWith("#")) {
            handleNet(Api.getApiCommonService().submitErrorLog("A", CrashHandler.collectCrashDeviceInfo(), UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getSupplierId(), UserModel.getUser() == null ? "" : UserModel.getUser().getUserName(), errorMsg, url),
                    new NetCallBack<Object>() {
                        @Override
                        public void doSuccess(Object o) {
                        }
                    });
        }
    }

    /**
     * 登录操作
     */
    public static void checkLogin(int fromLoginPage, Activity activity, String account, String password, int auto_login, int remainPwd) {
        // Captured once, so the success callback writes credentials and the service address onto
        // the same supplier object the request went to.
        SupplierVo supplierVo = UserModel.getSuppliers().get(UserModel.getSupplierPosition());
        handleNet(Api.getApiTempService(supplierVo.getServiceUrl()).checkLogin(supplierVo.getSupplierId(), PhoneUtils.getMachineId(),
                fromLoginPage, account, password, remainPwd, getApp(),"A"), new NetCallBack<UserVo>(activity) {
            @Override
            public void doSuccess(UserVo userVo) {
                userVo.setServiceUrl(supplierVo.getServiceUrl());
                userVo.setSupplierId(supplierVo.getSupplierId());
                // Only loginType 1 is a successful login; any other value opens LoginAct and
                // finishes the calling activity.
                if (1 == userVo.getLoginType()) {
                    if (userVo.getIsTempUser() == 1) {//临时用户登录
                        userVo.setUserName("未登录");
                    } else {//普通用户登录
                        userVo.setUserName(account);
                    }

                    supplierVo.setFUserName(account);
                    // The password is kept when auto-login or remember-password is 1; for example,
                    // auto_login 0 with remainPwd 1 saves it. With both at 0, an empty string
                    // replaces any saved password before the supplier is stored under the key
                    // supplier.
                    if (auto_login == 1 || remainPwd == 1) {
                        supplierVo.setFPassword(password);
                    } else {
                        supplierVo.setFPassword("");
                    }
                    supplierVo.setFRemainPwd(remainPwd);
                    SPManager.saveObject(supplierVo, "supplier");
                    MainAct.action(activity);
                } else {
                    LoginAct.action(true, activity);
                    activity.finish();
                }
                // The user is stored for every loginType, after navigation has been requested.
                UserModel.setUser(userVo);
            }
        });
    }

    /**
     * 登录操作
     */
    public static void checkLogin(SupplierVo supplierVo) {
        // Repeats the login from credentials saved on the supplier, sending fromLoginPage 1 and
        // collapsing any remainPwd other than 1 to 0. The callback has no activity, so navigation
        // goes through action(Class).
        handleNet(Api.getApiTempService(supplierVo.getServiceUrl()).checkLogin(supplierVo.getSupplierId(), PhoneUtils.getMachineId(),
                1, supplierVo.getFUserName(), supplierVo.getFPassword(), supplierVo.getFRemainPwd() == 1 ? 1 : 0, getApp(),"A"), new NetCallBack<UserVo>() {
            @Override
            public void doSuccess(UserVo userVo) {
                if (1 == userVo.getLoginType()) {
                    // Unlike the interactive login, the service address and supplier id are copied
                    // onto the user only when loginType is 1.
                    userVo.setServiceUrl(supplierVo.getServiceUrl());
                    userVo.setSupplierId(supplierVo.getSupplierId());
                    if (userVo.getIsTempUser() == 1) {//临时用户登录
                        userVo.setUserName("未登录");
                    } else {//普通用户登录
                        userVo.setUserName(supplierVo.getFUserName());
                    }
                    Helper.action(MainAct.class);
                } else {
                    Helper.action(LoginAct.class);
                }
                UserModel.setUser(userVo);
            }
        });
    }

    /**
     * 跳转页面
     */
    public static void action(Class activityClass) {
        // With no current activity, the application context starts the screen, which needs
        // FLAG_ACTIVITY_NEW_TASK; otherwise the current activity starts it in its own task.
        Activity activity = ActivityManager.getCurrentAct();
        if (activity == null) {
            Intent intent = new Intent(App.getInstance(), activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, activityClass));
        }
    }

    /**
     * 处理异步
     */
    public static <T> Disposable handleNet(Flowable<ResponseVo<T>> flowable, final INetCallBack<T> netCallBack) {
        // The request and its cancellation run on io, while results and terminal events are
        // delivered on the main thread. On normal completion, complete fires before end, because
        // doFinally runs its action after the downstream terminal event.
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        netCallBack.start();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        netCallBack.end();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        netCallBack.complete();
                    }
                }).subscribe(new Consumer<ResponseVo<T>>() {
                    @Override
                    public void accept(ResponseVo<T> vo) throws Exception {
                        // Only the code string 1 counts as success; any other code sends the whole
                        // response to doFail rather than raising an error.
                        if (vo.getCode().equals("1")) {
                            netCallBack.doSuccess(vo);
                        } else {
                            netCallBack.doFail(vo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the stream, so complete is skipped, yet end still runs
                        // through doFinally.
                        PLog.e(throwable.toString());
                        netCallBack.doError(throwable);
                    }
                });
    }

    /**
     * 处理异步
     */
    public static <T> Disposable handle(Flowable<T> flowable, final INetCallBack<T> netCallBack) {
        // Same threading and lifecycle as handleNet, but every emitted item goes straight to
        // doSuccess, with no code check.
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        netCallBack.start();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        netCallBack.end();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        netCallBack.complete();
                    }
                }).subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T vo) throws Exception {
                        netCallBack.doSuccess(vo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PLog.e(throwable.toString());
                        netCallBack.doError(throwable);
                    }
                });
    }

    public static void action(Context context, PushActionVo data) {
        // typeId 1 opens order screens by promotionId: 0 and 4 show the order with this id, 1 and
        // 2 open the order list with argument 1, and 3 opens it with argument 2.
        if (data.getTypeId() == 1) {//订单类型
            switch (data.getPromotionId()) {
                case 0://PC提示
                case 4://订单详情
                    OrderDetailsAct.action(data.getId(), context);
                    break;
                case 1://待确认订单（未确认状态）
                case 2://采购备货需求单
                    OrderAct.action(1, context);
                    break;
                case 3://已确认订单
                    OrderAct.action(2, context);
                    break;
            }
        } else if (data.getTypeId() == 2) {//客户服务
        } else if (data.getTypeId() == 3) {//促销类型
            // typeId 3 opens promotion screens, most of them passing the id both as text and as a
            // number, while case 7 starts WholeBuyReduceAct with no id. Other typeIds, including
            // 2, and promotionIds without a case open nothing.
            switch (data.getPromotionId()) {
                case 1://批量促销
                    SaleAct.action(data.getId() + "", 3, data.getId(), context);
                    break;
                case 2://买赠促销
                    BuyGiftAct.action(data.getId() + "", 0, context);
                    break;
                case 3://整单促销--满赠
                    MultiBuyGiftAct.action(data.getId() + "", 3, data.getId(), context);
                    break;
                case 5://整单促销--满减
                    MultiBuyReduceAct.action(data.getId() + "", 3, data.getId(), context);
                    break;
                case 6://组合赠送（多买赠）
                    WholeBuyGiftAct.action(data.getId() + "", 3, data.getId(), context);
                    break;
                case 7://组合赠送（多买减）
                    context.startActivity(new Intent(context, WholeBuyReduceAct.class));
                    break;
                case 8://优惠券
                    CouponAct.action(data.getId(), context);
                    break;
            }
        }
    }

    /**
     * True only for one fixed package name, the same one that getApp maps in its third branch.
     */
    public static boolean isBingTuan() {
        return "com.bingtuanego.app".equals(AppUtils.getAppPackageName());
    }

    /**
     * 根据包名获得app标识
     */
    public static String getApp() {
        // Maps the running package name to a short app code sent with every login; unknown
        // packages yield an empty string. Each comparison reads the package name again.
        return "com.zhengfei.ordergoods".equals(AppUtils.getAppPackageName()) ? "zf"
                : "com.xmxnx.ordergoods".equals(AppUtils.getAppPackageName()) ? "xnx"
                : "com.bingtuanego.app".equals(AppUtils.getAppPackageName()) ? "bt"
                : "com.tingpu.yunsen".equals(AppUtils.getAppPackageName()) ? "ys"
                : "com.chenming.app".equals(AppUtils.getAppPackageName()) ? "cm" : "";
    }
}
