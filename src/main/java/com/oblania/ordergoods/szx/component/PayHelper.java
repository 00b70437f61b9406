/*
 * Runs the checkout payment flow for an order. pay() either confirms and submits an order with no
 * payment, or lets the user pick a payment row; the chosen row first runs the caller's order-id
 * request, then hands off to a WeChat, Alipay or UnionPay routine that calls the backend and
 * passes the result to that service's SDK. The static fields isPaying and actionType are shared:
 * launching a payment sets isPaying, and actionType records which screen payAction reopens
 * afterwards. doOrderPaying then polls the server for the paid state and ends in the success or
 * failure dialog, and both dialogs report back through CallBack.
 */
package com.oblania.ordergoods.szx.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.JsonObject;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.me.PayAct;
import com.oblania.ordergoods.szx.module.me.bill.SettlementAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAct;
import com.oblania.ordergoods.szx.module.order.OrderSubmitAct;
import com.oblania.ordergoods.szx.module.order.vo.AliPayVo;
import com.oblania.ordergoods.szx.module.order.vo.WeChatPayVo;
import com.oblania.ordergoods.szx.module.web.WebAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.utils.Base64;
import com.oblania.ordergoods.utils.DialogUtil;
import com.szx.common.component.PLog;
import com.szx.common.utils.AppUtils;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.PhoneUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.rx.RxHelper;
import com.szx.rx.http.ResponseVo;
import com.szx.ui.manager.ToastManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class PayHelper {

    /**
     * Return address passed to the card-id variant of getUnionPay in payUnion; the other UnionPay
     * request in unionPay does not send it.
     */
    public static final String UNION_CALLBACK_URL = "https://pay.example/ybpay/xcxpayback.aspx";
    /**
     * 银联支付
     */
    public static final int REQUEST_CODE_UNION_CARD = 95534;

    /**
     * Set to true by every payment starter once it proceeds, and set by payAction from the Alipay
     * outcome. doOrderPaying only shows its polling dialog while this is true, and it sets the
     * flag back to false when it declines or when its dialog is dismissed.
     */
    public static boolean isPaying = false;
    /**
     * Copied from pay()'s argument only after the order-id request returns code "1" on the chooser
     * and WeChat-only paths. payAction reads it to choose the screen to start: 1 OrderSubmitAct, 2
     * OrderAct.action(1, ...), 3 SettlementAct, 4 PayAct; any other value starts nothing.
     */
    public static int actionType;

    /**
     * Maps a pay type to an image resource id. Values 1 to 5 each pick one resource; any other
     * value falls through the switch and returns 0.
     */
    public static int getPayImg(int payType) {
        int resID = 0;
        switch (payType) {
            case 1:
                resID = R.mipmap.ic_pay_wechat;
                break;
            case 2:
                resID = R.mipmap.ic_pay_ali;
                break;
            case 3:
                resID = R.mipmap.ic_pay;
                break;
            case 4:
                resID = R.mipmap.ic_pay_union;
                break;
            case 5:
                resID = R.drawable.rect_empty_8x4;
                break;
        }
        return resID;
    }

    /**
     * Stores the payment outcome in isPaying before starting a screen, so the reopened screen sees
     * whether payment went through. In this class it is called only from the direct Alipay path,
     * with true for result 9000 and false otherwise.
     */
    public static void payAction(Context mContext, boolean isPaySuccess) {
        isPaying = isPaySuccess;
        if (actionType == 1) {
            mContext.startActivity(new Intent(mContext, OrderSubmitAct.class));
        } else if (actionType == 2) {
            OrderAct.action(1, mContext);
        } else if (actionType == 3) {
            mContext.startActivity(new Intent(mContext, SettlementAct.class));
        } else if (actionType == 4) {
            mContext.startActivity(new Intent(mContext, PayAct.class));
        }
    }

    /**
     * Same as the full overload with payType fixed to 4. As a result the no-payment row stays
     * hidden, and the WeChat-only confirmation asks "确定支付？".
     */
    public static void pay(String money, int billType, int actionType, final Activity mContext, final CallBack mCallBack,
                           Flowable<ResponseVo<String>> requestOrderId, final NetCallBack<String> netCallBack) {
        pay(money, billType, actionType, 4, mContext, mCallBack, requestOrderId, netCallBack);
    }

    /**
     * Has three outcomes. A zero amount or payType 1 only confirms and submits the order. If the
     * UnionPay, Alipay and no-payment rows are all hidden, the user confirms and goes straight to
     * WeChat. Otherwise a chooser dialog is shown. requestOrderId is subscribed only after the
     * user confirms or taps a row, so every tap sends a new request. Its result also reaches
     * netCallBack through Helper.handleNet, and the payment step runs only when the response code
     * is "1".
     */
    public static void pay(final String money, int billType, final int actionType, int payType,
                           final Activity mContext, final CallBack mCallBack, final Flowable<ResponseVo<String>> requestOrderId, final NetCallBack<String> netCallBack) {
        // For example, a money value of "0.00" gives 0.0, so even a WeChat-capable order takes the
        // plain submit path and no payment dialog appears.
        if (BigDecimalUtils.string2BigDecimal0(money).doubleValue() == 0 || payType == 1) {
            ViewHelper.showConfirmDialog("确定提交订单？", new ViewHelper.ConfirmListener() {
                @Override
                public void confirm(View view) {
                    Helper.handleNet(requestOrderId.observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<ResponseVo<String>>() {
                                @Override
                                public void accept(ResponseVo<String> stringResponseVo) throws Exception {
                                    if ("1".equals(stringResponseVo.getCode())) {
                                        // This is the actionType parameter, not the static field,
                                        // which is left unchanged on this path. For 1 the success
                                        // dialog is shown and it calls mCallBack when dismissed;
                                        // for other values the callback runs at once.
                                        if (actionType == 1) {
                                            PayHelper.doOrderComplete(mContext, mCallBack);
                                        } else {
                                            mCallBack.doOrderComplete();
                                        }
                                    }
                                }
                            }), netCallBack);
                }
            }, mContext);
            return;
        }
        // The rows in this layout are the choices. Only ll_none, ll_unionPay and ll_ali change
        // visibility here; ll_wechat keeps whatever visibility the layout gives it.
        View view = View.inflate(mContext, R.layout.dia_pay_type, null);
        final LinearLayout ll_ali = view.findViewById(R.id.ll_ali);
        final LinearLayout ll_unionPay = view.findViewById(R.id.ll_unionPay);
        final LinearLayout ll_wechat = view.findViewById(R.id.ll_wechat);
        final LinearLayout ll_none = view.findViewById(R.id.ll_none);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        // The "no payment" row appears only for payType 2, and choosing it completes the order
        // without any payment SDK.
        ll_none.setVisibility(payType == 2 ? View.VISIBLE : View.GONE);
        // The UnionPay and Alipay rows are switched on by the user parameters "UnionPay" and
        // "AliPay" equal to 1; any other value hides them.
        ll_unionPay.setVisibility(UserModel.getParaInt("UnionPay") == 1 ? View.VISIBLE : View.GONE);
        ll_ali.setVisibility(UserModel.getParaInt("AliPay") == 1 ? View.VISIBLE : View.GONE);
        // With no other row visible, the chooser is skipped. For example, payType 4 with both
        // parameters 0 shows "确定支付？" and then goes directly to weChat.
        if (ll_ali.getVisibility() == View.GONE && ll_unionPay.getVisibility() == View.GONE && ll_none.getVisibility() == View.GONE) {
            ViewHelper.showConfirmDialog(payType == 4 ? "确定支付？" : "确定提交订单？", new ViewHelper.ConfirmListener() {
                @Override
                public void confirm(final View v) {
                    Helper.handleNet(requestOrderId.observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<ResponseVo<String>>() {
                                @Override
                                public void accept(ResponseVo<String> stringResponseVo) throws Exception {
                                    if ("1".equals(stringResponseVo.getCode())) {
                                        // Set before launching WeChat so that payAction and the
                                        // reopened screen use this flow's navigation target.
                                        PayHelper.actionType = actionType;
                                        PayHelper.weChat(stringResponseVo.getData(), money, billType, mContext);
                                    }
                                }
                            }), netCallBack);
                }
            }, mContext);
            return;
        }
        // Built here but shown only after every row listener is attached.
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // One listener serves all four rows. The tapped view is captured so the switch can run
        // once the order-id response arrives. The chooser is dismissed only on code "1", so a
        // failed request leaves it open for another try.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Helper.handleNet(requestOrderId.observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<ResponseVo<String>>() {
                            @Override
                            public void accept(ResponseVo<String> stringResponseVo) throws Exception {
                                if ("1".equals(stringResponseVo.getCode())) {
                                    PayHelper.actionType = actionType;
                                    // Each case passes the server's order id (getData) to the
                                    // chosen payment routine, which starts its own backend call.
                                    switch (v.getId()) {
                                        case R.id.ll_none:
                                            PayHelper.doOrderComplete(mContext, mCallBack);
                                            break;
                                        case R.id.ll_ali:
                                            ali(stringResponseVo.getData(), money, billType, mContext);
                                            break;
                                        case R.id.ll_wechat:
                                            ToastManager.show("选择微信支付");
                                            PayHelper.weChat(stringResponseVo.getData(), money, billType, mContext);
                                            break;
                                        case R.id.ll_unionPay:
                                            unionPay(stringResponseVo.getData(), money, billType, mContext);
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }
                        }), netCallBack);
            }
        };
        ll_ali.setOnClickListener(onClickListener);
        ll_wechat.setOnClickListener(onClickListener);
        ll_unionPay.setOnClickListener(onClickListener);
        ll_none.setOnClickListener(onClickListener);
        // The window is adjusted after show(). Its width becomes three quarters of the screen
        // (1080 px gives 810), and the transparent background lets the layout's own shape show.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() * 3 / 4;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Shows the success layout. callBack.doOrderComplete runs whenever the dialog is dismissed,
     * whether by back press, an outside touch or code, so it fires once for each dialog.
     */
    public static void doOrderComplete(Context mContext, final CallBack callBack) {
        Dialog dialog = new AlertDialog.Builder(mContext).setView(View.inflate(mContext, R.layout.dia_pay_success, null)).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callBack.doOrderComplete();
            }
        });
        dialog.show();
    }

    /**
     * Shows the failure layout with the "CompanyPhone" parameter underlined; tapping the number
     * dials it. Dismissing the dialog in any way calls callBack.doOrderFail.
     */
    public static void doOrderFail(final Context mContext, final CallBack callBack) {
        View view = View.inflate(mContext, R.layout.dia_pay_fail, null);
        final TextView tv_call = view.findViewById(R.id.tv_call);
        TextViewUtils.setTextViewUnderLine(tv_call);
        tv_call.setText(UserModel.getPara("CompanyPhone"));
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(tv_call.getText().toString(), mContext);
            }
        });
        Dialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callBack.doOrderFail();
            }
        });
        dialog.show();
    }

    /**
     * Waits for the server to confirm payment. It returns at once, clearing isPaying, unless a
     * payment was launched and orderId is non-empty. The dialog cannot be cancelled by back press.
     * It counts down from 30 to 0 in one-second ticks and sends one payState query per tick, so up
     * to 31 queries. It ends through the paid reply, Cancel (failure), or Confirm after the
     * countdown (success).
     */
    public static void doOrderPaying(final String orderId, final Context mContext, final CallBack callBack) {
        if (!isPaying || TextUtils.isEmpty(orderId)) {
            isPaying = false;
            return;
        }
        View view = View.inflate(mContext, R.layout.dia_pay, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        final TextView tv_time = view.findViewById(R.id.tv_time);
        final Button btn_confirm = view.findViewById(R.id.btn_confirm);
        final Button btn_cancel = view.findViewById(R.id.btn_cancel);
        final View ll_time = view.findViewById(R.id.ll_time);
        // interval(0, 1, SECONDS) emits its first value immediately, and take(31) stops after the
        // values 0 to 30. The subscription starts before the dialog is shown, and it is stopped
        // only by the dismiss listener below.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxHelper.<Long>handle_())
                .take(31)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Turns the tick count into seconds left: tick 0 gives 30, tick 12 gives
                        // 18, tick 30 gives 0.
                        return 30 - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(final Integer integer) throws Exception {
                        // Shows the countdown value as plain text, for example "18".
                        tv_time.setText(String.format("%s", integer.toString()));
                        // Each tick sends its own request, so replies can overlap. The isShowing
                        // check below makes sure only the first "paid" reply completes the order.
                        Helper.handleNet(Api.getApiService().payState(orderId, 2221), new NetCallBack<Boolean>() {
                            @Override
                            public void doSuccess(Boolean o) {
                                // A reply that arrives after the dialog has closed (paid or
                                // cancelled) is ignored.
                                if (!dialog.isShowing()) return;
                                // A true reply closes the polling dialog (stopping the countdown)
                                // and opens the success dialog, whose dismissal calls
                                // callBack.doOrderComplete.
                                if (o) {
                                    dialog.dismiss();
                                    doOrderComplete(mContext, callBack);
                                } else {
                                    // integer is the value of the tick that sent this query. Only
                                    // the very first tick's query has 30, so Cancel appears as
                                    // soon as that first reply says unpaid, not later.
                                    if (integer == 30) {
                                        btn_cancel.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After the 31st tick the timer hides and Confirm appears. Confirm leads
                        // to the success dialog without asking the server again.
                        btn_confirm.setVisibility(View.VISIBLE);
                        ll_time.setVisibility(View.GONE);
                    }
                })
                .subscribe();
        // Cancel closes the polling dialog, which stops the countdown and clears isPaying, and
        // then shows the failure dialog.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doOrderFail(mContext, callBack);
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doOrderComplete(mContext, callBack);
            }
        });
        // Every way the dialog closes goes through here, so the interval is always disposed and
        // isPaying reset, including after a paid reply.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                disposable.dispose();
                isPaying = false;
            }
        });
        dialog.show();
    }

    /**
     * Card-based UnionPay: sends the order, amount, return address, card id and bill type, then
     * opens the returned string as a page in WebAct.
     */
    public static void payUnion(String orderId, String money, String cardId, int billType, final Context mContext) {
        isPaying = true;
        Helper.handleNet(Api.getApiService().getUnionPay(orderId, money, UNION_CALLBACK_URL, cardId, billType), new NetCallBack<String>(mContext) {
            @Override
            public void doSuccess(String o) {
                WebAct.action(o, "", mContext);
            }
        });
    }

    /**
     * App-based UnionPay: the backend's JSON reply carries a "tn" value, which is passed unchanged
     * to UPPayAssistEx.startPay with the fixed mode "00".
     */
    private static void unionPay(String orderId, String money, int billType, final Activity mContext) {
        isPaying = true;
        Helper.handleNet(Api.getApiService().getUnionPay(orderId, money, billType), new NetCallBack<JsonObject>(mContext) {
            @Override
            public void doSuccess(JsonObject o) {
                String tn = o.get("tn").getAsString();
                UPPayAssistEx.startPay(mContext, null, null, tn, "00");
            }
        });
    }

    /**
     * Needs the WeChat app, checked by package name; without it only a notice is shown and
     * isPaying stays as it was. The user's FXcxPayMentUseWx value picks the route: 2, 4 or 5 opens
     * the released mini program with the order in its path, and any other value fetches signed
     * app-pay fields from the backend. The same value also picks the Alipay channel in ali.
     */
    private static void weChat(final String orderId, String money, int billType, final Activity mContext) {
        if (!AppUtils.checkAppExist("com.tencent.mm")) {
            DialogUtil.showDialog(mContext, "请先安装微信！");
            return;
        }
        DialogUtil.showDialog(mContext, "正在跳转微信小程序支付……");
        isPaying = true;
        String appId = mContext.getString(R.string.app_id_wechat);
        String minAppId = UserModel.getUser().getFXcxProgID();
        int payType = UserModel.getUser().getFXcxPayMentUseWx();
        if (payType == 2 || payType == 4 || payType == 5) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = minAppId;
            // The query carries supplier id, order id, amount, bill type, app name, the same
            // FXcxPayMentUseWx value and the service URL. For example, billType 3 and money
            // "12.50" give _trantype=3 and _amount=12.50.
            String path = String.format("/pages/pay/apppay?_ydhid=%s&_billid=%s&_amount=%s&_trantype=%s&_name=%s&_payid=%s&_httpurl=%s",
                    UserModel.getUser().getSupplierId(), orderId, money, billType, mContext.getString(R.string.app_name),
                    UserModel.getUser().getFXcxPayMentUseWx(), UserModel.getUser().getServiceUrl());
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            api.sendReq(req);
            ToastManager.show("跳转微信小程序支付……");
        } else {
            Helper.handleNet(Api.getApiService().getWeChatPay(orderId, money, billType), new NetCallBack<WeChatPayVo>(mContext) {
                @Override
                public void doSuccess(WeChatPayVo o) {
                    // Uses the app id returned by the backend, not the one in resources. It
                    // registers that id before sending the PayReq built from the server's signed
                    // fields.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, o.getAppid(), false);
                    api.registerApp(o.getAppid());
                    PayReq request = new PayReq();
                    request.appId = o.getAppid();
                    request.partnerId = o.getPartnerid();
                    request.prepayId = o.getPrepayid();
                    request.packageValue = o.getPackages();
                    request.nonceStr = o.getNoncestr();
                    request.timeStamp = o.getTimestamp();
                    request.sign = o.getSign();
                    api.sendReq(request);
                }
            });
        }
    }

    /**
     * Needs the Alipay app, checked by package name. FXcxPayMentUseWx 2 forwards the backend's
     * JSON as the plugin payload. Values 4 and 5 wrap the returned string as qrCode in a
     * trade.precreate message. Any other value signs an order locally and calls PayTask. On the
     * plugin routes the result is only logged.
     */
    private static void ali(String orderId, String money, int billType, final Activity mContext) {
        if (!AppUtils.checkAppExist("com.eg.android.AlipayGphone")) {
            ToastManager.show("请先安装支付宝");
            return;
        }
        isPaying = true;
        int payType = UserModel.getUser().getFXcxPayMentUseWx();
        if (payType == 2) {
            Helper.handleNet(Api.getApiService().getAliPayUnion(orderId, money, billType), new NetCallBack<JsonObject>(mContext) {
                @Override
                public void doSuccess(JsonObject o) {
                    UnifyPayRequest msg = new UnifyPayRequest();
                    msg.payChannel = "02";//"01"微信支付，"02"支付宝
                    msg.payData = o.toString();
                    UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(mContext);
                    unifyPayPlugin.setListener(new UnifyPayListener() {
                        @Override
                        public void onResult(String resultCode, String resultInfo) {
                            PLog.e(resultCode + "  啊啊啊啊  " + resultInfo);
                        }
                    });
                    unifyPayPlugin.sendPayRequest(msg);
                }
            });
        } else if (payType == 4) {
            Helper.handleNet(Api.getApiService().getAliPayTaiLong(orderId, money, billType), new NetCallBack<String>(mContext) {
                @Override
                public void doSuccess(String o) {
                    UnifyPayRequest msg = new UnifyPayRequest();
                    msg.payChannel = "02";//"01"微信支付，"02"支付宝
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("msgType", "trade.precreate");
                    jsonObject.addProperty("qrCode", o);
                    msg.payData = jsonObject.toString();
                    UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(mContext);
                    unifyPayPlugin.setListener(new UnifyPayListener() {
                        @Override
                        public void onResult(String resultCode, String resultInfo) {
                            PLog.e(resultCode + "  啊啊啊啊  " + resultInfo);
                        }
                    });
                    unifyPayPlugin.sendPayRequest(msg);
                }
            });
        } else if (payType == 5) {
            Helper.handleNet(Api.getApiService().getAliPayLichu(orderId, money, billType), new NetCallBack<String>(mContext) {
                @Override
                public void doSuccess(String o) {
                    UnifyPayRequest msg = new UnifyPayRequest();
                    msg.payChannel = "02";//"01"微信支付，"02"支付宝
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("msgType", "trade.precreate");
                    jsonObject.addProperty("qrCode", o);
                    msg.payData = jsonObject.toString();
                    UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(mContext);
                    unifyPayPlugin.setListener(new UnifyPayListener() {
                        @Override
                        public void onResult(String resultCode, String resultInfo) {
                            PLog.e(resultCode + "  啊啊啊啊  " + resultInfo);
                        }
                    });
                    unifyPayPlugin.sendPayRequest(msg);
                }
            });
        } else {
            // The direct route. getAliPay returns the merchant id, private key, account and notify
            // URL. The work then moves to the io scheduler because PayTask.pay blocks until the
            // user finishes. Server errors are passed on as a ResponseVo with the server's code
            // and message and empty data.
            Helper.handleNet(Api.getApiService().getAliPay(orderId)
                            .observeOn(Schedulers.io())
                            .flatMap(new Function<ResponseVo<AliPayVo>, Publisher<ResponseVo<String>>>() {
                                @Override
                                public Publisher<ResponseVo<String>> apply(ResponseVo<AliPayVo> aliPayVoResponseVo) throws Exception {
                                    Flowable<ResponseVo<String>> flowable;
                                    if ("1".equals(aliPayVoResponseVo.getCode())) {
                                        AliPayVo vo = aliPayVoResponseVo.getData();
                                        // out_trade_no joins supplier id, order id and bill type
                                        // with underscores, for example "12_A100_3". The fixed
                                        // subject is the order title, and the order id also serves
                                        // as the body.
                                        String payStr = aliPay("云订货商品", orderId, money, UserModel.getUser().getSupplierId() + "_" + orderId + "_" + billType, vo.getFCallUrl(), vo.getFAliPayPID(),
                                                vo.getFAliPayPrivate(), vo.getFAliPayAccting(), mContext);
                                        flowable = Flowable.just(new ResponseVo<String>("1", "", payStr));
                                    } else {
                                        flowable = Flowable.just(new ResponseVo<String>(aliPayVoResponseVo.getCode(), aliPayVoResponseVo.getMsg(), ""));
                                    }
                                    return flowable;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                    , new NetCallBack<String>(mContext) {
                        @Override
                        public void doSuccess(ResponseVo<String> o) {
                            String resultCode = getAliPayStatus(o.getData());
                            if (!"9000".equals(resultCode)) {
                                payAction(mContext, false);
                                ToastManager.show(getAliPayMsg(Integer.parseInt(resultCode)));
                            } else {
                                payAction(mContext, true);
                            }
                        }

                        @Override
                        public void doSuccess(String o) {

                        }
                    });
        }
    }

    //String subject,商品标题/交易标题/订单标题/订单关键字等。
    //String body,商品描述,
    //String total_fee,总金额
    //String out_trade_no, 内部交易号
    //String notify_url,支付成功后回调的接口地址
    //String partner,支付宝商家的账号的ID,pid
    //String privateKey,商家的私钥Key,
    //String seller_id,商家的账号id
    private static String aliPay(String subject, String body, String total_fee, String out_trade_no, String notify_url, String partner, String privateKey, String seller_id, Activity activity) throws UnsupportedEncodingException {
        // 订单
        StringBuilder orderInfo = new StringBuilder();
        // Each field is written as key="value" and joined with &. The signature covers exactly the
        // text built up to return_url, so any new signed field must be appended before the sign
        // step.
        orderInfo.append("partner=").append("\"").append(partner).append("\"");
        orderInfo.append("&seller_id=").append("\"").append(seller_id).append("\"");
        orderInfo.append("&out_trade_no=").append("\"").append(out_trade_no).append("\"");
        orderInfo.append("&subject=").append("\"").append(subject).append("\"");
        orderInfo.append("&body=").append("\"").append(body).append("\"");
        orderInfo.append("&total_fee=").append("\"").append(total_fee).append("\"");
        orderInfo.append("&service=").append("\"").append("mobile.securitypay.pay").append("\"");
        orderInfo.append("&notify_url=").append("\"").append(notify_url).append("\"");
        orderInfo.append("&payment_type=").append("\"").append("1").append("\"");
        orderInfo.append("&_input_charset=").append("\"").append("utf-8").append("\"");
        orderInfo.append("&it_b_pay=").append("\"").append("30m").append("\"");
        orderInfo.append("&return_url=").append("\"").append("m.alipay.com").append("\"");
        // The Base64 signature can contain +, / and =, so it is URL-encoded before going into the
        // order string. sign and sign_type come after signing and are not part of the signed
        // content.
        String signStr = URLEncoder.encode(sign(orderInfo.toString(), privateKey), "UTF-8");
        orderInfo.append("&sign=").append("\"").append(signStr).append("\"");
        orderInfo.append("&sign_type=").append("\"").append("RSA").append("\"");
        final String payInfo = orderInfo.toString();
        // 构造PayTask 对象
        // 调用支付接口，获取支付结果
        PayTask alipay = new PayTask(activity);
        // Blocks while the Alipay app or page completes the payment, and returns the result text
        // that getAliPayStatus parses.
        return alipay.pay(payInfo, true);
    }

    //支付状态
    private static String getAliPayStatus(String payStr) {
        // Splits on ';', finds the part starting with "resultStatus", and returns the text between
        // "resultStatus={" and the last "}". For "resultStatus={9000};memo={}" this gives "9000";
        // with no such part it returns null.
        String result = null;
        String[] resultParams = payStr.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                String resultFlag = "resultStatus={";
                result = resultParam.substring(resultParam.indexOf(resultFlag) + resultFlag.length(),
                        resultParam.lastIndexOf("}"));
                break;
            }
        }
        return result;
    }

    //支付信息
    private static String getAliPayMsg(int resultStatus) {
        // Turns an Alipay result status into a user message: 9000 success, 8000 and 6004 result
        // unknown, 4000 failure, 6001 user cancelled, 6002 network error; any other code gets a
        // generic error text.
        String msg = "";
        switch (resultStatus) {
            case 9000:
                msg = "订单支付成功";
                break;
            case 8000:
                msg = "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
                break;
            case 4000:
                msg = "订单支付失败";
                break;
            case 6001:
                msg = "用户中途取消";
                break;
            case 6002:
                msg = "网络连接出错";
                break;
            case 6004:
                msg = "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
                break;
            default:
                msg = "其它支付错误";
                break;
        }
        return msg;
    }

    //支付返回数据
    public static String getAliPayResult(String payStr) {
        // Works the same way as getAliPayStatus, but for the part starting with "result=". For
        // example, "result={abc}" gives "abc", and null is returned when no part matches.
        String result = null;
        String[] resultParams = payStr.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("result=")) {
                String resultFlag = "result={";
                result = resultParam.substring(resultParam.indexOf(resultFlag) + resultFlag.length(),
                        resultParam.lastIndexOf("}"));
                break;
            }
        }
        return result;
    }

    /**
     * Decodes the Base64 key as PKCS#8 bytes, builds an RSA private key, signs the UTF-8 bytes of
     * content with SHA1withRSA and returns the signature in Base64. Any exception is printed and
     * null is returned.
     */
    private static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature
                    .getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            return Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * doOrderComplete is called when the success dialog is dismissed, or directly from pay() when
     * actionType is not 1. doOrderFail is called only when the failure dialog is dismissed.
     */
    public interface CallBack {
        void doOrderComplete();

        void doOrderFail();
    }

}
