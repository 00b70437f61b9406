/*
 * Connects GoodsDetailsAct's view fields to the views of its layout and routes taps on eight of
 * them to the activity's single onViewClicked handler. The constructor looks up each id in source,
 * casts the view to the field's type and stores it on target. It also keeps the eight clickable
 * views in private fields. unbind later nulls every target field and detaches those listeners.
 * Binding needs the layout already inflated, and unbind should run once, after the views are no
 * longer used, so the activity stops holding them.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.banner.Banner;
import com.szx.ui.countdown.CountdownView;
import com.szx.ui.radio.AutoRadioGroup;

/**
 * Generic over T so the same bindings serve any subclass of GoodsDetailsAct; super handles
 * whatever the base activity binds.
 */
public class GoodsDetailsAct_ViewBinding<T extends GoodsDetailsAct> extends BaseAct_ViewBinding<T> {
    /**
     * The eight views that get click listeners are kept only so unbind can clear those listeners,
     * because the target fields alone are nulled without touching listeners.
     */
    private View ivPlayView;
    private View ibSubtractionView;
    private View ibAdditionView;
    private View ivBarBackView;
    private View ivBarShareView;
    private View llCollectView;
    private View llAddCartView;
    private View llCartView;

    /**
     * Must run on the main thread, since it attaches listeners to live views. An id missing from
     * source, or a view of the wrong class, makes the Utils lookups throw with the field named in
     * the message, so the layout must contain every id below.
     */
    @UiThread
    public GoodsDetailsAct_ViewBinding(final T target, View source) {
        // Base fields are bound first, so a failure there stops before any field below is set.
        super(target, source);

        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        // Clickable views are found untyped first because the same View is both cast into the
        // field and given a listener; the description string names both uses for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
        // Kept so unbind can still remove the listener after target.ivPlay has been nulled.
        ivPlayView = view;
        // Butter Knife's debouncing listener drops further clicks, on this or any other debounced
        // view, until a posted task re-enables them, so a quick double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners forward to this one handler, which receives the tapped view
                // as p0 and so has to tell the eight apart by it; renaming or removing that method
                // breaks every click bound here.
                target.onViewClicked(p0);
            }
        });
        // Position and count labels for the image banner bound just after; neither gets a
        // listener.
        target.tvImgPosition = Utils.findRequiredViewAsType(source, R.id.tv_img_position, "field 'tvImgPosition'", AppCompatTextView.class);
        target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", AppCompatTextView.class);
        // Banner is a custom view from com.szx.ui, and the cast fails at bind time if the layout
        // uses another class under this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", AppCompatTextView.class);
        target.tvPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_price_start, "field 'tvPriceStart'", AppCompatTextView.class);
        target.tvPriceAdviceDes = Utils.findRequiredViewAsType(source, R.id.tv_price_advice_des, "field 'tvPriceAdviceDes'", AppCompatTextView.class);
        target.tvPriceAdvice = Utils.findRequiredViewAsType(source, R.id.tv_price_advice, "field 'tvPriceAdvice'", AppCompatTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", AppCompatTextView.class);
        // rvPromotion, rvImg, rvMatch, rvSame and rvParameter each pair with an ll-prefixed
        // LinearLayout of the same suffix, bound as separate fields.
        target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.llPriceTop = Utils.findRequiredViewAsType(source, R.id.ll_price_top, "field 'llPriceTop'", LinearLayout.class);
        target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        target.tvGoodsInfoTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_title_1, "field 'tvGoodsInfoTitle1'", AppCompatTextView.class);
        // AutoRadioGroup is a custom group from com.szx.ui; the two info groups and rgUnit all use
        // it, each inside its own LinearLayout.
        target.rgGoodsInfo1 = Utils.findRequiredViewAsType(source, R.id.rg_goods_info_1, "field 'rgGoodsInfo1'", AutoRadioGroup.class);
        target.llGoodsInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_1, "field 'llGoodsInfo1'", LinearLayout.class);
        target.tvGoodsInfoTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_title_2, "field 'tvGoodsInfoTitle2'", AppCompatTextView.class);
        target.rgGoodsInfo2 = Utils.findRequiredViewAsType(source, R.id.rg_goods_info_2, "field 'rgGoodsInfo2'", AutoRadioGroup.class);
        target.llGoodsInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_goods_info_2, "field 'llGoodsInfo2'", LinearLayout.class);
        target.rgUnit = Utils.findRequiredViewAsType(source, R.id.rg_unit, "field 'rgUnit'", AutoRadioGroup.class);
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        // tvStock, and tvStockBatch near the end, are bound without listeners.
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", AppCompatTextView.class);
        // The minus and plus buttons on either side of etAmount only forward their clicks here;
        // nothing in this class reads or changes etAmount.
        view = Utils.findRequiredView(source, R.id.ib_subtraction, "field 'ibSubtraction' and method 'onViewClicked'");
        target.ibSubtraction = Utils.castView(view, R.id.ib_subtraction, "field 'ibSubtraction'", AppCompatImageButton.class);
        ibSubtractionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.ib_addition, "field 'ibAddition' and method 'onViewClicked'");
        target.ibAddition = Utils.castView(view, R.id.ib_addition, "field 'ibAddition'", AppCompatImageButton.class);
        ibAdditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unit, amount and total price text views plus their wrapper are bound for display only,
        // with no listeners.
        target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_unit, "field 'tvCurrentUnit'", AppCompatTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", AppCompatTextView.class);
        target.llPriceAmount = Utils.findRequiredViewAsType(source, R.id.ll_price_amount, "field 'llPriceAmount'", LinearLayout.class);
        target.etUserMemo = Utils.findRequiredViewAsType(source, R.id.et_user_memo, "field 'etUserMemo'", AppCompatEditText.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
        target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
        target.llSame = Utils.findRequiredViewAsType(source, R.id.ll_same, "field 'llSame'", LinearLayout.class);
        target.rvSame = Utils.findRequiredViewAsType(source, R.id.rv_same, "field 'rvSame'", RecyclerView.class);
        // Toolbar back and share icons are clickable, while tlHead, bound between them, gets no
        // listener here.
        view = Utils.findRequiredView(source, R.id.iv_bar_back, "field 'ivBarBack' and method 'onViewClicked'");
        target.ivBarBack = Utils.castView(view, R.id.iv_bar_back, "field 'ivBarBack'", AppCompatImageView.class);
        ivBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // CommonTabLayout comes from the FlycoTabLayout library; the cast checks the layout uses
        // it under tl_head.
        target.tlHead = Utils.findRequiredViewAsType(source, R.id.tl_head, "field 'tlHead'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_bar_share, "field 'ivBarShare' and method 'onViewClicked'");
        target.ivBarShare = Utils.castView(view, R.id.iv_bar_share, "field 'ivBarShare'", AppCompatImageView.class);
        ivBarShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collect checkbox gets no listener itself; only its wrapper llCollect, bound next,
        // forwards clicks to onViewClicked.
        target.cvCollect = Utils.findRequiredViewAsType(source, R.id.cv_collect, "field 'cvCollect'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", AppCompatTextView.class);
        // llAddCart and, further down, llCart are both clickable rows, while tvCart and ivCart are
        // bound without listeners.
        view = Utils.findRequiredView(source, R.id.ll_add_cart, "field 'llAddCart' and method 'onViewClicked'");
        target.llAddCart = Utils.castView(view, R.id.ll_add_cart, "field 'llAddCart'", LinearLayout.class);
        llAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups resume here; because the first missing id throws, binding order only
        // decides which missing view gets reported.
        target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", NestedScrollView.class);
        target.tvPriceMemo = Utils.findRequiredViewAsType(source, R.id.tv_price_memo, "field 'tvPriceMemo'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPriceCurrent = Utils.findRequiredViewAsType(source, R.id.tv_price_current, "field 'tvPriceCurrent'", AppCompatTextView.class);
        target.tvUnitCurrent = Utils.findRequiredViewAsType(source, R.id.tv_unit_current, "field 'tvUnitCurrent'", AppCompatTextView.class);
        target.llParameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'llParameter'", LinearLayout.class);
        target.rvParameter = Utils.findRequiredViewAsType(source, R.id.rv_parameter, "field 'rvParameter'", RecyclerView.class);
        // Day, hour, minute and second text views are bound next to the CountdownView cvTime
        // below, and nothing in this class links them to it.
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'tvDayUnit'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.llLimitBuy = Utils.findRequiredViewAsType(source, R.id.ll_limit_buy, "field 'llLimitBuy'", LinearLayout.class);
        target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
        // Eighth and last clickable view, wired the same way as the other seven.
        view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
        target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        llCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLimitBuyDes = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy_des, "field 'tvLimitBuyDes'", TextView.class);
        target.ivGoodsStatus = Utils.findRequiredViewAsType(source, R.id.iv_goods_status, "field 'ivGoodsStatus'", ImageView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
        target.llHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'llHandle'", LinearLayout.class);
        // The integral text and its two LinearLayouts are bound with no listeners.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", AppCompatTextView.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        target.llIntegralPay = Utils.findRequiredViewAsType(source, R.id.ll_integral_pay, "field 'llIntegralPay'", LinearLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvStockBatch = Utils.findRequiredViewAsType(source, R.id.tv_stock_batch, "field 'tvStockBatch'", AppCompatTextView.class);
        // Last binding; if tv_tips is missing, construction fails after every field above has
        // already been set on target.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    /**
     * Releases the bindings in order: base fields through super, then this class's fields, then
     * the listeners.
     */
    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the clears below do not depend on
        // what the base does with its own target field.
        T target = this.target;

        super.unbind();

        // Nulling every bound field lets the activity drop its view hierarchy; afterwards any code
        // touching these fields gets a NullPointerException.
        target.llHead = null;
        target.ivPlay = null;
        target.tvImgPosition = null;
        target.tvImgCount = null;
        target.banner = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvPriceStart = null;
        target.tvPriceAdviceDes = null;
        target.tvPriceAdvice = null;
        target.tvName = null;
        target.tvMemo = null;
        target.rvPromotion = null;
        target.llPrice = null;
        target.llPriceTop = null;
        target.llBannerIndicator = null;
        target.llPromotion = null;
        target.tvGoodsInfoTitle1 = null;
        target.rgGoodsInfo1 = null;
        target.llGoodsInfo1 = null;
        target.tvGoodsInfoTitle2 = null;
        target.rgGoodsInfo2 = null;
        target.llGoodsInfo2 = null;
        target.rgUnit = null;
        target.llUnit = null;
        target.tvStock = null;
        target.ibSubtraction = null;
        target.etAmount = null;
        target.ibAddition = null;
        target.tvCurrentUnit = null;
        target.tvAmount = null;
        target.tvTotalPrice = null;
        target.llPriceAmount = null;
        target.etUserMemo = null;
        target.llImg = null;
        target.rvImg = null;
        target.llMatch = null;
        target.rvMatch = null;
        target.llSame = null;
        target.rvSame = null;
        target.ivBarBack = null;
        target.tlHead = null;
        target.ivBarShare = null;
        target.cvCollect = null;
        target.llCollect = null;
        target.tvCart = null;
        target.llAddCart = null;
        target.svParent = null;
        target.tvPriceMemo = null;
        target.toolbar = null;
        target.tvPriceCurrent = null;
        target.tvUnitCurrent = null;
        target.llParameter = null;
        target.rvParameter = null;
        target.tvDay = null;
        target.tvDayUnit = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.llLimitBuy = null;
        target.cvTime = null;
        target.llCart = null;
        target.tvLimitBuyDes = null;
        target.ivGoodsStatus = null;
        target.llFoot = null;
        target.ivCart = null;
        target.llHandle = null;
        target.tvIntegral = null;
        target.llIntegral = null;
        target.llIntegralPay = null;
        target.tvHot = null;
        target.tvStockBatch = null;
        target.tvTips = null;

        // Each listener holds target, so clearing it removes the view's reference back to the
        // activity. A second call to unbind would hit an already-null field here, so it must run
        // at most once per binding.
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ibSubtractionView.setOnClickListener(null);
        ibSubtractionView = null;
        ibAdditionView.setOnClickListener(null);
        ibAdditionView = null;
        ivBarBackView.setOnClickListener(null);
        ivBarBackView = null;
        ivBarShareView.setOnClickListener(null);
        ivBarShareView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llAddCartView.setOnClickListener(null);
        llAddCartView = null;
        llCartView.setOnClickListener(null);
        llCartView = null;
    }
}
