/*
 * Shows a paged goods list for quick ordering, filtered by one mode at a time: often-bought,
 * collected, category, search or cart-only. The mode, search key, category id and cart flag all go
 * to the quick-order page request. select() sets the tab highlight and clears filters that the
 * mode does not use. initPage() reloads the first page with the footer totals and the
 * minimum-order tip, and loadMorePage() appends later pages. MorePop picks a category and applies
 * it when dismissed. GoodsPop takes a quantity expression from a keypad, posts it to the cart and
 * refreshes the row and totals from the response.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.base.adapter.BaseDragAdapter;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchAct;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsSaveVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.main.adapter.ClassTopAdapter;
import com.oblania.ordergoods.szx.module.main.view.HideViewHolder;
import com.oblania.ordergoods.szx.module.main.vo.CartVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.oblania.ordergoods.szx.module.main.vo.QuickOrderPageVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.ui.DrawableView.DrawableTextView;
import com.szx.ui.XEditText;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes listAdapter drag-capable so the collected list can be reordered;
 * listView, loadLayout, pageNo, mActivity, initData/addData and handleNet are inherited and used
 * throughout.
 */
public class QuickOrderAct extends ListLoadMoreAct<BaseDragAdapter<GoodsVo>> {
    @BindView(R.id.fl_often)
    FrameLayout flOften;
    @BindView(R.id.fl_collect)
    FrameLayout flCollect;
    @BindView(R.id.tv_often)
    AppCompatTextView tvOften;
    @BindView(R.id.tv_collect)
    AppCompatTextView tvCollect;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_settle)
    AppCompatTextView tvSettle;
    @BindView(R.id.fl_class)
    FrameLayout flClass;
    @BindView(R.id.tv_class)
    AppCompatTextView tvClass;
    @BindView(R.id.tv_cart)
    AppCompatTextView tvCart;
    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.tv_search)
    DrawableTextView tvSearch;
    @BindView(R.id.tv_amount_tips)
    AppCompatTextView tvAmountTips;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_amount_tips_unit)
    AppCompatTextView tvAmountTipsUnit;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Built only when the category-level request succeeds, so it is null until then; callers
     * outside the popup check for null before using it.
     */
    private MorePop morePop;
    private int pageType;//1-常购，2-收藏,3-分类,4-搜索,5-购物车数量
    /**
     * Cleared by every mode except 4, which displays it in the search bar.
     */
    private String searchKey = "";//搜索关键字
    /**
     * Zero when no category applies; reset by modes 1, 2, 4 and 5 and kept by mode 3, which relies
     * on the value the popup just set.
     */
    private int groupId;//分类id
    /**
     * Set to true by both category click handlers just before dismiss(); the popup's dismiss
     * listener reads it to choose select(3) over select(pageType), then resets it.
     */
    private boolean isSelect;//是否在分类弹窗中选中了分类
    /**
     * Read once in the MorePop constructor to choose its layout manager and adapter, which is why
     * the popup is built only after this value arrives.
     */
    private int barType;//分类弹窗样式（1-标签平铺，其他-分组列表）

    /**
     * Wraps listAdapter through ItemDragAndSwipeCallback; handed to enableDragItem only when the
     * collected mode is applied.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * A new dialog is created for every item tap, bound to that item and its row position.
     */
    private GoodsPop goodsPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("填表下单");
        listView.addItemDecoration(new SpacingItemDecoration(1f));

        // The callback works on listAdapter's data, so a finished drag leaves the new order in
        // getData(), which onItemDragEnd then reads.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(listAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(listView);

        listAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Pull-to-refresh is switched off while a row is dragged so the vertical drag
                // gesture is not taken as a refresh, and it is restored in onItemDragEnd.
                loadLayout.setEnabled(false);
                loadLayout.setRefreshable(false);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                loadLayout.setEnabled(true);
                loadLayout.setRefreshable(true);

                // Joins every item id in the list's current order with commas, for example ids 12,
                // 7 and 30 give "12,7,30"; dragging is enabled only in mode 2, so this reorders
                // the collected goods, and the reply is ignored.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (i != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(listAdapter.getData().get(i).getFItemID());
                }

                handleNet(Api.getApiService().sortCollectGoods(stringBuilder.toString()), new NetCallBack<Object>() {
                    @Override
                    public void doSuccess(Object vo) {

                    }
                });
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored in the dialog so that a successful cart update can
                // refresh exactly this row.
                GoodsVo goodsVo = listAdapter.getData().get(position);
                goodsPop = new GoodsPop(mActivity);
                goodsPop.show(goodsVo, position);
            }
        });

        // Mode 1 is applied before the first load so the request goes out with pageType 1, an
        // empty key and groupId 0; morePop is still null here, so no tree marks are cleared.
        select(1);
        initPage();

        // Fetches the style of the category popup; until this succeeds morePop stays null and
        // tapping the category tab does nothing.
        handleNet(Api.getApiService().getQuickOrderGroupLevel(), new NetCallBack<Integer>() {
            @Override
            public void doSuccess(Integer vo) {
                barType = vo;
                morePop = new MorePop();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initPage();
    }

    /**
     * Applies a mode: the tab highlight, drag on or off, and which filters survive. For every mode
     * except 3 it also records pageType and clears the category marks so that no stale highlight
     * remains in the popup.
     */
    private void select(int position) {
        // Mode 3 is only reached from the popup's dismiss listener after a pick has already set
        // pageType to 3 and marked the chosen node, so both are left alone here.
        if (position != 3) {
            pageType = position;
            if (morePop != null) {
                clearSelectStatus(morePop.getClassTreeVoBaseAdapter().getData());
                morePop.getClassTreeVoBaseAdapter().notifyDataSetChanged();
            }
        }

        // Every case sets all three tab frames, their texts and the cart button, so the previous
        // mode's highlight never survives. The cart button's selected state is also the cart flag
        // sent with page requests.
        switch (position) {
            case 1:
                listAdapter.disableDragItem();

                flOften.setSelected(true);
                flCollect.setSelected(false);
                flClass.setSelected(false);
                tvOften.setSelected(true);
                tvCollect.setSelected(false);
                tvClass.setSelected(false);
                tvCart.setSelected(false);

                groupId = 0;
                searchKey = "";
                tvSearch.setText("搜索");
                tvClass.setText("分类");
                break;
            case 2:
                // Only the collected mode allows dragging, with R.id.ll_parent as the handle view
                // inside each row.
                listAdapter.enableDragItem(itemTouchHelper, R.id.ll_parent, true);

                flOften.setSelected(false);
                flCollect.setSelected(true);
                flClass.setSelected(false);
                tvOften.setSelected(false);
                tvCollect.setSelected(true);
                tvClass.setSelected(false);
                tvCart.setSelected(false);

                groupId = 0;
                searchKey = "";
                tvSearch.setText("搜索");
                tvClass.setText("分类");
                break;
            case 3:
                listAdapter.disableDragItem();

                flOften.setSelected(false);
                flCollect.setSelected(false);
                flClass.setSelected(true);
                tvOften.setSelected(false);
                tvCollect.setSelected(false);
                tvClass.setSelected(true);
                tvCart.setSelected(false);

                // groupId is kept because the popup set it to the picked category just before this
                // runs; the category label likewise keeps the picked name.
                searchKey = "";
                tvSearch.setText("搜索");
                break;
            case 4:
                listAdapter.disableDragItem();

                flOften.setSelected(false);
                flCollect.setSelected(false);
                flClass.setSelected(false);
                tvOften.setSelected(false);
                tvCollect.setSelected(false);
                tvClass.setSelected(false);
                tvCart.setSelected(false);

                // The search keyword from onActivityResult is kept and shown in the search bar,
                // while the category filter and cart flag are cleared.
                groupId = 0;
                tvClass.setText("分类");
                tvSearch.setText(searchKey);
                break;
            case 5:
                listAdapter.disableDragItem();

                flOften.setSelected(false);
                flCollect.setSelected(false);
                flClass.setSelected(false);
                tvOften.setSelected(false);
                tvCollect.setSelected(false);
                tvClass.setSelected(false);
                // Marks the cart button selected, so the next page request sends the cart flag as
                // 1 while key and category are cleared.
                tvCart.setSelected(true);

                groupId = 0;
                searchKey = "";
                tvClass.setText("分类");
                tvSearch.setText("搜索");
                break;
        }
    }

    /**
     * Shows the item count and the formatted total. The raw total is stored as the tag because
     * settling reads it back for checkOrder and passes it to the submit screen.
     */
    private void initFoot(String selectAmount, String moneyStr, String money) {
        tvAmount.setText(selectAmount);
        tvMoney.setText("¥" + moneyStr);
        tvMoney.setTag(money);
    }

    /**
     * Each shortfall is the user's minimum minus the current value: the amount, then the quantity,
     * then the auxiliary quantity. For example, a minimum amount of 100 with a total of 65.5 gives
     * 34.5.
     */
    private void initTips(String money, String amount, String auxAmount) {
        BigDecimal moneyBigDecimal = BigDecimalUtils.string2BigDecimal0(UserModel.getUser().getFMinOrderAmount()).subtract(BigDecimalUtils.string2BigDecimal0(money));
        BigDecimal amountBigDecimal = BigDecimalUtils.string2BigDecimal0(UserModel.getUser().getFMinOrderQty()).subtract(BigDecimalUtils.string2BigDecimal0(amount));
        BigDecimal auxAmountBigDecimal = BigDecimalUtils.string2BigDecimal0(UserModel.getUser().getFMinOrderAuxQty()).subtract(BigDecimalUtils.string2BigDecimal0(auxAmount));


        // Only the first positive shortfall in the order amount, quantity, auxiliary quantity is
        // shown, with its own unit; later ones are not checked once one applies.
        if (moneyBigDecimal.compareTo(new BigDecimal(0)) > 0) {
            tvAmountTipsUnit.setText("元");
            tvAmountTips.setText(moneyBigDecimal.toString());
            llTips.setVisibility(View.VISIBLE);
        } else if (amountBigDecimal.compareTo(new BigDecimal(0)) > 0) {
            tvAmountTipsUnit.setText("PCS");
            tvAmountTips.setText(amountBigDecimal.toString());
            llTips.setVisibility(View.VISIBLE);
        } else if (auxAmountBigDecimal.compareTo(new BigDecimal(0)) > 0) {
            tvAmountTipsUnit.setText("件");
            tvAmountTips.setText(auxAmountBigDecimal.toString());
            llTips.setVisibility(View.VISIBLE);
        } else {
            // With no shortfall the tip is hidden, and the settle button uses that hidden state to
            // allow checkout.
            tvAmountTipsUnit.setText(null);
            tvAmountTips.setText(null);
            llTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_quick_order;
    }

    /**
     * Sends the same parameters as initPage with the current pageNo and advances pageNo only after
     * a successful reply, so a failed page is requested again next time; footer and tips are left
     * as they were.
     */
    @Override
    protected void loadMorePage() {
        // The cart flag is 1 while the cart button is selected and 0 otherwise.
        handleNet(Api.getApiService().getQuickOrderPageData(searchKey, pageType, groupId, tvCart.isSelected() ? 1 : 0, pageNo), new NetCallBack<QuickOrderPageVo>() {
            @Override
            public void doSuccess(QuickOrderPageVo vo) {
                pageNo++;
                addData(vo.getFGoodsList());
            }
        });
    }

    @Override
    protected BaseDragAdapter<GoodsVo> initAdapter() {
        return new BaseDragAdapter<GoodsVo>(R.layout.item_goods_quick) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsVo item) {
                // The price text is "¥", then the price, then the unit with no separator;
                // tv_amount shows the stored quantity expression rather than the summed quantity.
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_unit, item.getFBuyUnit())
                        .setText(R.id.tv_price, "¥" + item.getFPrice() + item.getFUnit())
                        .setText(R.id.tv_amount, item.getFQtyMemo());

                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);

                ImageView iv_remark = helper.getView(R.id.iv_remark);
                TextView tv_unit = helper.getView(R.id.tv_unit);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_price_before = helper.getView(R.id.tv_price_before);
                // The original price gets a strike-through and is formatted through "¥%s".
                TextViewUtils.setTextViewCenterLine(tv_price_before);
                TextViewUtils.setText(tv_price_before, item.getFBzkPrice(), "¥%s");

                // The quantity is compared as text, so only the exact string "0" hides the
                // buy-unit label.
                if (item.getFShoppingQtyV().equals("0")) {
                    tv_unit.setVisibility(View.GONE);
                } else {
                    tv_unit.setVisibility(View.VISIBLE);
                }

                // The remark icon appears only when the item has a user memo.
                if (TextUtils.isEmpty(item.getFUserMemo())) {
                    iv_remark.setVisibility(View.GONE);
                } else {
                    iv_remark.setVisibility(View.VISIBLE);
                }

                LinearLayout ll_promotion = helper.getView(R.id.ll_promotion);
                // The null check allows the row layout to lack this container; clearing it first
                // matters because recycled holders still carry the previous item's labels.
                if (ll_promotion != null) {
                    ll_promotion.removeAllViews();
                    // Walks the labels from last to first and inserts each at index 0, so the
                    // final order matches the list order; with labels A, B, C the row goes [C],
                    // then [B, C], then [A, B, C].
                    for (int i = item.getFCxLabel().size() - 1; i >= 0; i--) {
                        View view = View.inflate(mContext, R.layout.item_view_text_4, null);
                        ll_promotion.addView(view, 0);
                        TextView tvPromotion = view.findViewById(R.id.tv_text);
                        tvPromotion.setText(item.getFCxLabel().get(i).getFValue());
                        // The style is chosen by exact label text: "新品" gets background 1 in
                        // green, "特价" gets background 2 in orange, and any other label gets
                        // background 3 in the accent color.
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

                        // When FNoQtyImageID is 2, background 4 replaces the background on every
                        // label whatever its text, while the text color chosen above stays.
                        if (item.getFNoQtyImageID() == 2) {
                            tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_4);
                        }
                    }
                }

                // Both price views are hidden when the user model says prices are hidden.
                if (UserModel.isHidePrice()) {
                    tv_price.setVisibility(View.GONE);
                    tv_price_before.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // Restarts paging at 0 and, unlike loadMorePage, hands loadLayout to the callback.
        pageNo = 0;
        handleNet(Api.getApiService().getQuickOrderPageData(searchKey, pageType, groupId, tvCart.isSelected() ? 1 : 0, pageNo), new NetCallBack<QuickOrderPageVo>(loadLayout) {
            @Override
            public void doSuccess(QuickOrderPageVo vo) {
                pageNo++;
                // Replaces the list instead of appending, then refreshes the footer and tips,
                // which are otherwise updated only after a cart add in GoodsPop.
                initData(vo.getFGoodsList());
                initFoot(vo.getFCount(), vo.getFSumAmount(), vo.getFSumAmountV());
                initTips(vo.getFSumAmountV(), vo.getFSumQty(), vo.getFSumAuxQty());
            }
        });
    }

    @Override
    @OnClick({R.id.fl_often, R.id.fl_collect, R.id.fl_class, R.id.tv_cart, R.id.v_mask, R.id.tv_search, R.id.tv_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_often:
                // With the popup open, pageType is set before dismissing because the dismiss
                // listener, with isSelect false, calls select(pageType) and so applies this mode;
                // for example, tapping collect gives pageType 2, then dismiss, then select(2).
                if (morePop != null && morePop.isShowing()) {
                    pageType=1;
                    morePop.dismiss();
                } else {
                    select(1);
                }

                initPage();
                break;
            case R.id.fl_collect:
                if (morePop != null && morePop.isShowing()) {
                    pageType=2;
                    morePop.dismiss();
                } else {
                    select(2);
                }
                initPage();
                break;
            case R.id.fl_class:
                // Without the class level (not yet arrived, or failed) there is no popup to show.
                if (morePop == null) break;
                // The category tab is highlighted at once, while the popup is open; if it closes
                // without a pick, the dismiss listener's select(pageType) restores the earlier
                // tab.
                flOften.setSelected(false);
                flCollect.setSelected(false);
                flClass.setSelected(true);
                tvOften.setSelected(false);
                tvCollect.setSelected(false);
                tvClass.setSelected(true);
                tvCart.setSelected(false);

                if (morePop.isShowing()) {
                    morePop.dismiss();
                } else {
                    morePop.show(flClass);
                }
                break;
            case R.id.tv_cart:
                tvCart.setSelected(!tvCart.isSelected());

                // select(5) clears the key and category and marks the cart button selected, so
                // initPage sends the cart flag as 1.
                select(5);
                initPage();
                break;
            case R.id.tv_search:
                // The popup is closed first; the search screen's result returns through
                // onActivityResult under request code 1000.
                if (morePop != null) morePop.dismiss();

                Intent intent = new Intent(mActivity, GoodsSearchAct.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_settle:
                // Settling needs a logged-in user and otherwise opens the login screen.
                if (UserModel.isToLogin()) {
                    LoginAct.action(false, mActivity);
                    break;
                }

                // A visible tip means a minimum is not met; the message joins "再买", the shortfall,
                // its unit and "起送".
                if (llTips.getVisibility() == View.VISIBLE) {
                    toastFail("再买" + tvAmountTips.getText().toString().trim() + tvAmountTipsUnit.getText().toString() + "起送");
                    break;
                }

                // Checks the order with the raw total from the tag. A FValue1 of "0" shows FValue2
                // as a failure; any other value opens the submit screen with the displayed and raw
                // totals.
                handleNet(Api.getApiService().checkOrder(tvMoney.getTag().toString(), "a"), new NetCallBack<CartVo.SaveOrderCheck>(mActivity) {
                    @Override
                    public void doSuccess(CartVo.SaveOrderCheck vo) {
                        if ("0".equals(vo.getFValue1())) {
                            toastFail(vo.getFValue2());
                        } else {
                            OrderSubmitAct.action(tvMoney.getText().toString(), tvMoney.getTag().toString(), "", "", 2, "0", "", new ArrayList<>(), mActivity);
                        }
                    }
                });
                break;

            case R.id.v_mask:
                // Tapping the mask behind the popup closes it, and the dismiss listener restores
                // the mode.
                if (morePop != null) morePop.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // The search screen returns its keyword under "value"; select(4) must run
                    // after it is stored so the search bar shows it, and then the first page is
                    // reloaded.
                    searchKey = data.getStringExtra("value");

                    select(4);
                    initPage();
                    break;
            }
        }
    }

    /**
     * Clears the mark on every top-level node and on its direct children only, skipping null child
     * lists; deeper levels are not visited.
     */
    private void clearSelectStatus(List<ClassTreeVo> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
            ClassTreeVo classTreeVo = list.get(i);
            if (classTreeVo.getFChild() != null) {
                for (int j = 0; j < classTreeVo.getFChild().size(); j++) {
                    classTreeVo.getFChild().get(j).setSelect(false);
                }
            }
        }
    }

    /**
     * A full-width dropdown under the category tab that lists the category tree, with a mask shown
     * over the page while it is open. It handles clicks on top-level rows itself.
     */
    public class MorePop extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {
        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;

        private BaseQuickAdapter<ClassTreeVo, HideViewHolder> classTreeVoBaseAdapter;

        /**
         * The mask is hidden again in the dismiss listener, so every way of closing the popup
         * removes it.
         */
        public void show(View view) {
            showAsDropDown(view);
            vMask.setVisibility(View.VISIBLE);
        }

        /**
         * Loads the tree once, from the constructor, and does not load it again when the popup
         * reopens.
         */
        private void initTree() {
            handleNet(Api.getApiService().listGoodsClass(), new NetCallBack<List<ClassTreeVo>>() {
                @Override
                public void doSuccess(List<ClassTreeVo> vo) {
                    classTreeVoBaseAdapter.setNewData(vo);

                    // Posted so that the height is read after the new data has been laid out.
                    rvAttr.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            flClass.getLocationInWindow(location);

                            // The list may reach down to 52dp above the bottom of the screen,
                            // measured below the tab. For example, a 1920px screen, the tab top at
                            // 300 and height 120, with 52dp as 156px, gives 1920-120-300-156=1344.
                            int maxHeight = ScreenUtils.getScreenHeight() - flClass.getHeight() - location[1] - DimenUtils.dp2px(52f);

                            // The height is changed only when the list is taller than the limit.
                            if (rvAttr.getHeight() > maxHeight) {
                                ViewGroup.LayoutParams layoutParams = rvAttr.getLayoutParams();
                                layoutParams.height = maxHeight;
                                rvAttr.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            });
        }

        public BaseQuickAdapter<ClassTreeVo, HideViewHolder> getClassTreeVoBaseAdapter() {
            return classTreeVoBaseAdapter;
        }

        /**
         * Full width and content height; ButterKnife binds rvAttr from the inflated view before
         * the adapters use it.
         */
        public MorePop() {
            View contentView = View.inflate(mActivity, R.layout.dia_list, null);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            ButterKnife.bind(this, contentView);

            setBackgroundDrawable(new ColorDrawable(0x00000000));
            // On every dismissal the mask is hidden. After a pick, mode 3 is applied; otherwise
            // the previous pageType is applied again, which undoes the temporary category
            // highlight.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    vMask.setVisibility(View.GONE);
                    if (isSelect) {
                        isSelect = false;
                        select(3);
                    } else {
                        select(pageType);
                    }
                }
            });

            // barType 1 shows the top-level categories as flat chips; any other value shows a
            // vertical list of groups, each with its children as nested chips.
            if (barType == 1) {
                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setScrollingEnabled(false)
                        .build());
                classTreeVoBaseAdapter = new ClassTopAdapter(R.layout.item_view_text_class_top_1, 0);
            } else {
                rvAttr.setLayoutManager(new LinearLayoutManager(mActivity));
                classTreeVoBaseAdapter = new BaseQuickAdapter<ClassTreeVo, HideViewHolder>(R.layout.item_list_title_all_click) {

                    @Override
                    protected void convert(HideViewHolder helper, ClassTreeVo item) {
                        TextView tvTitle = helper.getView(R.id.tv_title);
                        TextView tvAll = helper.getView(R.id.tv_all);

                        tvTitle.setText(item.getTreeName());
                        tvTitle.setSelected(item.isSelect());

                        // A tap on a group's ll_all area reaches the popup's own onItemChildClick,
                        // which picks the whole group.
                        helper.addOnClickListener(R.id.ll_all);

                        // Groups with children get "全部  >" and a chip row; groups without children
                        // show only the arrow.
                        if (item.getFChild() != null && item.getFChild().size() > 0) {
                            tvAll.setText("全部  >");

                            RecyclerView rvSubAttr = helper.getView(R.id.rv_sub_attr);
                            rvSubAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setOrientation(ChipsLayoutManager.HORIZONTAL).setScrollingEnabled(false).build());

                            // A new layout manager and a new child adapter are created on every
                            // bind of the group row.
                            ClassTopAdapter subAdapter = new ClassTopAdapter(R.layout.item_view_text_class_top_1, 0);
                            subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.tv_key:
                                            // A child pick clears every mark, then marks both the
                                            // child and its parent group, so the group row stays
                                            // highlighted when the popup reopens.
                                            clearSelectStatus(classTreeVoBaseAdapter.getData());

                                            ClassTreeVo classTreeVo = subAdapter.getData().get(position);
                                            classTreeVo.setSelect(true);

                                            item.setSelect(true);
                                            classTreeVoBaseAdapter.notifyDataSetChanged();

                                            groupId = classTreeVo.getTreeId();
                                            tvClass.setText(classTreeVo.getTreeName());

                                            // pageType and isSelect are set before dismiss() so
                                            // that the listener applies select(3), which keeps
                                            // groupId and clears the search key; initPage runs
                                            // after that, so it sends the cleared key.
                                            pageType = 3;
                                            isSelect = true;
                                            dismiss();
                                            initPage();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            subAdapter.bindToRecyclerView(rvSubAttr);
                            subAdapter.setNewData(item.getFChild());
                        } else {
                            tvAll.setText("      >");
                        }
                    }
                };
            }

            // The popup listens to the top-level adapter's child clicks; in list mode these come
            // from each row's ll_all area.
            classTreeVoBaseAdapter.setOnItemChildClickListener(this);
            classTreeVoBaseAdapter.bindToRecyclerView(rvAttr);

            initTree();
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A top-level pick follows the same steps as a child pick, using the top node's id and
            // name.
            clearSelectStatus(classTreeVoBaseAdapter.getData());

            ClassTreeVo classTreeVo = classTreeVoBaseAdapter.getData().get(position);
            classTreeVo.setSelect(true);
            adapter.notifyDataSetChanged();

            groupId = classTreeVo.getTreeId();
            tvClass.setText(classTreeVo.getTreeName());

            pageType = 3;
            isSelect = true;
            dismiss();
            initPage();
        }
    }

    /**
     * A full-screen transparent dialog for one goods item: a keypad builds a quantity expression
     * such as "2+3.5", and a memo field edits the user memo.
     */
    public class GoodsPop extends Dialog {
        @BindView(R.id.iv_img)
        AppCompatImageView ivImg;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.et_amount)
        AppCompatEditText etAmount;
        @BindView(R.id.tv_0)
        AppCompatTextView tv0;
        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;
        @BindView(R.id.tv_3)
        AppCompatTextView tv3;
        @BindView(R.id.tv_4)
        AppCompatTextView tv4;
        @BindView(R.id.tv_5)
        AppCompatTextView tv5;
        @BindView(R.id.tv_6)
        AppCompatTextView tv6;
        @BindView(R.id.tv_7)
        AppCompatTextView tv7;
        @BindView(R.id.tv_8)
        AppCompatTextView tv8;
        @BindView(R.id.tv_9)
        AppCompatTextView tv9;
        @BindView(R.id.tv_point)
        AppCompatTextView tvPoint;
        @BindView(R.id.iv_close)
        AppCompatImageView ivClose;
        @BindView(R.id.tv_add)
        AppCompatTextView tvAdd;
        @BindView(R.id.et_memo)
        XEditText etMemo;
        @BindView(R.id.gl_content)
        GridLayout glContent;
        @BindView(R.id.tv_complete)
        AppCompatTextView tvComplete;
        @BindView(R.id.fl_content)
        FrameLayout flContent;
        @BindView(R.id.sv_content)
        ScrollView svContent;

        private GoodsVo goodsVo;
        private int position;

        /**
         * Fills the views from the item, including the stored expression and memo, then shows the
         * dialog.
         */
        public void show(GoodsVo goodsVo, int position) {
            this.goodsVo = goodsVo;
            this.position = position;

            ImgLoad.loadImg(goodsVo.getFImageUrl(), ivImg, R.mipmap.img_goods_default_1);
            tvName.setText(goodsVo.getFName());
            tvPrice.setText("¥" + goodsVo.getFPrice() + goodsVo.getFUnit());
            etAmount.setText(goodsVo.getFQtyMemo());
            etMemo.setText(goodsVo.getFUserMemo());

            show();
            etAmount.post(new Runnable() {
                @Override
                public void run() {
                    // After layout, flContent is padded at the top by the scroll view's height
                    // minus its own. For example, 1800 minus 700 gives 1100, which pushes the
                    // panel to the bottom; taps in that padding close the dialog.
                    flContent.setPadding(0, svContent.getHeight() - flContent.getHeight(), 0, 0);
                }
            });
        }

        public GoodsPop(Context context) {
            super(context);
            View contentView = View.inflate(context, R.layout.dia_quick_order, null);
            setContentView(contentView);
            ButterKnife.bind(this, contentView);

            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window dialogWindow = getWindow();
            // Matching the parent in both dimensions with a transparent window background lets the
            // dialog's own layout cover the screen.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);


            flContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            etAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // INVISIBLE rather than GONE keeps the layout space of the backspace icon
                    // while the field is empty.
                    ivClose.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @OnClick({R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5,
                R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.iv_close, R.id.tv_add, R.id.tv_point, R.id.tv_complete})
        public void onViewClicked(View view) {
            // Every key works on the trimmed current text and writes the whole field back.
            String amountStr = etAmount.getText().toString().trim();

            if (view.getId() == R.id.iv_close) {
                // Acts as backspace, removing one character; it does nothing when the field is
                // empty.
                if (!TextUtils.isEmpty(amountStr)) {
                    etAmount.setText(amountStr.substring(0, etAmount.length() - 1));
                }
            } else if (view.getId() == R.id.tv_complete) {
                // An empty field saves only the memo: the expression is cleared and the quantity
                // is set to "0" before the cart request.
                if (TextUtils.isEmpty(amountStr)) {//更新备注
                    goodsVo.setFQtyMemo("");
                    goodsVo.setFUserMemo(etMemo.getText().toString().trim());
                    goodsVo.setFShoppingQtyV("0");
                } else {//更新备注和数量
                    //截掉符号
                    String lastStr = amountStr.substring(amountStr.length() - 1, amountStr.length());
                    // Drops one trailing "." or "+" so that each part parses as a number, for
                    // example "2+3." becomes "2+3".
                    if (".".equals(lastStr) || "+".equals(lastStr)) {
                        amountStr = amountStr.substring(0, amountStr.length() - 1);
                    }

                    //统计总数量
                    String[] amounts = amountStr.split("\\+");
                    BigDecimal amountBigDecimal = new BigDecimal(0);
                    for (int i = 0; i < amounts.length; i++) {
                        amountBigDecimal = amountBigDecimal.add(new BigDecimal(amounts[i]));
                    }

                    // A sum above the stock-check quantity shows the item's over-quantity text and
                    // returns, so the item is left unchanged and the dialog stays open.
                    if (amountBigDecimal.compareTo(new BigDecimal(goodsVo.getFStockQtyCheck())) > 0) {
                        toastFail(goodsVo.getFOverQtyActionText());
                        return;
                    }

                    // The summed quantity goes to the cart, while the expression is kept as the
                    // memo so that it is shown again in the row and the next time the dialog
                    // opens.
                    goodsVo.setFShoppingQtyV(amountBigDecimal.toString());
                    goodsVo.setFQtyMemo(amountStr);
                    goodsVo.setFUserMemo(etMemo.getText().toString().trim());
                }

                // The item id is passed in both of the first two arguments, and the stock id comes
                // from the logged-in user; on success the stored row is redrawn, the footer and
                // tips take the returned totals, and the dialog closes.
                Helper.handleNet(Api.getApiService().addCart(goodsVo.getFItemID(), goodsVo.getFItemID()
                        , "", "", goodsVo.getFUnitEntryID(), goodsVo.getFExchange()
                        , goodsVo.getFShoppingQtyV(), goodsVo.getFBzkPriceV(), goodsVo.getFPriceV()
                        , goodsVo.getFUserMemo(), goodsVo.getFSdyhBillID(), goodsVo.getFUseHisprice()
                        , UserModel.getUser().getFStockID(), 0, goodsVo.getFQtyMemo()), new NetCallBack<GoodsSaveVo>() {
                    @Override
                    public void doSuccess(GoodsSaveVo vo) {
                        listAdapter.notifyItemChanged(position);
                        initFoot(vo.getFCount(), vo.getFSumAmount(), vo.getFSumAmountV());
                        initTips(vo.getFSumAmountV(), vo.getFSumQty(), vo.getFSumAuxQty());
                        GoodsPop.this.dismiss();
                    }
                });
            } else if (view.getId() == R.id.tv_add) {
                // Appends "+" only after a non-empty field that does not already end in "." or
                // "+", so no expression starts with "+" or holds "++" or ".+"; for example "3"
                // becomes "3+".
                if (!TextUtils.isEmpty(amountStr)) {
                    String lastStr = amountStr.substring(amountStr.length() - 1, amountStr.length());
                    if (!".".equals(lastStr) && !"+".equals(lastStr)) {
                        etAmount.setText(amountStr + "+");
                    }
                }
            } else if (view.getId() == R.id.tv_point) {
                // Appends "." only when the field does not end in "." or "+" and the last
                // "+"-separated part has no point yet; "2.5+3" becomes "2.5+3.", while "2.5" is
                // left unchanged.
                if (!TextUtils.isEmpty(amountStr)) {
                    String lastStr = amountStr.substring(amountStr.length() - 1, amountStr.length());
                    if (!".".equals(lastStr) && !"+".equals(lastStr)) {
                        String[] amounts = amountStr.split("\\+");
                        if (!amounts[amounts.length - 1].contains(".")) {
                            etAmount.setText(amountStr + ".");
                        }
                    }
                }
            } else {
                // Any other key is a digit key, whose label text is appended to the field.
                TextView textView = (TextView) view;
                etAmount.setText(amountStr + textView.getText().toString().trim());
            }
        }
    }
}
