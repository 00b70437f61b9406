/*
 * Binds one goods row of a RecyclerView list, picking which badges, labels, prices and quantity
 * controls to show from the GoodsVo fields and an integer page type. initItemPage is the public
 * entry: it fills the shared views and, unless the page type is 1 or 2, hands the quantity area to
 * input, which wires a GoodsInputView whose save callback sends the amount to the addCart API.
 * table binds a compact row with plus and minus buttons around an EditText and sends a typed
 * amount only after a 500 ms pause. The static fields are read and written only by table's
 * listeners, so every row bound this way shares them.
 */
package com.oblania.ordergoods.szx.module.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.view.GoodsInputView;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsSaveVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.PLog;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.rx.http.ResponseVo;
import com.szx.ui.GrayTextView;
import com.szx.ui.manager.ToastManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * All members are static, so a single copy of each field below serves every row and every adapter
 * that calls this helper.
 */
public class GoodsAdapterHelper {

    /**
     * True only while table writes the amount field during binding, so text watchers already on
     * that EditText skip those programmatic changes.
     */
    private static boolean settingText = false;
    /**
     * Time of the last accepted edit in any row. table's watcher compares against it to tell a
     * quick run of keystrokes from a fresh edit.
     */
    private static long lastEditTime = 0;
    /**
     * Pending delayed save from table's watcher; disposing it before its 500 ms timer fires
     * cancels that addCart request.
     */
    private static DisposableObserver saveTimeObserver;

