/*
 * Drives the shopping cart screen: a paged goods list with a footer total, minimum-order tips, a
 * limited-buy countdown, promotion gifts and checkout. A reload runs three requests in order
 * (promotions, first goods page, order total), because the total request sends the oddment value
 * that the promotion response sets. Row actions go through handleCart, which posts the change and
 * then refreshes totals and row prices with refreshCartPageData, while isRefreshing keeps one
 * chain running at a time. pageStatus switches between the normal list, an edit list for bulk
 * selection and deletion, and an empty state. Checkout first applies the gift rules and then a
 * server order check.
 */
package com.oblania.ordergoods.szx.module.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreFra;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.GoodsDetailsAct;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsUnitVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.main.adapter.CartGoodsAdapter;
import com.oblania.ordergoods.szx.module.main.adapter.CartPromotionAdapter;
import com.oblania.ordergoods.szx.module.main.vo.CartAmountVo;
import com.oblania.ordergoods.szx.module.main.vo.CartHandleVo;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionCouponVo;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionGoodsVo;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionVo;
import com.oblania.ordergoods.szx.module.main.vo.CartVo;
import com.oblania.ordergoods.szx.module.me.bill.SettlementAct;
import com.oblania.ordergoods.szx.module.me.order.OrderAct;
import com.oblania.ordergoods.szx.module.order.OrderSubmitAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.oblania.ordergoods.utils.yzfutils.KeyBoardUtil;
import com.szx.common.component.gson.GsonUtils;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.PhoneUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.countdown.CountdownView;
import com.szx.ui.manager.StatusBarManager;
import com.szx.ui.recycleview.DividerItemDecoration;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Action;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the screen's state in fields that the request callbacks share: pageStatus picks the mode,
 * pageNo and pageNoEdit are the two list cursors, and pageData and promotionPageData hold the
 * latest totals and promotions that the footer, the gift popups and checkout read.
 */
