/*
 * Static UI helpers with no fields: all state lives in the views, dialogs and value objects passed
 * in. countDown drives a one-second Rx timer that rewrites a view's label and re-enables it at the
 * end. The dialog helpers inflate a layout into an AlertDialog, show it, then wire listeners that
 * report back through ConfirmListener. initRadioGroup, the selectView overloads and setGray act
 * directly on existing view hierarchies. Push messages are shown one dialog at a time by chaining
 * on dismiss; a message of type 5 instead opens a sheet of coupons loaded over the network, where
 * each claim is checked against its group's limit before it is saved.
 */
package com.oblania.ordergoods.szx.component;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseMultiAdapter;
import com.oblania.ordergoods.szx.module.goods.view.GoodsInputView;
import com.oblania.ordergoods.szx.module.main.vo.PushMsgPageVo;
import com.oblania.ordergoods.szx.module.main.vo.PushMsgVo;
import com.oblania.ordergoods.szx.module.main.vo.PushVo;
import com.oblania.ordergoods.szx.module.order.vo.CouponVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueVo;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.rx.RxHelper;
import com.szx.ui.GrayTextView;
import com.szx.ui.manager.ToastManager;
import com.szx.ui.radio.RadioBtn;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewHelper {
    /**
     * Uses a 60-second countdown through the two-argument overload.
     */
    public static Disposable countDown(TextView view) {
        return countDown(view, 60);
    }

    /**
     * Returns the subscription so the caller can cancel it, for example when the screen closes;
     * disposing it before the end skips the completion step, so the view keeps its disabled state
     * and countdown label.
     */
    public static Disposable countDown(final TextView view, final int time) {
        // Captured before the timer starts because doOnNext overwrites the label every second;
        // doOnComplete puts this value back.
        final String text = view.getText().toString().trim();
        // interval emits 0, 1, 2, ... starting at once, and take(time + 1) keeps exactly time + 1
        // ticks, so with time 60 the label shows 60 down to 0 and completion follows about 60
        // seconds after subscribing.
        return Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .compose(RxHelper.handle_())
                .take(time + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Turns the tick index into seconds left: tick 0 gives time, and the last
                        // kept tick, index time, gives 0.
                        return time - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabled as soon as the timer is subscribed, so a second tap cannot
                        // start a parallel countdown on the same view.
                        view.setEnabled(false);
                    }
                })
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        view.setText(String.format("%s秒后重试", integer.toString()));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only on normal completion after the 0 tick, restoring the label
                        // captured before the timer started.
                        view.setEnabled(true);
                        view.setText(text);
                    }
                })
                .subscribe();
    }

    /**
     * Same dialog with no hint, so the layout's own hint stays.
     */
    public static void showInputDialog(String value, final ConfirmListener confirmListener, Context context) {
        showInputDialog(null, value, confirmListener, context);
    }

    /**
     * The entered text is not returned. It is trimmed and set as the tag of the clicked complete
     * button, which is the view passed to confirm, so listeners read it with view.getTag().
     */
    public static void showInputDialog(String hint, String value, final ConfirmListener confirmListener, Context context) {
        View diaUserMemo = View.inflate(context, R.layout.dia_user_memo, null);
        final Dialog dialog = new AlertDialog.Builder(context).setView(diaUserMemo).create();
        dialog.show();
        final EditText editText = diaUserMemo.findViewById(R.id.et_user_memo);
        editText.setText(value);
        // Moves the cursor after the prefilled value so typing appends to it.
        editText.setSelection(editText.getText().length());
        // A null or empty hint keeps whatever hint the layout defines.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        editText.setSelection(editText.getText().length());
        TextView tvComplete = diaUserMemo.findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be set before confirm runs, since the listener reads the text from
                // v.
                v.setTag(editText.getText().toString().trim());
                confirmListener.confirm(v);
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm dialog with both the yes and no buttons visible.
     */
    public static void showConfirmDialog(String title, final ConfirmListener confirmListener, Context context) {
        showDialog(title, true, confirmListener, context);
    }

    /**
     * With isShowBtnNo false the no button is GONE, so the yes button is the only button left in
     * the layout.
     */
    public static void showDialog(String title, boolean isShowBtnNo, final ConfirmListener confirmListener, Context context) {
        View diaView = View.inflate(context, R.layout.dia_confirm, null);
        final Dialog dialog = new AlertDialog.Builder(context).setView(diaView).create();
        dialog.show();
        TextView tvDes = diaView.findViewById(R.id.tv_des);
        tvDes.setText(title);
        TextView btnNo = diaView.findViewById(R.id.btn_no);
        btnNo.setVisibility(isShowBtnNo ? View.VISIBLE : View.GONE);
        final TextView btnYes = diaView.findViewById(R.id.btn_yes);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before dismiss; the no button only dismisses and never calls the
                // listener.
                confirmListener.confirm(v);
                dialog.dismiss();
            }
        });
    }


    /**
     * Returned so callers can attach dismiss listeners or close it early; tapping anywhere on the
     * inflated layout also closes it.
     */
    public static Dialog showResultDialog(String msg, int result, Context context) {
        View diaView = View.inflate(context, R.layout.dia_result, null);
        final Dialog dialog = new AlertDialog.Builder(context).setView(diaView).create();
        dialog.show();
        // The window background is replaced after show, once the window exists, so only the
        // layout's own drawing is visible behind the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        diaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_msg = diaView.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        ImageView iv_result = diaView.findViewById(R.id.iv_result);
        // Only a result of exactly 1 shows the success icon; 0, negative or any other value shows
        // the error icon.
        if (result == 1) {
            iv_result.setImageResource(R.mipmap.ic_success);
        } else {
            iv_result.setImageResource(R.mipmap.ic_error);
        }
        return dialog;
    }


    /**
     * Callback for the dialog helpers; it receives the clicked button, which for the input dialog
     * carries the entered text as its tag.
     */
    public interface ConfirmListener {
        void confirm(View view);
    }


    /**
     * Appends one RadioBtn per list entry to radioGroup without removing existing children, so
     * calling it twice on the same group doubles the buttons. selectId must not be null because
     * equals is called on it.
     */
    public static void initRadioGroup(List<ValueVo> list, RadioGroup radioGroup, int textColorResId, int backgroundResId, String selectId, Context mContext) {
        // Counts matches so the fallback after the loop runs only when no entry matched. Example:
        // selectId "9" with values "1" and "2" checks the first child; selectId "" checks nothing,
        // because the fallback needs a non-empty id.
        int checkCount = 0;
        for (int i = 0; i < list.size(); i++) {
            RadioBtn<String> radioBtn = new RadioBtn<String>(mContext);
            // An entry is checked when its FValue1 equals selectId; several entries with that
            // value are each checked and each counted.
            boolean isCheck = selectId.equals(list.get(i).getFValue1());
            if (isCheck) {
                checkCount++;
            }
            radioBtn.init(i, textColorResId, backgroundResId, 0, list.get(i).getFValue2(), list.get(i).getFValue1(), isCheck);
            radioGroup.addView(radioBtn);
        }

        //默认显示一个
        if (checkCount == 0 && radioGroup.getChildCount() > 0 && !TextUtils.isEmpty(selectId)) {
            ((RadioBtn) radioGroup.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Fills the group with the yellow text colour and yellow border drawable as defaults.
     */
    public static void initRadioGroup(List<ValueVo> list, RadioGroup radioGroup, String selectId, Context mContext) {
        initRadioGroup(list, radioGroup, R.color.check_text_yellow, R.drawable.check_yellow_5_border, selectId, mContext);
    }


    public static void getAutoRadioGroup() {

    }


    /**
     * Exactly the view at selectPosition is selected and all others are cleared; a position
     * outside 0..length-1, such as -1, clears every view.
     */
    public static void selectView(int selectPosition, View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == selectPosition);
        }
    }

    /**
     * Matches by reference, not equals, so only the very same instance is selected; a view not in
     * the list clears them all.
     */
    public static void selectView(View selectView, View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(views[i] == selectView);
        }
    }

    /**
     * Same rule as the varargs form, applied to the direct children of viewGroup only; nested
     * children are not touched.
     */
    public static void selectView(int selectPosition, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(i == selectPosition);
        }
    }

    /**
     * Reference match over direct children; passing a view that is not a direct child deselects
     * every child.
     */
    public static void selectView(View selectView, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setSelected(viewGroup.getChildAt(i) == selectView);
        }
    }


    /**
     * 将指定ViewGroup中的所有View灰色化
     */
    public static void setGray(ViewGroup llDes, boolean isGray) {
        // Walks the direct children and recurses into nested ViewGroups, so one call greys or
        // restores the whole subtree. Each child takes only the first branch whose type it
        // matches, so the order of the tests matters.
        for (int i = 0; i < llDes.getChildCount(); i++) {
            View childView = llDes.getChildAt(i);
            // GrayTextView is tested before the plain TextView branch, so it restores from
            // getInitialColor rather than from a tag.
            if (childView instanceof GrayTextView) {
                //设置灰化
                GrayTextView textView = ((GrayTextView) childView);
                if (isGray) {
                    textView.setTextColor(Color.parseColor("#999999"));
                } else {
                    textView.setTextColor(textView.getInitialColor());
                }
            } else if (childView instanceof TextView) {
                //设置灰化
                TextView textView = ((TextView) childView);
                if (isGray) {
                    textView.setTextColor(Color.parseColor("#999999"));
                } else {
                    // A plain TextView is restored only when its tag holds a colour string that
                    // Color.parseColor accepts, such as "#333333"; without a tag it stays grey
                    // after a call with isGray false.
                    if (textView.getTag() != null) {
                        textView.setTextColor(Color.parseColor(textView.getTag().toString()));//恢复原色
                    }
                }
            } else if (childView instanceof ImageView) {

                //设置灰化
                ImageView imageView = ((ImageView) childView);
                if (isGray) {
                    // Saturation 0 maps every pixel to its grey value; on restore clearColorFilter
                    // removes whatever filter the image holds.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    imageView.setColorFilter(filter);
                } else {
                    imageView.clearColorFilter();
                }
            } else if (childView instanceof GoodsInputView) {//自定义控件，里面有TextView等属性不进行置灰，未梳理的自定义控件慎用
                // Only the GoodsInputView itself is left untouched; the siblings after it are
                // still greyed or restored.
                continue;
            } else if (childView instanceof ViewGroup) {
                // Recursion sits after the GoodsInputView test, so if that view is a ViewGroup its
                // own children are never visited.
                setGray((ViewGroup) childView, isGray);
            }
        }
    }


    /**
     * 依次显示推送消息
     */
    public static void showAd(final PushMsgPageVo vo, Context context) {
        // Consumes the page's FValue2 list: an empty list ends the chain; otherwise the first
        // message is shown, and the next call happens only after that dialog is dismissed, giving
        // one dialog at a time in list order.
        if (vo.getFValue2().size() != 0) {
            final PushMsgVo data = vo.getFValue2().get(0);
            Dialog dialog = showAd(data, context);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Removes the shown message from the caller's list before recursing; this
                    // removal is what moves the chain forward and leaves the list empty at the
                    // end. Example: three messages give three dialogs, each opened by the previous
                    // one's dismissal.
                    vo.getFValue2().remove(data);
                    showAd(vo, context);
                }
            });
        }
    }

    /**
     * Copies the push fields into a PushMsgVo so the same dialog code serves both sources; the
     * returned dialog is not kept here.
     */
    public static void showAd(PushVo data, Context context) {
        PushMsgVo pushMsgVo = new PushMsgVo();
        pushMsgVo.setFText(data.getContent());
        pushMsgVo.setFTile(data.getTitle());
        pushMsgVo.setId(data.getId());
        pushMsgVo.setPromotionId(data.getPromotionId());
        pushMsgVo.setTypeId(data.getTypeId());
        showAd(pushMsgVo, context);
    }

    public static Dialog showAd(final PushMsgVo data, final Context mContext) {
        // Type 1 or 2 uses dia_home_ad_1, type 5 returns the coupon sheet without touching the
        // title and content fields, and any other type uses dia_home_ad.
        View view;
        //普通广告
        if (data.getTypeId() == 1 || data.getTypeId() == 2) {
            view = View.inflate(mContext, R.layout.dia_home_ad_1, null);
        } else if (data.getTypeId() == 5) {
            //红包
            return showCoupon(mContext);
        } else {
            //广告
            view = View.inflate(mContext, R.layout.dia_home_ad, null);
        }
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tvDetails = view.findViewById(R.id.tv_details);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        tv_title.setText(data.getFTile());
        tv_content.setText(data.getFText());

        final Dialog alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // A tap on the body runs Helper.action with the message and then closes; the close icon
        // has its own listener, so tapping it only dismisses.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.action(mContext, data);
                alertDialog.dismiss();
            }
        });

        // Outside taps are ignored, so the ad closes only through the icon, the body tap or
        // cancelling the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Window settings are applied after show, when getWindow returns the live window; the
        // transparent background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

        return alertDialog;
    }

    /**
     * 红包
     */
    public static Dialog showCoupon(final Context mContext) {
        // The dialog is created here but shown only inside doSuccess, so the caller gets it at
        // once while it appears only after the coupon request succeeds.
        final View view = View.inflate(mContext, R.layout.dia_coupon, null);
        final Dialog dialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();
        Helper.handleNet(Api.getApiService().couponPush(), new NetCallBack<List<CouponVo.ItemPushList>>(mContext) {
            @Override
            public void doSuccess(List<CouponVo.ItemPushList> vo) {
                // Flattens the groups into one list: for each group a header row built here,
                // followed by that group's coupons. The code treats type 2 rows as headers and
                // type 1 rows as coupons, and the click and total logic rely on each header
                // preceding its own coupons.
                List<CouponVo.ItemPush> list = new ArrayList<>();
                for (int i = 0; i < vo.size(); i++) {
                    CouponVo.ItemPushList itemPushList = vo.get(i);
                    CouponVo.ItemPush itemPush = new CouponVo.ItemPush();
                    itemPush.setMaxOffset(BigDecimalUtils.getFormat(itemPushList.getFValue2()));
                    // Offset holds the group's claimed total, starting at "0"; MaxOffset holds the
                    // group's limit taken from FValue2.
                    itemPush.setOffset("0");
                    for (int j = 0; j < itemPushList.getFValue1().size(); j++) {
                        CouponVo.ItemPush coupon = itemPushList.getFValue1().get(j);
                        if (coupon.getFCheck() == 1) {
                            // Adds value times quantity for each coupon already claimed. Example:
                            // claimed coupons of 5 x 2 and 10 x 1 give 0 + 10 + 10 = 20; unclaimed
                            // coupons add nothing.
                            itemPush.setOffset(BigDecimalUtils.string2BigDecimal0(itemPush.getOffset()).add(BigDecimalUtils.string2BigDecimal0(coupon.getFValue()).multiply(new BigDecimal(coupon.getFQty()))).toString());
                        }
                    }

                    list.add(itemPush);
                    list.addAll(itemPushList.getFValue1());
                }

                RecyclerView rvList = view.findViewById(R.id.rv_list);
                ImageView ivClose = view.findViewById(R.id.iv_close);
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                // Created with null data and filled later by setNewData; the instance initializer
                // maps type 1 to the coupon layout and type 2 to the header layout.
                final BaseMultiAdapter<CouponVo.ItemPush> baseMultiAdapter = new BaseMultiAdapter<CouponVo.ItemPush>(null) {
                    {
                        addItemType(1, R.layout.item_coupon_4_3);
                        addItemType(2, R.layout.item_coupon_4_4);

                    }

                    @Override
                    protected void convert(BaseViewHolder helper, CouponVo.ItemPush item) {
                        switch (item.getItemType()) {
                            case 1:
                                TextView tv_status = helper.getView(R.id.tv_status);
                                TextView tv_title = helper.getView(R.id.tv_title);
                                TextView tv_amount = helper.getView(R.id.tv_amount);
                                TextView tv_amount_symbol = helper.getView(R.id.tv_amount_symbol);
                                TextView tv_des = helper.getView(R.id.tv_des);
                                TextView tv_time = helper.getView(R.id.tv_time);
                                TextView tv_qty = helper.getView(R.id.tv_qty);
                                ImageView iv_line = helper.getView(R.id.iv_line);
                                ImageView iv_background = helper.getView(R.id.iv_background);
                                // Quantity shows as "x3" only when above 1; null clears any text
                                // left from a recycled row.
                                tv_qty.setText(item.getFQty() > 1 ? "x" + item.getFQty() : null);
                                tv_title.setText(item.getFOwner());
                                tv_amount.setText(item.getFValue());
                                tv_des.setText(item.getFCouponText());
                                // FCheck 0 means unclaimed and gets the red claim styling; any
                                // other value gets the grey claimed styling. Both branches set
                                // every colour and image, which recycled rows need.
                                tv_time.setText(item.getFLimitDate());
                                //是否领取
                                if (item.getFCheck() == 0) {
                                    tv_status.setText("立即领取");
                                    tv_status.setTextColor(Color.parseColor("#d81622"));
                                    tv_title.setTextColor(Color.parseColor("#d81622"));
                                    tv_amount.setTextColor(Color.parseColor("#F0503C"));
                                    tv_amount_symbol.setTextColor(Color.parseColor("#F0503C"));
                                    tv_qty.setTextColor(Color.parseColor("#EE2F06"));
                                    tv_des.setTextColor(Color.parseColor("#EE2F06"));
                                    tv_time.setTextColor(Color.parseColor("#D81622"));
                                    iv_background.setImageResource(R.mipmap.img_bg_coupon_1);
                                    iv_line.setImageResource(R.mipmap.img_line_1);
                                } else {
                                    tv_status.setText("已领取");
                                    tv_status.setTextColor(Color.parseColor("#999999"));
                                    tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                                    tv_amount.setTextColor(Color.parseColor("#999999"));
                                    tv_amount_symbol.setTextColor(Color.parseColor("#999999"));
                                    tv_qty.setTextColor(Color.parseColor("#999999"));
                                    tv_des.setTextColor(Color.parseColor("#999999"));
                                    tv_time.setTextColor(Color.parseColor("#999999"));
                                    iv_background.setImageResource(R.mipmap.img_bg_coupon_3);
                                    iv_line.setImageResource(R.mipmap.img_line_2);
                                }
                                break;
                            case 2:
                                // setGone shows the limit line only when the text is not exactly
                                // "0", so a group without a limit hides it; the running total
                                // comes from Offset.
                                helper.setGone(R.id.ll_amount_max, !"0".equals(item.getMaxOffset()));
                                helper.setText(R.id.tv_amount_max, item.getMaxOffset());
                                helper.setText(R.id.tv_amount, item.getOffset());
                                break;

                        }

                    }
                };
                baseMultiAdapter.bindToRecyclerView(rvList);
                baseMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        // Header rows and coupons already claimed are ignored, so each coupon can
                        // be claimed once from this sheet.
                        final CouponVo.ItemPush itemPush = baseMultiAdapter.getItem(position);
                        //首行不执行
                        if (itemPush.getItemType() == 2) {
                            return;
                        }
                        if (itemPush.getFCheck() != 0) {
                            return;
                        }
                        //判断是否超过领取金额
                        for (int i = position; i >= 0; i--) {
                            // Scans upward from the tapped row to the nearest type 2 row, which is
                            // this coupon's own group header because headers precede their
                            // coupons.
                            CouponVo.ItemPush headItemPush = baseMultiAdapter.getData().get(i);
                            if (headItemPush.getItemType() != 2) {
                                continue;
                            }
                            //加上选中的红包后总金额
                            BigDecimal amount = BigDecimalUtils.string2BigDecimal0(headItemPush.getOffset()).add(BigDecimalUtils.string2BigDecimal0(itemPush.getFValue()).multiply(new BigDecimal(itemPush.getFQty())));
                            // A limit of 0 or less means no limit. Example: limit 50, claimed 40,
                            // coupon 5 x 3 gives 55, which exceeds 50, so a toast is shown and
                            // nothing is saved; 5 x 2 gives exactly 50 and passes, because only a
                            // greater total is refused.
                            BigDecimal max = BigDecimalUtils.string2BigDecimal0(headItemPush.getMaxOffset());
                            if (max.doubleValue() > 0 && amount.compareTo(max) > 0) {
                                ToastManager.show("超过限领额度");
                                return;
                            }
                            break;
                        }
                        // The row is marked claimed before the request, so it ignores further
                        // taps meanwhile. The header total only rises in doSuccess, and a request
                        // that fails on the network marks the row unclaimed again.
                        itemPush.setFCheck(1);
                        baseMultiAdapter.notifyItemChanged(position);

                        Helper.handleNet(Api.getApiService().couponPushSave(itemPush.getFRowKey(), itemPush.getFQty()), new NetCallBack<Object>() {
                            @Override
                            public void doSuccess(Object vo) {
                                // Same upward scan as the limit check, now adding value times
                                // quantity to the header's Offset and refreshing only that header
                                // row.
                                for (int i = position; i >= 0; i--) {
                                    CouponVo.ItemPush headItemPush = baseMultiAdapter.getData().get(i);
                                    if (headItemPush.getItemType() != 2) {
                                        continue;
                                    }
                                    headItemPush.setOffset(BigDecimalUtils.string2BigDecimal0(headItemPush.getOffset()).add(BigDecimalUtils.string2BigDecimal0(itemPush.getFValue()).multiply(new BigDecimal(itemPush.getFQty()))).toString());
                                    baseMultiAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                            @Override
                            public void doError(Throwable throwable) {
                                super.doError(throwable);
                                // Clears the claimed mark after the base error handling, so the
                                // coupon shows as unclaimed and can be tapped again.
                                itemPush.setFCheck(0);
                                baseMultiAdapter.notifyItemChanged(position);
                            }
                        });
                    }
                });

                // Data is set after the click listener is bound, and the dialog is shown only now,
                // with the list already filled.
                baseMultiAdapter.setNewData(list);
                baseMultiAdapter.addFootEmpty(mContext);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Full screen width, bottom gravity and the drawable background make the dialog
                // open along the bottom edge; they are set after show, once getWindow returns the
                // live window.
                lp.width = ScreenUtils.getScreenWidth();
                dialogWindow.setBackgroundDrawableResource(R.drawable.img_bg_white_15_half);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Returned before the request finishes, so a dismiss listener added by the caller, as in
        // the message chain, is already in place when the dialog appears.
        return dialog;
    }


}