    /**
     * Each view is looked up by id and many are null-checked, so one method can serve several item
     * layouts. Page type 1 hides the quantity controls, page type 2 skips input but keeps the
     * price handling, and any other type runs input first.
     */
    public static void initItemPage(final BaseViewHolder helper, final GoodsVo item, final int pageType,
                                    int inputViewType, final RecyclerView recyclerView, final GoodsAdapter.CallBack callBack, Context mContext) {
        ImageView iv_goods_status = helper.getView(R.id.iv_goods_status);
        if (iv_goods_status != null) {
            // FNoQtyImageID=0没图片;FNoQtyImageID=1显示无货；FNoQtyImageID=2显示可配备；
            switch (item.getFNoQtyImageID()) {
                case 0:
                    iv_goods_status.setVisibility(View.GONE);
                    break;
                case 1:
                    // "No stock" badge shows only on page types 3 and 5; any FNoQtyImageID other
                    // than 0, 1 or 2 leaves the image in whatever state the recycled row already
                    // had.
                    if (pageType != 3 && pageType != 5) {
                        iv_goods_status.setVisibility(View.GONE);
                    } else {
                        iv_goods_status.setVisibility(View.VISIBLE);
                        iv_goods_status.setImageResource(R.mipmap.ic_goods_status_4);
                    }
                    break;
                case 2:
                    iv_goods_status.setVisibility(View.VISIBLE);
                    iv_goods_status.setImageResource(R.mipmap.ic_goods_status_3);
                    break;
            }
        }

        TextView tv_stock = helper.getView(R.id.tv_stock);
        if (tv_stock != null) {
            // Net effect: a non-empty stock text is always shown, while an empty one stays visible
            // (blank) on page types 3 and 5 and is hidden elsewhere.
            if (TextUtils.isEmpty(item.getFStockQty()) && (pageType == 3 || pageType == 5)) {
                tv_stock.setVisibility(View.VISIBLE);
                tv_stock.setText(item.getFStockQty());
            } else {
                if (TextUtils.isEmpty(item.getFStockQty())) {
                    tv_stock.setVisibility(View.GONE);
                } else {
                    tv_stock.setVisibility(View.VISIBLE);
                    tv_stock.setText(item.getFStockQty());
                }
            }
        }

        TextView tv_hot = helper.getView(R.id.tv_hot);
        if (tv_hot != null) {
            if (TextUtils.isEmpty(item.getFHotValue())) {
                tv_hot.setVisibility(View.GONE);
            } else {
                tv_hot.setVisibility(View.VISIBLE);
                tv_hot.setText(item.getFHotValue());
            }
        }

        LinearLayout ll_promotion = helper.getView(R.id.ll_promotion);
        if (ll_promotion != null) {
            // A null label list leaves the container as it was; a non-null one is rebuilt from
            // scratch, which clears labels left by the row's previous item.
            if (item.getFCxLabel() != null) {
                ll_promotion.removeAllViews();
                // Walking the list backwards and inserting each view at index 0 leaves the labels
                // in list order, e.g. [A, B, C] adds C, then B before it, then A first.
                for (int i = item.getFCxLabel().size() - 1; i >= 0; i--) {
                    View view = View.inflate(mContext, R.layout.item_view_text_4, null);
                    ll_promotion.addView(view, 0);
                    TextView tvPromotion = view.findViewById(R.id.tv_text);
                    tvPromotion.setText(item.getFCxLabel().get(i).getFValue());
                    // The two literal label texts each get a fixed background and color; any other
                    // text uses the accent color.
                    if ("新品".equals(tvPromotion.getText())) {
                        tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_1);
                        tvPromotion.setTextColor(Color.parseColor("#0ab40a"));
                    } else if ("特价".equals(tvPromotion.getText())) {
                        tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_2);
                        tvPromotion.setTextColor(Color.parseColor("#ff8503"));
                    } else {
                        tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_3);
                        tvPromotion.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    }
                    // Checked after the color choice, so for FNoQtyImageID 2 this background
                    // replaces whichever one was set above while the text color stays.
                    if (item.getFNoQtyImageID() == 2) {
                        tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_4);
                    }
                }
            }
        }

        // 设置积分距离
        TextView tv_integral = helper.getView(R.id.tv_integral);
        LinearLayout ll_integral = helper.getView(R.id.ll_integral);
        LinearLayout ll_integral_pay = helper.getView(R.id.ll_integral_pay);
        // tv_integral and ll_integral_pay are used without null checks here, so any layout that
        // has ll_integral must contain both.
        if (ll_integral != null) {
            if (TextUtils.isEmpty(item.getFJd())) {
                ll_integral.setVisibility(View.GONE);
            } else {
                ll_integral.setVisibility(View.VISIBLE);
                tv_integral.setText(item.getFJd());
            }
            if (item.getFNoQtyImageID() == 2) {
                ll_integral.setBackgroundResource(R.drawable.img_bg_promotion_4);
                ll_integral_pay.setBackgroundResource(R.drawable.img_bg_promotion_4);
            } else {
                ll_integral.setBackgroundResource(R.drawable.img_bg_yellow_border_5);
                ll_integral_pay.setBackgroundResource(R.drawable.img_bg_yellow_border_5);
            }
        }
        // The pay badge depends only on FJdPay being 1, independent of whether ll_integral was
        // found.
        if (ll_integral_pay != null) {
            ll_integral_pay.setVisibility(item.getFJdPay() == 1 ? View.VISIBLE : View.GONE);
        }

        TextView tv_price_before = helper.getView(R.id.tv_price_before);
        if (tv_price_before != null) {
            // Struck through and formatted with a yen prefix, e.g. "12.50" shows as ¥12.50.
            TextViewUtils.setText(tv_price_before, item.getFBzkPrice(), "¥%s");
            TextViewUtils.setTextViewCenterLine(tv_price_before);
        }
        final ImageView iv_img = helper.getView(R.id.iv_img);
        final TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_deal_amount = helper.getView(R.id.tv_deal_amount);
        TextView tv_currency = helper.getView(R.id.tv_currency);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_price_small = helper.getView(R.id.tv_price_small);
        TextView tv_price_note = helper.getView(R.id.tv_price_note);
        TextView tv_price_start = helper.getView(R.id.tv_price_start);
        TextView tv_memo = helper.getView(R.id.tv_memo);
        final TextView tv_unit = helper.getView(R.id.tv_unit);
        final TextView tv_unit_des = helper.getView(R.id.tv_unit_des);
        final GoodsInputView giv = helper.getView(R.id.giv);
        // These views are used without null checks, so every layout passed here must contain
        // iv_img, tv_name, tv_price and tv_price_small. The small price view shows the unit text.
        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);
        tv_name.setText(item.getFName());
        tv_price.setText(item.getFPrice());
        tv_price_small.setText(item.getFUnit());

        // INVISIBLE keeps the hidden views' space in the layout, while GONE removes the amount,
        // memo and input view entirely.
        if (pageType == 1) {
            tv_deal_amount.setVisibility(View.GONE);
            tv_memo.setVisibility(View.GONE);
            giv.setVisibility(View.GONE);
            tv_price_note.setVisibility(View.INVISIBLE);
            tv_price_start.setVisibility(View.INVISIBLE);
            tv_unit.setVisibility(View.INVISIBLE);
            tv_unit_des.setVisibility(View.INVISIBLE);
        } else {
            // Page type 2 skips input, so the quantity views keep whatever visibility they already
            // had, but the price lines below are still set.
            if (pageType != 2) {
                input(helper, item, pageType, inputViewType, recyclerView, callBack, mContext, tv_deal_amount, tv_price_note, tv_price_start, tv_memo, tv_unit, tv_unit_des, giv, helper.getView(R.id.ll_unit));
            }

            TextViewUtils.setTextViewCenterLine(tv_price_start);
            TextViewUtils.setText(tv_price_start, item.getFBzkPrice(), "¥%s");
            // The note text is set only when FStartChar is 1; otherwise null is passed to
            // TextViewUtils.
            TextViewUtils.setText(tv_price_note, item.getFStartChar() == 1 ? "起" : null);
            TextViewUtils.setText(tv_memo, item.getFmemo());

            /**
             * 让内容置灰
             */
            ViewGroup ll_content_des = helper.getView(R.id.ll_content_4);
            // Layouts use either id for the content block; ll_content_4 wins when both exist.
            if (ll_content_des == null) {
                ll_content_des = helper.getView(R.id.ll_content_des);
            }
            if (ll_content_des != null) {
                ViewHelper.setGray(ll_content_des, item.getFNoQtyImageID() == 2);
            }

            // Applied after the price texts are set, so a user flag for hidden prices overrides
            // them; this runs only outside page type 1.
            if (UserModel.isHidePrice()) {
                tv_price.setVisibility(View.INVISIBLE);
                tv_price_small.setVisibility(View.INVISIBLE);
                if (tv_currency != null) {
                    tv_currency.setVisibility(View.INVISIBLE);
                }
                if (tv_price_note != null) {
                    tv_price_note.setVisibility(View.INVISIBLE);
                }
                if (tv_price_before != null) {
                    tv_price_before.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 数量输入框
     */
    private static void input(BaseViewHolder helper, GoodsVo item, int pageType, int inputViewType, RecyclerView recyclerView, GoodsAdapter.CallBack callBack, Context mContext, TextView tv_deal_amount, TextView tv_price_note, TextView tv_price_start, TextView tv_memo, TextView tv_unit, TextView tv_unit_des, GoodsInputView giv, LinearLayout ll_unit) {
        // Makes every quantity-related view visible first, so a recycled row never keeps the
        // hidden state from a page type 1 bind; the input view's final visibility is decided
        // further down.
        tv_deal_amount.setVisibility(View.VISIBLE);
        tv_memo.setVisibility(View.VISIBLE);
        giv.setVisibility(View.VISIBLE);
        tv_price_note.setVisibility(View.VISIBLE);
        tv_price_start.setVisibility(View.VISIBLE);
        tv_unit.setVisibility(View.VISIBLE);
        tv_unit_des.setVisibility(View.VISIBLE);
        TextViewUtils.setText(tv_deal_amount, item.getFSaleInfo());
        TextViewUtils.setText(tv_unit, item.getFBuyUnit());
        TextViewUtils.setText(tv_unit_des, item.getFBuyUnitDesc());
        // FEditUnit 1 marks the unit as selectable, with a selected state and the assistant color;
        // any other value uses light gray.
        if (item.getFEditUnit() == 1) {
            tv_unit.setSelected(true);
            tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.colorAssistant));
            tv_unit_des.setTextColor(ContextCompat.getColor(mContext, R.color.colorAssistant));
        } else {
            tv_unit.setSelected(false);
            tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_light_gray));
            tv_unit_des.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_light_gray));
        }
        // Runs after the colors are chosen because it reads getTextColors, so GrayTextView records
        // the color just set for this item.
        if (tv_unit instanceof GrayTextView) {
            ((GrayTextView) tv_unit).setInitialColor(tv_unit.getTextColors());
        }
        if (tv_unit_des instanceof GrayTextView) {
            ((GrayTextView) tv_unit_des).setInitialColor(tv_unit_des.getTextColors());
        }
        // The callback is replaced on every bind, so it always closes over the current item,
        // holder and views.
        giv.setCallBack(new GoodsInputView.SimpleCallBack() {
            @Override
            public void hasFocusView(View view) {
                if (callBack != null) {
                    callBack.hasFocusView(view);
                }
            }

            // The unit views are hidden and the input view gets a 31 dp top margin. The cast
            // requires the input view's layout params to be MarginLayoutParams.
            @Override
            public void showShopping() {
                tv_unit.setVisibility(View.GONE);
                tv_unit_des.setVisibility(View.GONE);
                // 边距发生改变
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) giv.getLayoutParams();
                layoutParams.setMargins(0, DimenUtils.dp2px(31), 0, 0);
                giv.setLayoutParams(layoutParams);
            }

            @Override
            public void showInput() {
                // Unit views follow the input view's own visibility, which is chosen below from
                // the page type and the user setting.
                if (giv.getVisibility() == View.VISIBLE) {
                    tv_unit.setVisibility(View.VISIBLE);
                    tv_unit_des.setVisibility(View.VISIBLE);
                } else {
                    tv_unit.setVisibility(View.GONE);
                    tv_unit_des.setVisibility(View.GONE);
                }
                // 边距发生改变
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) giv.getLayoutParams();
                layoutParams.setMargins(0, DimenUtils.dp2px(31), 0, 0);
                giv.setLayoutParams(layoutParams);
            }

            @Override
            public void showMore() {
                tv_unit.setVisibility(View.GONE);
                tv_unit_des.setVisibility(View.GONE);
                // 边距发生改变
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) giv.getLayoutParams();
                // Zero top margin for the "more" state, unlike the 31 dp used in the shopping and
                // input states.
                layoutParams.setMargins(0, 0, 0, 0);
                giv.setLayoutParams(layoutParams);
            }

            @Override
            public void showAdd() {
                tv_unit.setVisibility(View.GONE);
                tv_unit_des.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) giv.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                giv.setLayoutParams(layoutParams);
            }

            @Override
            public void save(final String amount) {
                // Each call must lower GoodsAdapter's complete count exactly once. This happens in
                // the already-submitted path, on success, on failure and on a network error.
                if (item.isSubmit()) {// 已提交
                    // 减一次该方法需执行的次数
                    GoodsAdapter.subCompleteCount();
                    PLog.e(GoodsAdapter.getCompleteCount() + " gah - 1");
                } else {// 未提交
                    item.setSubmit(true);
                    // An amount within the stock limit clears the status badge on the model, e.g.
                    // amount "3" with FStockQtyCheck "5" sets FNoQtyImageID to 0. Both strings
                    // must parse as BigDecimal or this throws.
                    if (new BigDecimal(amount).compareTo(new BigDecimal(item.getFStockQtyCheck())) <= 0) {
                        item.setFNoQtyImageID(0);
                    }
                    // Marked submitted before the request starts, so another save for this item
                    // while it is pending takes the already-submitted branch. The item id is
                    // passed twice and the amount is the one handed to save.
                    Helper.handleNet(Api.getApiService().addCart(item.getFItemID(), item.getFItemID(), "", "", item.getFUnitEntryID(), item.getFExchange(), amount, item.getFBzkPriceV(), item.getFPriceV(), item.isSubmitCxLimitQtyText() ? item.getFCxLimitQtyText() : "", item.getFSdyhBillID(), item.getFUseHisprice(), UserModel.getUser().getFStockID(), 0, item.getFQtyMemo()), new NetCallBack<GoodsSaveVo>() {
                        @Override
                        public void doSuccess(GoodsSaveVo vo) {
                            // Price and unit are replaced only when the server sets FUpdatePrice
                            // to 1 and at least one of them differs; no row refresh is requested
                            // here.
                            if (vo.getFUpdatePrice() == 1 && (!item.getFPrice().equals(vo.getFPrice()) || !item.getFUnit().equals(vo.getFUnit()))) {
                                item.setFPrice(vo.getFPrice());
                                item.setFUnit(vo.getFUnit());
                            }
                            if (callBack != null) {
                                // Reports the holder's current adapter position, read when the
                                // response arrives.
                                callBack.amountChange(item, helper.getAdapterPosition());
                            }
                            // 减一次该方法需执行的次数
                            GoodsAdapter.subCompleteCount();
                            PLog.e(GoodsAdapter.getCompleteCount() + " gah - 1");
                        }

                        @Override
                        public void doFail(ResponseVo<GoodsSaveVo> responseVo) {
                            super.doFail(responseVo);
                            GoodsAdapter.subCompleteCount();
                            PLog.e(GoodsAdapter.getCompleteCount() + " gah - 1");
                        }

                        @Override
                        public void doError(Throwable throwable) {
                            super.doError(throwable);
                            GoodsAdapter.subCompleteCount();
                        }
                    });
                }
            }
        });
        // Page type 4 always hides the input, 5 always shows it, and every other type follows the
        // user's InputQtyBtnVisible flag being 1.
        if (pageType == 4) {
            giv.setVisibility(View.GONE);
        } else if (pageType == 5) {
            giv.setVisibility(View.VISIBLE);
        } else {
            if (UserModel.getUser().getInputQtyBtnVisible() == 1) {
                giv.setVisibility(View.VISIBLE);
            } else {
                giv.setVisibility(View.GONE);
            }
        }

        // This writes to the model itself, so the item keeps FMuliAttrib 0 for later binds too.
        if (inputViewType == 1) {
            item.setFMuliAttrib(0);
        }
        //FNoQtyImageID=1显示无货；FNoQtyImageID=2显示可配备；
        if (item.getFNoQtyImageID() == 2) {
            // The shopping state takes priority over the multi-attribute check whenever
            // FNoQtyImageID is 2.
            giv.showShopping();
        } else {
            if (item.getFMuliAttrib() == 1) {
                giv.showMore(item);
            } else {
                giv.show(item);
            }
        }
        // Called after show or showMore has set the view's state.
        giv.initListener();

        // 事件
        if (pageType == 0 || pageType == 5) {
            // These child clicks go to the adapter's item child click listener and are registered
            // only on page types 0 and 5.
            helper.addOnClickListener(R.id.ll_unit).addOnClickListener(R.id.iv_img).addOnClickListener(R.id.ll_go)
                    .addOnClickListener(R.id.ll_des).addOnClickListener(R.id.ll_del);
        }
    }


    /**
     * Binds a compact row where plus and minus buttons and the EditText change the quantity,
     * capped by FStockQtyCheck. Typed changes go to addCart after the debounce described below.
     */
    private static void table(final BaseViewHolder helper, final GoodsVo item, final RecyclerView recyclerView, final GoodsAdapter.CallBack callBack) {
        final ImageView iv_sub = helper.getView(R.id.iv_sub);
        final ImageView iv_add = helper.getView(R.id.iv_add);
        final ImageView iv_img = helper.getView(R.id.iv_img);
        final TextView tv_name = helper.getView(R.id.tv_name);
        final TextView tv_price = helper.getView(R.id.tv_price);
        final TextView tv_unit = helper.getView(R.id.tv_unit);
        LinearLayout ll_head = helper.getView(R.id.ll_head);
        final EditText et_amount = helper.getView(R.id.et_amount);

        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);
        // 事件
        helper.addOnClickListener(R.id.ll_price).addOnClickListener(R.id.ll_info);
        // ui
        tv_unit.setText(item.getFBuyUnit());
        // 有备注
        ImageView iv_remark = helper.getView(R.id.iv_remark);
        // The remark icon appears only when the user memo is non-empty.
        if (TextUtils.isEmpty(item.getFUserMemo())) {
            iv_remark.setVisibility(View.GONE);
        } else {
            iv_remark.setVisibility(View.VISIBLE);
        }

        //FNoQtyImageID=1显示无货；FNoQtyImageID=2显示可配备；
        if (item.getFNoQtyImageID() == 2) {
            // Status 2 grays the texts and hides every quantity control. INVISIBLE keeps the
            // buttons' space while the unit is removed.
            tv_name.setTextColor(Color.parseColor("#999999"));
            tv_price.setTextColor(Color.parseColor("#999999"));
            iv_add.setVisibility(View.INVISIBLE);
            et_amount.setVisibility(View.INVISIBLE);
            tv_unit.setVisibility(View.GONE);
            iv_sub.setVisibility(View.INVISIBLE);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_price.setTextColor(Color.parseColor("#666666"));
            iv_add.setVisibility(View.VISIBLE);
            et_amount.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.VISIBLE);
            iv_sub.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.et_amount);
        tv_name.setText(item.getFName());
        tv_price.setText("¥" + item.getFPrice() + item.getFUnit());

        // The header strip shows only on the row at adapter position 0.
        if (helper.getAdapterPosition() == 0) {
            ll_head.setVisibility(View.VISIBLE);
        } else {
            ll_head.setVisibility(View.GONE);
        }
        // FShoppingQtyV must be a numeric string; BigDecimal throws on anything else, including an
        // empty string.
        double qty = new BigDecimal(item.getFShoppingQtyV()).doubleValue();
        // Everything from here until settingText is cleared writes the field without triggering a
        // save from watchers left by earlier binds.
        settingText = true;
        et_amount.setText(item.getFShoppingQtyV());
        // This checks the exact string "0". A value like "0.0" keeps the unit visible here,
        // although the qty check below still empties the field.
        if (item.getFShoppingQtyV().equals("0")) {
            tv_unit.setVisibility(View.GONE);
        } else {
            tv_unit.setVisibility(View.VISIBLE);
        }
        // Any exception from moving the cursor is only logged, so binding continues.
        try {
            et_amount.setSelection(item.getFShoppingQtyV().length());
        } catch (Exception e) {
            PLog.e(e.toString());
        }

        // Zero or negative quantities show an empty field and hide the minus button, e.g. "0.0"
        // gives qty 0.0 and an empty field.
        if (qty <= 0) {
            et_amount.setText("");
            iv_sub.setVisibility(View.INVISIBLE);
        } else {
            iv_sub.setVisibility(View.VISIBLE);
        }
        // Runs after binding, when settingText is false, so the new text reaches the watcher and
        // is saved after the debounce.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_amount.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                // An empty field counts as 0, e.g. "" becomes 1 and "3" becomes 4. With
                // FStockQtyCheck "4", a further click gives 5, which is over the limit, so only
                // the over-quantity message shows.
                String newAmount = new BigDecimal(str).add(new BigDecimal(1)).toString();
                int compareResult = new BigDecimal(newAmount).compareTo(new BigDecimal(item.getFStockQtyCheck()));
                if (compareResult > 0) {
                    ToastManager.show(item.getFOverQtyActionText());
                } else {
                    et_amount.setText(newAmount);
                    et_amount.setVisibility(View.VISIBLE);
                    tv_unit.setVisibility(View.VISIBLE);
                    iv_sub.setVisibility(View.VISIBLE);
                }
            }
        });
        // Subtracts one, with an empty field treated as 0.
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = et_amount.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                String newAmount = new BigDecimal(str).subtract(new BigDecimal(1)).toString();
                // Reaching zero or below clears the field and hides the minus button and the unit,
                // e.g. "1" becomes 0 and the field is emptied.
                if (new BigDecimal(newAmount).doubleValue() <= 0) {
                    et_amount.setText(null);
                    iv_sub.setVisibility(View.INVISIBLE);
                    tv_unit.setVisibility(View.GONE);
                } else {
                    et_amount.setText(newAmount);
                    tv_unit.setVisibility(View.VISIBLE);
                }
            }
        });
        // Cleared before the new watcher is attached, so the new watcher and any earlier ones
        // react to every later change.
        settingText = false;
        // Each bind adds a watcher to this EditText. The field is emptied when the value is
        // negative, rolled back when it is over the limit, and otherwise stored and saved after
        // the debounce.
        et_amount.addTextChangedListener(new TextWatcher() {
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Holds the text as it was before this change, used to detect no-op changes and as
                // the value to restore.
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!settingText) {
                    String str = s.toString();
                    // Ignores events where the text is unchanged, such as setting the same string
                    // again.
                    if (!str.equals(beforeStr)) {
                        try {
                            et_amount.setSelection(str.length());
                        } catch (Exception e) {
                            PLog.e(e.toString());
                        }
                        // An empty field or a lone "." counts as 0, so clearing the field stores
                        // and later sends "0".
                        if (TextUtils.isEmpty(str) || ".".equals(str)) {
                            str = "0";
                        } else {
                            // A negative value empties the field, which re-enters the watcher with
                            // empty text and so stores 0.
                            if (new BigDecimal(str).compareTo(new BigDecimal(0)) < 0) {
                                et_amount.setText(null);
                                return;
                            }
                        }
                        String max = item.getFStockQtyCheck();
                        int compareResult = new BigDecimal(str).compareTo(new BigDecimal(max));
                        if (compareResult > 0) {
                            // Restoring the old text re-enters the watcher. With a limit of "10",
                            // field "5" and typed "52", the field goes back to "5", which passes
                            // the checks and schedules a save of 5 before the message is shown.
                            et_amount.setText(beforeStr);
                            // The message is posted, so it shows after this text change has
                            // finished.
                            et_amount.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastManager.show(item.getFOverQtyActionText());
                                }
                            });
                        } else {
                            // Clearing the submit flag lets the delayed observer send this new
                            // amount, and marks it unsent for the input view's save callback too.
                            item.setSubmit(false);
                            item.setFShoppingQtyV(str);
                            // 500ms 内连续输入时取消上一次待提交的请求
                            if (System.currentTimeMillis() - lastEditTime < 500
                                    && saveTimeObserver != null
                                    && !saveTimeObserver.isDisposed()) {
                                saveTimeObserver.dispose();
                            }
                            // Reads the item's quantity when the timer fires, not when it is
                            // scheduled, so the latest stored amount is sent.
                            saveTimeObserver = new DisposableObserver<Long>() {

                                @Override
                                public void onNext(Long aLong) {
                                    // The flag is set before the request, so a second timer that
                                    // fires for the same item without a new edit does not send
                                    // again.
                                    if (!item.isSubmit()) {
                                        item.setSubmit(true);
                                        Helper.handleNet(Api.getApiService().addCart(item.getFItemID(), item.getFItemID(), "", "", item.getFUnitEntryID(), item.getFExchange(), item.getFShoppingQtyV(), item.getFBzkPriceV(), item.getFPriceV(), item.isSubmitCxLimitQtyText() ? item.getFCxLimitQtyText() : "", item.getFSdyhBillID(), item.getFUseHisprice(), UserModel.getUser().getFStockID(), 0, item.getFQtyMemo()), new NetCallBack<GoodsSaveVo>() {
                                            @Override
                                            public void doSuccess(GoodsSaveVo vo) {
                                                if (vo.getFUpdatePrice() == 1 && (!item.getFPrice().equals(vo.getFPrice()) || !item.getFUnit().equals(vo.getFUnit()))) {
                                                    item.setFPrice(vo.getFPrice());
                                                    item.setFUnit(vo.getFUnit());
                                                    // Unlike the input view's save path, a changed price
                                                    // or unit here also asks the adapter to redraw this
                                                    // row.
                                                    recyclerView.getAdapter().notifyItemChanged(helper.getAdapterPosition());
                                                }
                                                if (callBack != null) {
                                                    callBack.amountChange(item, helper.getAdapterPosition());
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            };
                            // Emits once after 500 ms and delivers on the main thread, where the
                            // model and views are touched.
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(saveTimeObserver);
                            // Stored after scheduling, so the next edit measures its gap from this
                            // accepted one.
                            lastEditTime = System.currentTimeMillis();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