public class CartFra extends
        ListLoadMoreFra<CartGoodsAdapter> {

    public static Bundle tempBundle = new Bundle();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bar_title)
    AppCompatTextView barTitle;

    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    @BindView(R.id.cb_foot_all)
    AppCompatCheckBox cbFootAll;
    @BindView(R.id.iv_promotion_get)
    ImageView ivPromotionGet;

    /**
     * Sent with the order-total and order-amount requests. It starts at "0" and is replaced by the
     * FOddMent of each promotion response, so a total requested after a promotion step uses that
     * step's value.
     */
    private String oddment = "0";
    /**
     * Label taken from the promotion response and passed on, together with oddment, to the order
     * submit and out-of-stock screens.
     */
    private String oddmentStr;

    /**
     * Last input view reported by the row adapter's hasFocusView callback; the soft keyboard
     * listener measures it to decide how far to scroll the list.
     */
    private View currentHasFocusView;

    /**
     * 0 is the empty cart, 1 the normal list with totals, and 2 the edit list. It is written only
     * by initPageStatus and decides which request initPage, loadMorePage and handleCart use.
     */
    private int pageStatus;

    /**
     * Created on first use by showPromotionDia and reused afterwards, so its height is measured
     * only once.
     */
    private PromotionPop promotionPop;

    @Override
    protected CartGoodsAdapter initAdapter() {
        return new CartGoodsAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_main_cart;
    }

    /**
     * Closes the promotion popup whenever the fragment is hidden; submitOrder also calls this
     * before it opens another screen or dialog.
     */
    @Override
    protected void onHide() {
        super.onHide();
        if (promotionPop != null && promotionPop.isShowing()) {
            promotionPop.dismiss();
        }
    }

    /**
     * Each time the fragment becomes visible the cart is reloaded in normal mode, even if it was
     * left in edit mode, because initCartPageData sets pageStatus to 1 or 0. The reload is handed
     * to GoodsAdapter.waitCompleteCount as an Action rather than run directly.
     */
    @Override
    protected void onShow() {
        super.onShow();
        GoodsAdapter.waitCompleteCount(new Action() {
            @Override
            public void run() {
                initCartPageData();
            }
        }, getContext());
    }

    /**
     * Cursor of the edit list: 0 asks for the first page, and afterwards it holds the FID of the
     * last row received and is sent as the first argument of getEditCartGoods.
     */
    private int pageNoEdit = 0;

    /**
     * Loads the first page of the edit list and enters mode 2, or the empty state when nothing
     * comes back. It also clears isRefreshing, so a normal reload chain that is still running is
     * no longer guarded. The footer select-all box is then computed from the rows rather than from
     * server totals.
     */
    private void initCartEditPageData() {
        pageNoEdit = 0;
        handleNet(Api.getApiService().getEditCartGoods(pageNoEdit, 0), new NetCallBack<List<GoodsVo>>(loadLayout) {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                isRefreshing = false;
                if (vo != null && vo.size() > 0) {
                    pageNoEdit = vo.get(vo.size() - 1).getFID();
                    initPageStatus(2);
                } else {
                    initPageStatus(0);
                }
                initData(vo);

                int selectCount = 0;
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    GoodsVo goodsVo = listAdapter.getData().get(i);
                    if (goodsVo.getFSelected() == 1) {
                        selectCount++;
                    }
                }
                // Checked only when every row is selected and there is at least one row: 4 rows
                // with 4 selected checks it, 4 rows with 3 selected unchecks it, and 0 rows leaves
                // it unchecked because selectCount is 0.
                cbFootAll.setChecked(selectCount == listAdapter.getData().size() && selectCount != 0);
            }
        });
    }

    /**
     * Guard so that only one cart reload or row refresh chain runs at a time. Each step of
     * initCartPageData and refreshCartPageData clears it in end() unless it has started the next
     * step, so the guard is held until the chain ends, whether or not a step succeeds.
     */
    private boolean isRefreshing = false;

    /**
     * Reloads the normal list from page 0. If a chain is already running the call returns without
     * doing anything, so the reload is dropped rather than queued. The promotion step must come
     * first because getCartPromotion sets oddment, which the third step sends to getOrderTotal.
     */
    private void initCartPageData() {
        if (!isRefreshing) {
            isRefreshing = true;
            pageNo = 0;
            handleNet(Api.getApiService().getCartPromotion(1), new NetCallBack<CartVo.PromotionPageData>(loadLayout) {
                private boolean next;

                @Override
                public void end() {
                    super.end();
                    if (!next) isRefreshing = false;

                }

                @Override
                public void doSuccess(CartVo.PromotionPageData vo) {
                    // Stored before the goods request starts, so promotionPageData and oddment are
                    // ready for the total step and for checkout.
                    getCartPromotion(vo);
                    next = true;
                    handleNet(Api.getApiService().getCartGoods(pageNo, 0), new NetCallBack<List<GoodsVo>>() {
                        private boolean next;

                        @Override
                        public void end() {
                            super.end();
                            if (!next) isRefreshing = false;

                        }

                        @Override
                        public void doSuccess(List<GoodsVo> vo) {
                            // A non-empty first page moves the page counter to 1 for loadMorePage
                            // and shows the normal layout; an empty one switches to the empty
                            // state, which also clears the list.
                            if (vo != null && vo.size() > 0) {
                                pageNo++;
                                initPageStatus(1);
                            } else {
                                initPageStatus(0);
                            }
                            initData(vo);
                            next = true;
                            // Last step of the chain, so both end and doSuccess release the guard
                            // without checking a next flag.
                            handleNet(Api.getApiService().getOrderTotal(oddment), new NetCallBack<CartVo.PageData>() {
                                @Override
                                public void end() {
                                    super.end();
                                    isRefreshing = false;

                                }

                                @Override
                                public void doSuccess(CartVo.PageData vo) {
                                    isRefreshing = false;
                                    getOrderTotal(vo);
                                }
                            });
                        }
                    });
                }
            });
        }

    }

    /**
     * Reloads whichever mode is current: mode 2 reloads the edit list, and modes 0 and 1 reload
     * the normal cart.
     */
    @Override
    protected void initPage() {
        if (pageStatus == 2) {
            initCartEditPageData();
        } else {
            initCartPageData();
        }
    }

    /**
     * Appends the next page for the current mode. The edit list continues from the FID of the last
     * row received and the normal list from the page counter; an empty page leaves either cursor
     * as it was. No isRefreshing guard is taken here.
     */
    @Override
    protected void loadMorePage() {
        if (pageStatus == 2) {
            handleNet(Api.getApiService().getEditCartGoods(pageNoEdit, 0), new NetCallBack<List<GoodsVo>>() {
                @Override
                public void doSuccess(List<GoodsVo> vo) {
                    if (vo.size() > 0) {
                        pageNoEdit = vo.get(vo.size() - 1).getFID();
                    }
                    addData(vo);
                }
            });
        } else {
            handleNet(Api.getApiService().getCartGoods(pageNo, 0), new NetCallBack<List<GoodsVo>>() {
                @Override
                public void doSuccess(List<GoodsVo> vo) {
                    if (vo.size() > 0) {
                        pageNo++;
                    }
                    addData(vo);
                }
            });
        }

    }

    /**
     * Refetches only the row at position in edit mode, asking getEditCartGoods for cursor 0 and
     * that row's item ID, and puts the returned rows in its place; the result may hold more or
     * fewer rows than the one it replaces. position is the value captured at call time.
     */
    private void refreshCartEditPageData(int position) {
        handleNet(Api.getApiService().getEditCartGoods(0, listAdapter.getData().get(position).getFItemID()), new NetCallBack<List<GoodsVo>>() {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                listAdapter.remove(position);
                listAdapter.addData(position, vo);

            }
        });
    }

    /**
     * Refreshes totals and row prices after a change to the row at position, in the order
     * promotions, order total, then per-row prices; type 4 asks for promotions with argument 1,
     * and other types with 0. A newFId of -1 keeps the row's FID, and any other value replaces it
     * so that later FID matching finds the row. Everything, including the gift row removal, is
     * skipped while another chain holds the guard.
     */
    private void refreshCartPageData(int position, int newFId, int type) {
        if (!isRefreshing) {
            isRefreshing = true;
            GoodsVo goodsVo = listAdapter.getData().get(position);
            // Drops rows whose FZpParentID equals the changed row's FID. This runs before any
            // renumbering, so they are matched by the old FID, and the iterator's remove is used
            // because the list is changed while it is walked.
            Iterator<GoodsVo> iter = listAdapter.getData().iterator();
            while (iter.hasNext()) {
                GoodsVo goodsVo1 = iter.next();
                if (goodsVo.getFID() == goodsVo1.getFZpParentID()) {
                    iter.remove();
                }
            }
            if (newFId != -1) {
                goodsVo.setFID(newFId);
            }
            handleNet(Api.getApiService().getCartPromotion(type == 4 ? 1 : 0), new NetCallBack<CartVo.PromotionPageData>() {
                private boolean next;

                @Override
                public void end() {
                    super.end();
                    if (!next) isRefreshing = false;
                }

                @Override
                public void doSuccess(CartVo.PromotionPageData vo) {
                    getCartPromotion(vo);
                    next = true;
                    // Runs after getCartPromotion has stored the new oddment from the response
                    // just handled.
                    handleNet(Api.getApiService().getOrderTotal(oddment), new NetCallBack<CartVo.PageData>() {
                        private boolean next;

                        @Override
                        public void end() {
                            super.end();
                            if (!next) isRefreshing = false;
                        }

                        @Override
                        public void doSuccess(CartVo.PageData vo) {
                            getOrderTotal(vo);
                            next = true;
                            handleNet(Api.getApiService().getOrderPrice(), new NetCallBack<List<GoodsVo>>() {

                                @Override
                                public void end() {
                                    super.end();
                                    isRefreshing = false;
                                }

                                @Override
                                public void doSuccess(List<GoodsVo> vo) {
                                    isRefreshing = false;
                                    // Copies the fresh price, amount, selection, discount and both
                                    // quantities onto the row with the same FID. The inner loop
                                    // stops at the first match, and response rows without a
                                    // matching list row are ignored. One notifyDataSetChanged at
                                    // the end redraws all rows at once.
                                    for (int i = 0; i < vo.size(); i++) {
                                        GoodsVo goodsVo = vo.get(i);
                                        for (int j = 0; j < listAdapter.getData().size(); j++) {
                                            GoodsVo goodsVo1 = listAdapter.getData().get(j);
                                            if (goodsVo.getFID() == goodsVo1.getFID()) {
                                                goodsVo1.setFPrice(goodsVo.getFPrice());
                                                goodsVo1.setFAmount(goodsVo.getFAmount());
                                                goodsVo1.setFSelected(goodsVo.getFSelected());
                                                goodsVo1.setFYhAmount(goodsVo.getFYhAmount());
                                                goodsVo1.setFQty(goodsVo.getFQty());
                                                goodsVo1.setFAuxQty(goodsVo.getFAuxQty());
                                                break;
                                            }
                                        }
                                    }
                                    listAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            });
        }

    }

    /**
     * Applies an order-total response: stores it as pageData, fills the footer, then the
     * minimum-order tips, so initTips can disable the checkout button that initFoot just enabled.
     * The select-all check below runs after initFoot and sets the box's final state from whether
     * FItemsCount equals FCount. FCount is then posted on RxBus with code 1005.
     */
    private void getOrderTotal(CartVo.PageData vo) {
        pageData = vo;
        initFoot(vo);
        initTips(vo.getFSumAmountdbl(), vo.getFSumQty(), vo.getFSumAuxQty());
        cbFootAll.setChecked(vo.getFItemsCount() == vo.getFCount());
        RxBus.getInstance().post(new MsgEvent(vo.getFCount(), 1005));
    }

    /**
     * Applies a promotion response: stores it for checkout and the gift popup, starts or hides the
     * countdown, and takes oddment and its label. It shows the promotion bar, with the number of
     * promotions, only when the gift list is non-empty.
     */
    private void getCartPromotion(CartVo.PromotionPageData vo) {
        promotionPageData = vo;
        initCvTime(vo.getFLimitBuySeconds());
        oddment = vo.getFOddMent();
        oddmentStr = vo.getFCxLabel();
        if (vo.getFZpList() != null && vo.getFZpList().size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);


            List<CartPromotionVo> cartPromotionVos = vo.getFZpList();
            if (cartPromotionVos != null && cartPromotionVos.size() > 0) {
                // The gift icon ends up selected only when no promotion is still open for
                // choosing, that is, none has FAllowSelZp 1, FMaxZsQty above 0 and isAll false.
                // The first open one sets it unselected and stops the loop. Example: promotions A
                // (all chosen) and B (open) give true after A, then false at B.
                for (int i = 0; i < cartPromotionVos.size(); i++) {
                    CartPromotionVo cartPromotionVo = cartPromotionVos.get(i);
                    if (cartPromotionVo.getFAllowSelZp() == 1 && cartPromotionVo.getFMaxZsQty() > 0 && !cartPromotionVo.isAll()) {
                        ivPromotionGet.setSelected(false);
                        break;
                    }
                    ivPromotionGet.setSelected(true);
                }
            }

            tvPromotionAmount.setText("" + vo.getFZpList().size());
        } else {
            llPromotion.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;

    @BindView(R.id.tv_promotion_amount)
    AppCompatTextView tvPromotionAmount;


    /**
     * Null until the first order total arrives; onViewClicked ignores every click while it is
     * null.
     */
    private CartVo.PageData pageData;
    /**
     * Set by the first step of each reload or refresh chain and read by checkSubmitOrder,
     * submitOrder and the promotion popup.
     */
    private CartVo.PromotionPageData promotionPageData;

    /**
     * Labels the checkout button with the selected item count, so FItemsCount 3 gives "去结算（3）".
     * With 0 it shows the plain label, disables the button and clears the select-all box. The
     * amount, discount and quantity texts come straight from the response.
     */
    private void initFoot(CartVo.PageData pageData) {
        if (pageData.getFItemsCount() == 0) {
            btnSubmit.setText("去结算");
            btnSubmit.setEnabled(false);
            cbFootAll.setChecked(false);
        } else {
            btnSubmit.setText(String.format("去结算（%s）", pageData.getFItemsCount()));
            btnSubmit.setEnabled(true);
        }
        tvAmount.setText(pageData.getFSumAmount());
        TextViewUtils.setText(tvPromotion, pageData.getFSumYh(), "已优惠：¥%s");
        TextViewUtils.setText(tvTotal, pageData.getFSumQtyStr());
    }

    // 计时器
    @BindView(R.id.cv_time)
    CountdownView cvTime;

    /**
     * limitTime is in seconds, and 0 hides the countdown. When it ends, the cart reloads one second
     * later.
     */
    private void initCvTime(int limitTime) {
        if (limitTime == 0) {
            cvTime.setVisibility(View.GONE);
        } else {
            cvTime.setVisibility(View.VISIBLE);
            cvTime.setCountdownTime(limitTime, "" + limitTime, "参与抢购，请在%s内完成支付");
            cvTime.setCallBack(new CountdownView.CallBack() {
                @Override
                public void hour(String hour) {

                }

                @Override
                public void minute(String minute) {

                }

                @Override
                public void second(String second) {

                }

                @Override
                public void end() {
                    cvTime.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initCartPageData();
                        }
                    }, 1000);
                }

            });
        }
    }

    @BindView(R.id.bar_count)
    AppCompatTextView barCount;
    @BindView(R.id.bar_complete)
    AppCompatTextView barComplete;
    @BindView(R.id.bar_edit)
    AppCompatTextView barEdit;

    // 总计
    @BindView(R.id.tv_total)
    AppCompatTextView tvTotal;
    // 合计
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    // 已优惠
    @BindView(R.id.tv_promotion)
    AppCompatTextView tvPromotion;
    // 提示
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_amount_tips)
    AppCompatTextView tvAmountTips;
    @BindView(R.id.tv_amount_tips_unit)
    AppCompatTextView tvAmountTipsUnit;

    /**
     * Compares the user's minimum order amount, quantity and auxiliary quantity with the cart's
     * values, in that order, and shows the first shortfall above zero while disabling checkout.
     * Example: a minimum amount of 100 with a cart of 80 shows 20 in 元; if the amount is met but
     * the minimum quantity is 10 and the cart has 6, it shows 4 PCS. When nothing is short the
     * tips are hidden, but this method never enables the button, so it stays as initFoot set it.
     */
    private void initTips(String money, String amount, String auxAmount) {
        BigDecimal moneyBigDecimal = BigDecimalUtils.string2BigDecimal0(UserModel.getUser().getFMinOrderAmount()).subtract(BigDecimalUtils.string2BigDecimal0(money));
        BigDecimal amountBigDecimal = BigDecimalUtils.string2BigDecimal0(UserModel.getUser().getFMinOrderQty()).subtract(BigDecimalUtils.string2BigDecimal0(amount));
        BigDecimal auxAmountBigDecimal = BigDecimalUtils.string2BigDecimal0(UserModel.getUser().getFMinOrderAuxQty()).subtract(BigDecimalUtils.string2BigDecimal0(auxAmount));
        if (moneyBigDecimal.compareTo(new BigDecimal(0)) > 0) {
            tvAmountTipsUnit.setText("元");
            tvAmountTips.setText(moneyBigDecimal.toString());
            llTips.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
        } else if (amountBigDecimal.compareTo(new BigDecimal(0)) > 0) {
            tvAmountTipsUnit.setText("PCS");
            tvAmountTips.setText(amountBigDecimal.toString());
            llTips.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
        } else if (auxAmountBigDecimal.compareTo(new BigDecimal(0)) > 0) {
            tvAmountTipsUnit.setText("件");
            tvAmountTips.setText(auxAmountBigDecimal.toString());
            llTips.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
        } else {
            tvAmountTipsUnit.setText(null);
            tvAmountTips.setText(null);
            llTips.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the row callbacks, keyboard scrolling, row child clicks and the RxBus code 1006
     * listener, then loads the first page. pageStatus starts at 0, so that first load is the
     * normal cart.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarManager.setImmersiveStatusBarToolbar(toolbar);
        barTitle.setText("购物车");
        loadLayout.setEmptyImgResId(R.mipmap.img_cart_empty);
        listView.addItemDecoration(new DividerItemDecoration(1));

        // A quantity change from a row becomes a type 4 cart update for that row, with its FID
        // kept; deletion is not handled through this callback.
        listAdapter.setCallBack(new GoodsAdapter.CallBack() {
            @Override
            public void del(GoodsVo goodsVo, int position) {
            }

            @Override
            public void amountChange(GoodsVo goodsVo, int position) {
                // 通知购物车更改数量
                handleCart(4, goodsVo.getFItemID() + "", position, -1);
            }

            @Override
            public void hasFocusView(View view) {
                currentHasFocusView = view;
            }
        });

        KeyBoardUtil.setKeyboardChangedListener(getActivity(), new KeyBoardUtil.OnSoftKeyboardChangeListener() {
            private boolean isShow;
            private int scrollY;

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                // 软键盘遮挡输入框时滚动列表，收起后滚回
                if (visible && currentHasFocusView != null) {
                    int[] location = new int[2];
                    currentHasFocusView.getLocationOnScreen(location);
                    // flagY is the screen height minus the keyboard height minus 50dp, a line just
                    // above the keyboard. Example: a 2000px screen, an 800px keyboard and 50dp as
                    // 150px give 1050; a focused view at y 1200 scrolls the list up 150px, and the
                    // same 150px is scrolled back when the keyboard closes. isShow makes the
                    // scroll-back happen only after a scroll was made.
                    int flagY = ScreenUtils.getScreenHeight() - softKeybardHeight - DimenUtils.dp2px(50);
                    if (location[1] > flagY) {
                        scrollY = location[1] - flagY;
                        listView.scrollBy(0, scrollY);
                        isShow = true;
                    }
                } else if (isShow) {
                    listView.scrollBy(0, -scrollY);
                    isShow = false;
                }
            }
        });

        // Rows with FDisDel 1 ignore every child click. The content area, image and go button mark
        // the row and open its details with the row position. fl_select sends type 3 if the row's
        // checkbox is currently checked, else type 2. ll_del deletes the row, and ll_unit opens
        // the unit picker only for rows with FEditUnit 1.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsVo item = listAdapter.getData().get(position);
                if (item.getFDisDel() == 1) return;
                switch (view.getId()) {
                    case R.id.cl_content:
                    case R.id.iv_img:
                    case R.id.ll_go:
                        listAdapter.setSelect(position);
                        GoodsDetailsAct.actionFromCart(item.getFItemID(), position, getContext());
                        break;
                    case R.id.fl_select:
                        CheckBox cb_select = (CheckBox) listAdapter.getViewByPosition(position, R.id.cb_select);
                        handleCart(cb_select.isChecked() ? 3 : 2, "" + item.getFItemID(), position, -1);
                        break;
                    case R.id.ll_del:
                        handleCart(1, "" + item.getFItemID(), position, -1);
                        break;
                    case R.id.ll_unit:
                        if (item.getFEditUnit() == 1) {
                            showUnitDia(item, view, position);
                        }
                        break;
                }
            }
        });

        // Events with code 1006 carry an item ID as their object, a row position, and a string ID
        // that is parsed as the row's new FID. When the item ID is non-zero and matches the row at
        // that position, only that row goes through a type 4 update; otherwise the whole current
        // mode is reloaded through GoodsAdapter.waitCompleteCount.
        handle(RxBus.getInstance().register(1006), new NetCallBack<MsgEvent>() {
            @Override
            public void doSuccess(MsgEvent vo) {
                int itemId = (int) vo.getObject();

                if (itemId != 0 && itemId == listAdapter.getData().get(vo.getPosition()).getFItemID()) {
                    handleCart(4, itemId + "", vo.getPosition(), Integer.parseInt(vo.getId()));
                } else {
                    GoodsAdapter.waitCompleteCount(new Action() {
                        @Override
                        public void run() {
                            initPage();
                        }
                    }, getContext());
                }

            }
        });
        initPage();
    }

    /**
     * type is the action code sent to the server with a comma-separated item ID list: 1 deletes, 4
     * follows a quantity change, and the select handlers send 2 or 3. position is the row the
     * action came from, or -1 for bulk actions, and newFId is passed on to refreshCartPageData. In
     * edit mode a type 4 change sends nothing to handleCart and only refetches the row.
     */
    private void handleCart(int type, String itemIds, int position, int newFId) {
        if (type == 4 && pageStatus == 2) {
            refreshCartEditPageData(position);
        } else {
            handleNet(Api.getApiService().handleCart(itemIds, type), new NetCallBack<CartHandleVo>(getContext()) {
                @Override
                public void doSuccess(CartHandleVo vo) {
                    if (type == 1) {
                        // In normal mode the refresh starts before the rows are removed below, so
                        // it still reads the deleted row at position and drops that row's gift
                        // rows first. Those gift rows fall outside the removed count, which is
                        // taken only after this call.
                        if (pageStatus != 2) refreshCartPageData(position, newFId, type);
                        int removed = listAdapter.getData().size();
                        // 删除
                        if (position == -1) {
                            // A bulk delete removes every row whose item ID is in the list. j--
                            // makes the loop look again at the index a removed row left, so
                            // adjacent matches are not skipped. Example: ids "7,9" over rows 7, 7,
                            // 9 remove all three.
                            String[] items = itemIds.split(",");
                            for (int i = 0; i < items.length; i++) {
                                for (int j = 0; j < listAdapter.getData().size(); j++) {
                                    if (listAdapter.getData().get(j).getFItemID() == Integer.parseInt(items[i])) {
                                        listAdapter.remove(j--);
                                    }
                                }
                            }
                        } else {
                            listAdapter.remove(position);
                        }
                        removed -= listAdapter.getData().size();

                        if (listAdapter.getData().size() == 0) {
                            initPageStatus(0);
                        }
                        // Code 1003 is posted after each delete. Code 1005 carries the new count,
                        // which is pageData's FCount minus the rows removed here; for example, 5
                        // minus 2 gives 3.
                        RxBus.getInstance().post(new MsgEvent(1003));
                        RxBus.getInstance().post(new MsgEvent(pageData.getFCount() - removed, 1005));
                    } else {
                        // Empty itemIds come from the footer select-all, which changes every row,
                        // so the whole list is reloaded; a single-row select change refreshes only
                        // that row in the current mode.
                        if (type == 4) {
                            refreshCartPageData(position, newFId, type);
                        } else if (TextUtils.isEmpty(itemIds)) {
                            initPage();
                        } else {
                            if (pageStatus == 2) {
                                refreshCartEditPageData(position);
                            } else {
                                refreshCartPageData(position, -1, type);
                            }
                        }
                    }
                    // In normal mode, rows the server adds with the response are inserted right
                    // after the row acted on, or at the top when position is -1.
                    if (pageStatus != 2) {
                        listAdapter.addData(position + 1, vo.getFAddRowList());

                    }
                }
            });
        }
    }

    @BindView(R.id.ll_foot_sum)
    LinearLayout llFootSum;
    @BindView(R.id.fl_foot_del)
    FrameLayout flFootDel;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_order_time_range)
    AppCompatTextView tvOrderTimeRange;

    /**
     * Sets pageStatus and the matching toolbar and footer views. 0 hides the content and clears
     * the list. 1 shows totals, or, when ordering is not allowed, hides edit and the footer and
     * shows the allowed order time range. 2 shows the delete footer and the Done button and hides
     * promotions, tips and the countdown.
     */
    private void initPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
        switch (pageStatus) {
            case 0:
                barEdit.setVisibility(View.GONE);
                barCount.setVisibility(View.GONE);
                barComplete.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                llFoot.setVisibility(View.GONE);
                cvTime.setVisibility(View.GONE);
                // 初始化数据为null
                initData(null);
                break;
            case 1:
                barCount.setVisibility(View.VISIBLE);
                barComplete.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                flFootDel.setVisibility(View.GONE);
                llFootSum.setVisibility(View.VISIBLE);
                if (UserModel.isNotAllowOrder()) {
                    barEdit.setVisibility(View.GONE);
                    llFoot.setVisibility(View.GONE);
                    tvOrderTimeRange.setVisibility(View.VISIBLE);
                    // Both full-width and ASCII commas become hyphens, so a range "8:00,18:00"
                    // shows as "8:00-18:00".
                    tvOrderTimeRange.setText("下单时段：" + UserModel.getUser().getFAllowOrderTimeRange().replace("，", "-").replace(",", "-"));
                } else {
                    barEdit.setVisibility(View.VISIBLE);
                    llFoot.setVisibility(View.VISIBLE);
                    tvOrderTimeRange.setVisibility(View.GONE);
                }
                break;
            case 2:
                barEdit.setVisibility(View.GONE);
                barCount.setVisibility(View.GONE);
                barComplete.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                llFoot.setVisibility(View.VISIBLE);
                flFootDel.setVisibility(View.VISIBLE);
                llFootSum.setVisibility(View.GONE);
                llPromotion.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
                cvTime.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    @OnClick({R.id.bar_edit, R.id.bar_complete, R.id.btn_submit,
            R.id.bar_count,
            R.id.tv_go_class,
            R.id.ll_promotion, R.id.fl_foot_all, R.id.tv_del})
    public void onViewClicked(View view) {
        // Every button, including Edit and Done, does nothing until the first order total has been
        // loaded.
        if (pageData == null) return;
        // Assigned once, in the delete branch, before the confirm listener captures it.
        String selectIds;
        switch (view.getId()) {
            case R.id.bar_count:
                startActivity(new Intent(getContext(), CartCountAct.class));
                break;
            case R.id.bar_edit:
                // Entering edit mode is just loading the edit list, which switches pageStatus to 2
                // when it has rows.
                initCartEditPageData();
                break;
            case R.id.btn_submit:
                if (UserModel.isToLogin()) {
                    LoginAct.action(false, getContext());
                } else {
                    if (checkSubmitOrder()) {
                        submitOrder();
                    }
                }
                break;
            case R.id.bar_complete:
                // Done returns to the normal list through the same waitCompleteCount wrapper that
                // onShow uses.
                GoodsAdapter.waitCompleteCount(new Action() {
                    @Override
                    public void run() {
                        initCartPageData();
                    }
                }, getContext());
                break;
            case R.id.tv_go_class:
                MainAct.action("分类", getContext());

                break;
            case R.id.ll_promotion:
                // 购物车促销
                showPromotionDia();
                break;

            case R.id.fl_foot_all:
                // Sends an empty ID list to cover all rows: type 3 when the box is currently
                // checked, otherwise 2. handleCart then reloads the whole list.
                if (cbFootAll.isChecked()) {
                    handleCart(3, "", -1, -1);
                } else {
                    handleCart(2, "", -1, -1);
                }
                break;

            case R.id.tv_del:
                // Joins the item IDs of the selected rows with commas, so rows 12 and 15 give
                // "12,15"; if none is selected, a toast is shown and nothing is deleted.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    GoodsVo goodsVo = listAdapter.getData().get(i);
                    if (goodsVo.getFSelected() == 1) {
                        if (stringBuilder.length() > 0) stringBuilder.append(",");
                        stringBuilder.append(listAdapter.getData().get(i).getFItemID());
                    }
                }
                selectIds = stringBuilder.toString();
                if (TextUtils.isEmpty(selectIds)) {
                    toastFail("请先选择要删除的商品");
                    return;
                }
                ViewHelper.showConfirmDialog("确定删除选中商品？", new ViewHelper.ConfirmListener() {
                    @Override
                    public void confirm(View view) {
                        handleCart(1, selectIds, -1, -1);
                    }
                }, getContext());
                break;
        }
    }


    /**
     * Applies the user's FZpMustSelect rule before checkout. A value of 1 allows checkout without
     * looking at gifts. Otherwise the first promotion still open for choosing decides: 2 shows a
     * dialog whose yes button submits and whose no button opens the gift popup, 3 shows a toast
     * and the gift popup, and any other value allows checkout. Values 2 and 3 return false, so
     * with 2 submitOrder runs only from the dialog. With no open promotion the result is true.
     */
    private boolean checkSubmitOrder() {
        boolean isSubmit = false;
        if (UserModel.getUser().getFZpMustSelect() == 1) {
            isSubmit = true;
        } else {
            List<CartPromotionVo> cartPromotionVos = promotionPageData.getFZpList();
            if (cartPromotionVos != null && cartPromotionVos.size() > 0) {
                for (int i = 0; i < cartPromotionVos.size(); i++) {
                    CartPromotionVo cartPromotionVo = cartPromotionVos.get(i);
                    if (cartPromotionVo.getFAllowSelZp() == 1 && cartPromotionVo.getFMaxZsQty() > 0 && !cartPromotionVo.isAll()) {
                        if (UserModel.getUser().getFZpMustSelect() == 2) {
                            View diaView = View.inflate(getContext(), R.layout.dia_confirm, null);
                            final Dialog dialog = new AlertDialog.Builder(getContext()).setView(diaView).create();
                            dialog.show();
                            ((TextView) diaView.findViewById(R.id.tv_des)).setText("您未选择赠品，是否现在提交？");
                            final TextView btnNo = diaView.findViewById(R.id.btn_no);
                            final TextView btnYes = diaView.findViewById(R.id.btn_yes);
                            btnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    showPromotionDia();
                                }
                            });
                            btnYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    submitOrder();
                                    dialog.dismiss();
                                }
                            });
                        } else if (UserModel.getUser().getFZpMustSelect() == 3) {
                            toastFail("请先选择赠品，再进行结算！");
                            showPromotionDia();
                        } else {
                            isSubmit = true;
                        }
                        return isSubmit;
                    }
                }
                isSubmit = true;
            } else {
                isSubmit = true;
            }

        }
        return isSubmit;
    }

    /**
     * Gathers the chosen gifts and coupons of every promotion, asks the server for the cart amount
     * with oddment, then sends that amount to checkOrder. The result code in FValue1 picks the
     * next screen or dialog.
     */
    private void submitOrder() {
        final List<CartPromotionGoodsVo> cartPromotionGoodsVoList = new ArrayList<>();
        final List<CartPromotionCouponVo> cartPromotionCouponVoList = new ArrayList<>();
        List<CartPromotionVo> cartPromotionVos = promotionPageData.getFZpList();
        for (int i = 0; cartPromotionVos != null && i < cartPromotionVos.size(); i++) {
            List<CartPromotionGoodsVo> cartPromotionGoodsVos = cartPromotionVos.get(i).getFZpList();
            if (cartPromotionGoodsVos != null && cartPromotionGoodsVos.size() > 0) {
                cartPromotionGoodsVoList.addAll(cartPromotionGoodsVos);
            }
            List<CartPromotionCouponVo> cartPromotionCouponVos = cartPromotionVos.get(i).getFCouponList();
            if (cartPromotionCouponVos != null && cartPromotionCouponVos.size() > 0) {
                cartPromotionCouponVoList.addAll(cartPromotionCouponVos);
            }

        }
        // 验证提交金额
        handleNet(Api.getApiService().getCartOrderAmount(oddment), new NetCallBack<CartAmountVo>() {
            @Override
            public void doSuccess(CartAmountVo vo) {
                // Both amounts are rounded to 2 places half-up before comparing. For
                // example, 12.345 and 12.35 are equal here. A mismatch is only logged, and the
                // server amount is still what gets checked.
                if (BigDecimalUtils.string2BigDecimal0(vo.getFValue1()).setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(BigDecimalUtils.string2BigDecimal0(pageData.getFSumAmountdbl()).setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
                    Helper.submitErrorLog(String.format("购物车金额不一致：%s ， %s ", pageData.getFSumAmountdbl(), vo.getFValue1()), "");
                }
                // 检查提交订单
                handleNet(Api.getApiService().checkOrder(vo.getFValue1(), "X"), new NetCallBack<CartVo.SaveOrderCheck>(getContext()) {
                    @Override
                    public void doSuccess(CartVo.SaveOrderCheck vo) {
                        // Runs for every result code, closing the promotion popup before any
                        // dialog or screen appears.
                        onHide();
                        // Code 1 opens order submission with both totals, the gifts serialized
                        // with getGsonExcludeFields (the out-of-stock branches use getInstance for
                        // them), the coupons, oddment and its label.
                        if ("1".equals(vo.getFValue1())) {
                            // 直接提交
                            OrderSubmitAct.action(pageData.getFSumAmount(), pageData.getFSumAmountdbl(), GsonUtils.getGsonExcludeFields().toJson(cartPromotionGoodsVoList), GsonUtils.getInstance().toJson(cartPromotionCouponVoList), 1, oddment, oddmentStr, promotionPageData.getFZpList(), getContext());
                        } else if ("3".equals(vo.getFValue1())) {
                            // 去还款
                            showSubmitDia(vo, "去还款", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SettlementAct.action(pageData.getFSumAmountdbl(), getContext());
                                }
                            });
                        } else if ("4".equals(vo.getFValue1())) {
                            // 去付款
                            showSubmitDia(vo, "去付款", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    OrderAct.action(1, getActivity());
                                }
                            });

                        } else if ("5".equals(vo.getFValue1())) {
                            // 去改单
                            showSubmitDia(vo, "去改单", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    OrderAct.action(1, getActivity());
                                }
                            });
                        } else if ("6".equals(vo.getFValue1())) {
                            // 关闭
                            showSubmitDia(vo, "关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initPage();
                                }
                            });

                        } else if ("7".equals(vo.getFValue1())) {
                            // 去处理
                            showSubmitDia(vo, "去处理", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Code 7 opens out-of-stock handling in mode 0 and reloads the
                                    // cart only once the button is tapped; code 8 below opens mode
                                    // 1 straight away.
                                    CartGoodsOutOfStockAct.action(0, pageData.getFSumAmount(), pageData.getFSumAmountdbl(), GsonUtils.getInstance().toJson(cartPromotionGoodsVoList), GsonUtils.getInstance().toJson(cartPromotionCouponVoList), oddment, oddmentStr, promotionPageData.getFZpList(), getContext());
                                    initPage();
                                }
                            });
                        } else if ("8".equals(vo.getFValue1())) {
                            // 库存不足商品
                            CartGoodsOutOfStockAct.action(1, pageData.getFSumAmount(), pageData.getFSumAmountdbl(), GsonUtils.getInstance().toJson(cartPromotionGoodsVoList), GsonUtils.getInstance().toJson(cartPromotionCouponVoList), oddment, oddmentStr, promotionPageData.getFZpList(), getContext());
                            initPage();
                        } else {
                            // Any other code shows the server message with a close button that
                            // only dismisses the dialog.
                            showSubmitDia(vo, "关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        }

                    }
                });
            }
        });

    }

    /**
     * Shows the server's message from FValue2 and a phone number from FValue3 that dials when
     * tapped. The confirm button runs the given action and then dismisses, so the action runs
     * before the dialog closes.
     */
    private void showSubmitDia(final CartVo.SaveOrderCheck vo, String submitStr, final View.OnClickListener onClickListener) {
        final View diaView = View.inflate(getContext(), R.layout.dia_cart_warning, null);
        final Dialog dialog = new AlertDialog.Builder(getContext()).setView(diaView).create();
        dialog.show();
        final Button btn_confirm = diaView.findViewById(R.id.btn_confirm);
        final TextView tv_content = diaView.findViewById(R.id.tv_content);
        final TextView tv_tel = diaView.findViewById(R.id.tv_tel);
        TextViewUtils.setTextViewUnderLine(tv_tel);
        tv_tel.setText(vo.getFValue3());
        tv_content.setText(vo.getFValue2());
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.call(tv_tel.getText().toString(), getContext());
            }
        });
        btn_confirm.setText(submitStr);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                dialog.dismiss();
            }
        });
    }


    // 选择单位
    private void showUnitDia(final GoodsVo goodsVo, View view, final int position) {
        // Loads the item's units and anchors the picker to the tapped unit view. The row position
        // is passed so the picker can redraw only that row.
        Helper.handleNet(Api.getApiService().listGoodsUnit(goodsVo.getFItemID()), new NetCallBack<List<GoodsUnitVo>>() {
            @Override
            public void doSuccess(List<GoodsUnitVo> vo) {
                UnitPop unitPop = new UnitPop(vo, goodsVo, position);
                unitPop.show(view);
            }
        });
    }

    /**
     * Picker with one radio button per unit. Each button's ID is its index and its tag is the
     * unit, so the checked ID leads back to the unit. Choosing a unit fetches the item's price and
     * quantity rules for that unit, copies them onto the row, flags the row as edited, redraws it
     * and closes.
     */
    public class UnitPop extends PopupWindow {
        @BindView(R.id.rg)
        RadioGroup rg;

        private int viewHeight;

        public UnitPop(List<GoodsUnitVo> goodsUnitVos, final GoodsVo goodsVo, final int position) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View contentView = View.inflate(getContext(), R.layout.dia_unit, null);
            setContentView(contentView);
            ButterKnife.bind(this, contentView);

            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOutsideTouchable(true); // 设置反应点击其他范围时关闭 popuWindow

            for (int i = 0; i < goodsUnitVos.size(); i++) {
                RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.item_radio_button, null);
                rg.addView(radioButton, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(47)));
                radioButton.setId(i);
                radioButton.setText(goodsUnitVos.get(i).getFText());
                radioButton.setTag(goodsUnitVos.get(i));
                // Buttons are pre-checked before the change listener is attached, so marking the
                // row's current unit sends no request.
                radioButton.setChecked(goodsUnitVos.get(i).getFUnitEntryID() == goodsVo.getFUnitEntryID());
            }

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    final GoodsUnitVo goodsUnitVo = (GoodsUnitVo) group.findViewById(checkedId).getTag();
                    Helper.handleNet(Api.getApiService().getGoodsUnitInfo(goodsVo.getFItemID(), goodsVo.getFUseHisprice(), UserModel.getUser().getFStockID(), goodsUnitVo.getFUnitEntryID()), new NetCallBack<GoodsVo>() {
                        @Override
                        public void doSuccess(GoodsVo vo) {
                            goodsVo.setFOrderMinQty(vo.getFOrderMinQtyReal());
                            goodsVo.setFPrice(vo.getFPrice());
                            goodsVo.setFBzkPrice(vo.getFBzkPrice());
                            goodsVo.setFUnit(vo.getFUnit());
                            goodsVo.setFSdyhBillID(vo.getFSdyhBillID());
                            goodsVo.setFExchange(vo.getFExchange());
                            goodsVo.setFStockQtyCheck(vo.getFStockQtyCheck());
                            goodsVo.setFOverQtyActionText(vo.getFOverQtyActionText());

                            goodsVo.setFBzkPriceV(vo.getFBzkPriceV());
                            goodsVo.setFPriceV(vo.getFPriceV());
                            goodsVo.setFBuyUnit(vo.getFBuyUnit());
                            goodsVo.setFBuyUnitDesc(vo.getFBuyUnitDesc());
                            goodsVo.setFShoppingQtyV(vo.getFShoppingQtyV());
                            goodsVo.setFQtyMemo(vo.getFQtyMemo());

                            goodsVo.setFUnitEntryID(goodsUnitVo.getFUnitEntryID());

                            goodsVo.setEditStatus(true);
                            listAdapter.notifyItemChanged(position);
                            UnitPop.this.dismiss();
                        }
                    });
                }
            });
            // Height used to keep the popup on screen: 47dp per unit row plus 53dp, so three units
            // give dp2px(194).
            viewHeight = DimenUtils.dp2px(goodsUnitVos.size() * 47 + 53);
        }

        /**
         * Opens below the anchor; if that would run past the screen height, it opens above the
         * anchor instead. Example: a 2000px screen, an anchor top of 1700, an anchor height of 100
         * and a 400px popup give y 1800, and 2200 is over 2000, so y becomes 1300.
         */
        public void show(View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int y = location[1] + view.getHeight();
            if (viewHeight + y > ScreenUtils.getScreenHeight()) {
                y = location[1] - viewHeight;
            }
            showAtLocation(listView, Gravity.NO_GRAVITY, location[0], y);
        }

    }


    /**
     * A single popup is kept, and every show reloads it with the current promotions.
     */
    private void showPromotionDia() {
        if (promotionPop == null) {
            promotionPop = new PromotionPop();
        }
        promotionPop.show(llPromotion);
    }

    /**
     * Popup listing the cart promotions. It is full width and reaches 44dp below the promotion
     * bar's bottom, measured once when the single instance is built. It does not take focus, and a
     * tap on its background closes it. Its llContent field is its own and hides the fragment's
     * field of the same name inside this class. Dismissing it recomputes the gift icon state the
     * same way getCartPromotion does.
     */
    public class PromotionPop extends PopupWindow {


        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_promotion)
        RecyclerView rvPromotion;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        private CartPromotionAdapter cartPromotionAdapter;

        public PromotionPop() {
            setContentView(View.inflate(getContext(), R.layout.dia_cart_promotion, null));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(llPromotion.getBottom() + DimenUtils.dp2px(44));
            setFocusable(false);
            ButterKnife.bind(this, getContentView());
            getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            rvPromotion.setLayoutManager(new LinearLayoutManager(getContext()));
            cartPromotionAdapter = new CartPromotionAdapter(true);
            cartPromotionAdapter.addFootEmpty(getContext());
            cartPromotionAdapter.bindToRecyclerView(rvPromotion);
            cartPromotionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {


                        case R.id.tv_gift:
                            // The gift button asks for that promotion's gift goods using the group
                            // ID and pageData's current total and discounted total, then opens the
                            // gift quantity dialog for that row.
                            final CartPromotionVo cartPromotionVo = cartPromotionAdapter.getItem(position);
                            // 查询赠品
                            handleNet(Api.getApiService().getCartPromotionGoods(cartPromotionVo.getFGroupID(), 1,
                                    pageData.getFSumAmountdbl(),
                                    pageData.getFSumBzkAmountdbl()),
                                    new NetCallBack<List<CartPromotionGoodsVo>>(getContext()) {
                                        @Override
                                        public void doSuccess(List<CartPromotionGoodsVo> vo) {
                                            showPromotionGoodsDia(position, vo, cartPromotionVo, cartPromotionAdapter);
                                        }
                                    });
                            break;
                    }
                }
            });
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    List<CartPromotionVo> cartPromotionVos = promotionPageData.getFZpList();
                    if (cartPromotionVos != null && cartPromotionVos.size() > 0) {
                        for (int i = 0; i < cartPromotionVos.size(); i++) {
                            CartPromotionVo cartPromotionVo = cartPromotionVos.get(i);
                            if (cartPromotionVo.getFAllowSelZp() == 1 && cartPromotionVo.getFMaxZsQty() > 0 && !cartPromotionVo.isAll()) {
                                ivPromotionGet.setSelected(false);
                                return;
                            }
                            ivPromotionGet.setSelected(true);
                        }
                    }
                }
            });
        }

        @OnClick(R.id.iv_close)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }

        /**
         * Binds the latest promotionPageData list on every show, so a popup reused after a refresh
         * shows the new promotions.
         */
        public void show(View view) {
            cartPromotionAdapter.setNewData(promotionPageData.getFZpList());
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * Dialog for choosing gift quantities for one promotion. Each row's quantity is limited by its
     * stock and by FMaxZsQty minus the quantities of the other gifts, and the title shows the
     * running total. The confirm button keeps the gifts with a positive quantity as the
     * promotion's chosen list and marks the promotion complete when the total reaches the maximum.
     */
    private void showPromotionGoodsDia(final int position, final List<CartPromotionGoodsVo> vo, final CartPromotionVo cartPromotionVo, final CartPromotionAdapter cartPromotionAdapter) {
        View diaView = View.inflate(getContext(), R.layout.dia_cart_promotion_goods, null);
        final TextView tv_title = diaView.findViewById(R.id.tv_title);
        RecyclerView list_view = diaView.findViewById(R.id.list_view);
        final ImageView iv_confirm = diaView.findViewById(R.id.iv_confirm);

        list_view.setLayoutManager(new GridLayoutManager(getContext(), 1));
        BaseAdapter<CartPromotionGoodsVo> baseAdapter = new BaseAdapter<CartPromotionGoodsVo>(R.layout.item_cart_promotion_goods) {
            @Override
            protected void convert(final BaseViewHolder helper, final CartPromotionGoodsVo item) {
                ConstraintLayout cl_select = helper.getView(R.id.cl_select);
                final ImageView iv_img = helper.getView(R.id.iv_img);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_price = helper.getView(R.id.tv_price);
                LinearLayout view = helper.getView(R.id.ll_amount);
                final ImageView ibSubtraction = helper.getView(R.id.ib_subtraction);
                final EditText etAmount = helper.getView(R.id.et_amount);
                ImageView ibAddition = helper.getView(R.id.ib_addition);
                ImageView iv_status = helper.getView(R.id.iv_status);
                TextViewUtils.setTextViewCenterLine(tv_price);
                // Gifts with a stock of 0 show the status icon and have their quantity controls
                // disabled.
                if (BigDecimalUtils.string2BigDecimal0(item.getFStockQty()).doubleValue() == 0.0) {
                    iv_status.setVisibility(View.VISIBLE);
                    ibSubtraction.setEnabled(false);
                    ibAddition.setEnabled(false);
                    etAmount.setEnabled(false);
                } else {
                    iv_status.setVisibility(View.GONE);
                    ibSubtraction.setEnabled(true);
                    ibAddition.setEnabled(true);
                    etAmount.setEnabled(true);
                }

                // A tap on an unselected gift selects it. On a selected gift, a tap deselects it
                // if the quantity box is empty, and focuses the quantity box in either case.
                cl_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.isSelected()) {
                            String amountStr = etAmount.getText().toString().trim();
                            if (TextUtils.isEmpty(amountStr)) {
                                view.setSelected(!view.isSelected());
                            }
                            etAmount.requestFocus();
                        } else {
                            view.setSelected(!view.isSelected());
                        }
                    }
                });
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);
                tv_price.setText("¥" + item.getFPrice() + item.getFUnit());
                tv_name.setText(item.getFName());
                // A recycled row drops the watcher of the gift it showed before, which would
                // otherwise write this gift's text into that gift's quantity.
                if (etAmount.getTag(R.id.et_amount) != null) {
                    etAmount.removeTextChangedListener((TextWatcher) etAmount.getTag(R.id.et_amount));
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String str = s.toString();
                        // Empty text or a lone dot counts as 0. A value of 0 or less clears the
                        // box and stops, and clearing runs this watcher again with empty text.
                        if (TextUtils.isEmpty(str) | ".".equals(str)) {
                            str = "0";
                            ibSubtraction.setEnabled(false);
                        } else {
                            if (new BigDecimal(str).compareTo(new BigDecimal(0)) <= 0) {
                                etAmount.setText(null);
                                ibSubtraction.setEnabled(false);
                                return;
                            } else {
                                ibSubtraction.setEnabled(true);
                            }
                        }
                        // Stock is compared in plain notation. A value above it shows a toast and
                        // writes the stock back, which runs the watcher again with an allowed
                        // value.
                        String stock = new BigDecimal(item.getFStockQty()).toPlainString();
                        int compareResult = new BigDecimal(str).compareTo(new BigDecimal(stock));
                        if (compareResult > 0) {
                            toastFail("库存不足");
                            etAmount.setText(stock);
                        } else {
                            // Sums the quantities of the other gifts in the list; the remaining
                            // room is the promotion maximum minus that sum. Example: a maximum of
                            // 10, others totalling 6 and a typed 5 give room 4, so the box is set
                            // to 4, and the next pass stores 4 and shows "（10/10）".
                            int currentCount = 0;
                            for (int i = 0; i < vo.size(); i++) {
                                if (getData().get(i) != item) {
                                    currentCount += vo.get(i).getFQty();
                                }
                            }
                            String maxQty = new BigDecimal(cartPromotionVo.getFMaxZsQty()).subtract(new BigDecimal(currentCount)).toString();
                            if (new BigDecimal(str).compareTo(new BigDecimal(maxQty)) > 0) {
                                toastFail("已超出最大赠品数");
                                etAmount.setText(maxQty);

                            } else {
                                item.setFQty(Integer.parseInt(str));
                                tv_title.setText(String.format("领取赠品（%s/%s）", item.getFQty() + currentCount, cartPromotionVo.getFMaxZsQty()));
                                // The title's tag holds the selected total that the confirm button
                                // reads.
                                tv_title.setTag(item.getFQty() + currentCount);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        etAmount.setSelection(etAmount.getText().length());
                    }
                };
                etAmount.addTextChangedListener(watcher);
                etAmount.setTag(R.id.et_amount, watcher);

                // A gift already chosen for this promotion starts at its saved quantity. The
                // watcher is attached before the text is set, so that first value goes through the
                // same checks and sets the title.
                if (cartPromotionVo.getFZpList() != null && cartPromotionVo.getFZpList().size() > 0) {
                    for (int i = 0; i < cartPromotionVo.getFZpList().size(); i++) {
                        CartPromotionGoodsVo cartPromotionGoodsVo = cartPromotionVo.getFZpList().get(i);
                        if (cartPromotionGoodsVo.getFItemID() == item.getFItemID() && cartPromotionGoodsVo.getFQty() > 0) {
                            item.setFQty(cartPromotionGoodsVo.getFQty());
                        }
                    }
                }
                etAmount.setText("" + item.getFQty());


                // Minus and plus both change the text, so the watcher applies the limits; plus
                // treats an empty box as 0.
                ibSubtraction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etAmount.requestFocus();
                        etAmount.setText(new BigDecimal(etAmount.getText().toString().trim()).subtract(new BigDecimal(1)).toString());
                    }
                });
                ibAddition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etAmount.requestFocus();
                        String amount = etAmount.getText().toString().trim();
                        if (TextUtils.isEmpty(amount)) amount = "0";
                        etAmount.setText(new BigDecimal(amount).add(new BigDecimal(1)).toString());
                    }
                });


            }
        };
        baseAdapter.bindToRecyclerView(list_view);
        baseAdapter.setNewData(vo);

        final Dialog dialog = new android.app.AlertDialog.Builder(getContext())
                .setView(diaView)
                .create();
        dialog.show();
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only gifts with a positive quantity are kept. Example: a maximum of 10 and a
                // title tag of 10 mark the promotion complete, which later turns the gift icon
                // selected and lets checkSubmitOrder pass it.
                List<CartPromotionGoodsVo> cartPromotionGoodsVoList = new ArrayList<>();
                for (int i = 0; i < vo.size(); i++) {
                    CartPromotionGoodsVo cartPromotionGoodsVo = vo.get(i);
                    if (cartPromotionGoodsVo.getFQty() > 0) {
                        cartPromotionGoodsVoList.add(vo.get(i));
                    }
                }
                cartPromotionVo.setFZpList(cartPromotionGoodsVoList);
                cartPromotionAdapter.notifyItemChanged(position);
                int selectAmount = (int) tv_title.getTag();
                cartPromotionVo.setAll(selectAmount == cartPromotionVo.getFMaxZsQty());
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // 允许dialog中的输入框弹出软键盘
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 95% of the screen width, sized to its content in height, on a transparent
        // window background.
        dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Bottom sheet listing goods with the name, quantity and image taken from FValue1, FValue2 and
     * FValue3. Closing it by any means reloads the current mode.
     */
    private void showGoodsOutOfStockDia(final List<ValueStrVo> list) {
        View view = View.inflate(getContext(), R.layout.dia_cart_out_of_stock, null);
        RecyclerView rvPromotion = view.findViewById(R.id.rv_promotion);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tv_title.setText("以下商品库存不足，将被忽略");

        rvPromotion.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseAdapter<ValueStrVo> baseAdapter = new BaseAdapter<ValueStrVo>(R.layout.item_goods_cart_out_of_stock) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
                helper.setText(R.id.tv_name, item.getFValue1())
                        .setText(R.id.tv_qty, item.getFValue2());
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFValue3(), iv_img, R.mipmap.img_goods_default_1);
            }
        };
        baseAdapter.bindToRecyclerView(rvPromotion);
        baseAdapter.setNewData(list);

        final Dialog dialog = new android.app.AlertDialog.Builder(getContext())
                .setView(view)
                .create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(R.drawable.img_bg_white_15_half);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initPage();
            }
        });

    }
}
