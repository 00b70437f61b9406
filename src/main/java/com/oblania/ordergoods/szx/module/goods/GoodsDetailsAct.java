/*
 * Shows one goods item's detail screen (banner, prices, stock, attribute and unit pickers,
 * quantity entry, related goods, parameters and detail images) and adds the chosen quantity to the
 * cart. onCreate reads the intent extras and calls load, whose response is rendered by initTab and
 * initView. initView merges later responses from reLoad into the held goods object and redraws the
 * banner, promotions, text, attribute groups and units. Picking an attribute or a unit calls
 * reLoad with a refreshType that tells initView which parts of the previous response to keep.
 * Typing, the +/− buttons and press-and-hold repeats all change etAmount, whose text watcher
 * recomputes the base quantity, tier price and total and writes the prices back into goods for
 * addCart to send.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.VideoAct;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsAttrVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsDetailsVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsImageVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsSaveVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsUnitVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.old.PreViewActivity;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.oblania.ordergoods.szx.vo.ValueVo;
import com.oblania.ordergoods.utils.ShareHelper;
import com.oblania.ordergoods.utils.yzfutils.KeyBoardUtil;
import com.smart.library.util.ToastUtil;
import com.szx.common.component.PLog;
import com.szx.common.component.img.ILoadImg;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.BitmapUtils;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.FileUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.common.utils.TimeUtils;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.AddToCartHelper;
import com.szx.ui.BadgeView;
import com.szx.ui.banner.Banner;
import com.szx.ui.banner.listener.OnBannerListener;
import com.szx.ui.banner.loader.ImageLoader;
import com.szx.ui.countdown.CountdownView;
import com.szx.ui.manager.ToastManager;
import com.szx.ui.radio.AutoRadioGroup;
import com.szx.ui.recycleview.SpacingItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnTouchListener only for the + and − buttons, so that holding one of them repeats its
 * step.
 */
public class GoodsDetailsAct extends BaseAct implements View.OnTouchListener {
    /**
     * Repeats add or subtraction every 200 ms while a + or − button is held; a new one is created
     * on each press and disposed on release.
     */
    private DisposableObserver countObserver;
    /**
     * One-shot 350 ms timer started on press; when it fires it subscribes countObserver to the
     * repeating interval, so a short tap never repeats.
     */
    private DisposableObserver timeObserver;
    /**
     * Press time, used on release to tell whether the 350 ms timer may still be pending.
     */
    private long lastOnTouchActionDownTime;

    /**
     * Opens the details for itemId only after the list adapter's waitCompleteCount runs the
     * action. position travels as the "flag" extra and comes back in the cart events posted by
     * addCart. The adapter is named in full because the inner GoodsAdapter shadows its simple
     * name.
     */
    public static void action(int itemId, final int position, final Context context) {
        com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter.waitCompleteCount(new Action() {
            @Override
            public void run() throws Exception {
                Intent i = new Intent(context, GoodsDetailsAct.class);
                i.putExtra("value", itemId);
                i.putExtra("flag", position);
                context.startActivity(i);
            }
        }, context);
    }

    /**
     * Same as action with a list position, plus "from" set to 1, which makes addCart post the
     * event carrying the list position and saved record id instead of the two general cart events.
     */
    public static void actionFromCart(final int itemId, final int position, final Context context) {
        com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter.waitCompleteCount(new Action() {
            @Override
            public void run() {
                Intent i = new Intent(context, GoodsDetailsAct.class);
                i.putExtra("value", itemId);
                i.putExtra("flag", position);
                i.putExtra("from", 1);
                context.startActivity(i);
            }
        }, context);
    }

    /**
     * Opens the details at once without waiting; position and from keep their default 0. The match
     * and similar lists use this overload.
     */
    public static void action(int itemId, Context context) {
        Intent i = new Intent(context, GoodsDetailsAct.class);
        i.putExtra("value", itemId);
        context.startActivity(i);
    }

    /**
     * Countdown widget whose callbacks fill tvHour, tvMinute and tvSecond; whole days go to tvDay
     * from showLimitBuy.
     */
    @BindView(R.id.cv_time)
    CountdownView cvTime;
    @BindView(R.id.tv_current_unit)
    AppCompatTextView tvCurrentUnit;
    /**
     * Shows the entered quantity in base units; its tag holds that quantity as a BigDecimal for
     * the unit change listener.
     */
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_memo)
    AppCompatTextView tvMemo;
    @BindView(R.id.tv_price_memo)
    AppCompatTextView tvPriceMemo;
    @BindView(R.id.tv_price_start)
    AppCompatTextView tvPriceStart;
    @BindView(R.id.tv_stock)
    AppCompatTextView tvStock;
    @BindView(R.id.ll_goods_info_1)
    LinearLayout llGoodsInfo1;
    @BindView(R.id.tv_goods_info_title_1)
    AppCompatTextView tvGoodsInfoTitle1;
    @BindView(R.id.rg_goods_info_1)
    AutoRadioGroup rgGoodsInfo1;
    @BindView(R.id.ll_goods_info_2)
    LinearLayout llGoodsInfo2;
    @BindView(R.id.tv_goods_info_title_2)
    AppCompatTextView tvGoodsInfoTitle2;
    @BindView(R.id.rg_goods_info_2)
    AutoRadioGroup rgGoodsInfo2;
    @BindView(R.id.tv_cart)
    AppCompatTextView tvCart;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_img_count)
    AppCompatTextView tvImgCount;
    @BindView(R.id.tv_img_position)
    AppCompatTextView tvImgPosition;
    @BindView(R.id.ll_banner_indicator)
    LinearLayout llBannerIndicator;
    @BindView(R.id.tv_total_price)
    AppCompatTextView tvTotalPrice;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_price_current)
    AppCompatTextView tvPriceCurrent;
    @BindView(R.id.tv_unit_current)
    AppCompatTextView tvUnitCurrent;
    @BindView(R.id.tv_unit)
    AppCompatTextView tvUnit;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.cv_collect)
    AppCompatCheckBox cvCollect;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_parent)
    NestedScrollView svParent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tl_head)
    CommonTabLayout tlHead;
    @BindView(R.id.iv_bar_back)
    AppCompatImageView ivBarBack;
    @BindView(R.id.iv_bar_share)
    AppCompatImageView ivBarShare;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    @BindView(R.id.rv_same)
    RecyclerView rvSame;
    @BindView(R.id.rv_parameter)
    RecyclerView rvParameter;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    /**
     * Quantity in the currently selected unit; its text watcher drives every price and total
     * update on this screen.
     */
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.ll_same)
    LinearLayout llSame;
    @BindView(R.id.ll_parameter)
    LinearLayout llParameter;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.iv_goods_status)
    ImageView ivGoodsStatus;
    @BindView(R.id.et_user_memo)
    AppCompatEditText etUserMemo;
    @BindView(R.id.tv_price_advice_des)
    AppCompatTextView tvPriceAdviceDes;
    @BindView(R.id.tv_price_advice)
    AppCompatTextView tvPriceAdvice;
    @BindView(R.id.tv_stock_batch)
    AppCompatTextView tvStockBatch;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.rg_unit)
    AutoRadioGroup rgUnit;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral)
    AppCompatTextView tvIntegral;
    @BindView(R.id.ll_integral_pay)
    LinearLayout llIntegralPay;
    @BindView(R.id.ll_price_top)
    LinearLayout llPriceTop;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_handle)
    LinearLayout llHandle;
    @BindView(R.id.ll_price_amount)
    LinearLayout llPriceAmount;
    @BindView(R.id.ll_limit_buy)
    LinearLayout llLimitBuy;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_unit)
    TextView tvDayUnit;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_limit_buy_des)
    TextView tvLimitBuyDes;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ib_subtraction)
    AppCompatImageButton ibSubtraction;
    @BindView(R.id.ib_addition)
    AppCompatImageButton ibAddition;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    private boolean bannerFlag;
    /**
     * Cleared by load, reLoad and a unit change, so that the watcher recomputes even unchanged
     * text and does not revert an over-stock value coming from the server. Set true after each
     * full watcher pass, so that later user edits are checked against stock.
     */
    private boolean amountFlag;
    /**
     * Keeps initAmountListener from adding a second watcher to etAmount.
     */
    private boolean amountListened;

    private BaseAdapter<GoodsImageVo> imgAdapter;
    private GoodsAdapter matchAdapter;
    private GoodsAdapter sameAdapter;
    private BaseAdapter<ValueStrVo> parameterAdapter;

    /**
     * Selected option of the first and second attribute groups, or null when none is chosen. Their
     * FValue1 is sent with every request, and their FValue2 is kept at "1" while selected and
     * reset to "0" when deselected.
     */
    private ValueVo currentGoodsAttr1;
    private ValueVo currentGoodsAttr2;
    /**
     * Starts as an empty unit so that the first initText can read an exchange. It is replaced by
     * the unit marked FSel 1, and reLoad with a non-zero refreshType sets it to null until
     * initRadioGroupUnit picks one again.
     */
    private GoodsUnitVo currentGoodsUnitVo = new GoodsUnitVo();
    /**
     * Name of the unit whose exchange is 1.
     */
    private String unitMinStr;
    /**
     * The held response; initView merges later responses into it, and recalculation rewrites its
     * price fields as the quantity changes.
     */
    private GoodsDetailsVo goods;
    /**
     * Field names of the two attribute groups, sent with every detail request; they stay empty
     * until the first response sets them.
     */
    private String currentGoodsAttrKey1 = "";
    private String currentGoodsAttrKey2 = "";
    /**
     * Collect state sent by collection(), also used to choose its success toast.
     */
    private int isCollect;
    private int itemId;
    /**
     * 1 until the first reLoad sets it to 0. It is sent to the server and tells initView whether
     * to take the response whole.
     */
    private int isFirst = 1;
    /**
     * 0 after a unit change, 1 after the second attribute changed, 2 after the first; initView and
     * initGoodsInfo use it to decide what to keep and which picker row to re-evaluate.
     */
    private int refreshType = 0;
    /**
     * List position from the caller, passed back unchanged in the cart events.
     */
    private int position;
    /**
     * 1 when the screen was opened through actionFromCart; it is sent with addCart and chooses
     * which events that method posts.
     */
    private int from;

    /**
     * False while an attribute group with options has none selected; add, subtraction and the
     * add-cart click refuse to act then, and etAmount is disabled.
     */
    private boolean editable = true;
    /**
     * Badge on the cart label showing a cart quantity.
     */
    private BadgeView badgeView;
    /**
     * Set by scroll() so that the scroll it causes does not re-sync the tab from the scroll
     * position; the next scroll change clears it.
     */
    private boolean isClickTab;


    @Override
    protected int getContentView() {
        return R.layout.act_goods_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras written by the action methods; any missing extra defaults to 0.
        from = getIntent().getIntExtra("from", 0);
        itemId = getIntent().getIntExtra("value", 0);
        position = getIntent().getIntExtra("flag", 0);

        // The toolbar and lists are set up before load, so the first response has adapters and
        // listeners to fill.
        initToolBar();
        initListView();

        // A user who must log in sees the footer with the cart icon removed and the cart label
        // changed to a login prompt.
        if (UserModel.isToLogin()) {
            llFoot.setVisibility(View.VISIBLE);
            ivCart.setVisibility(View.GONE);
            tvCart.setText("去登录");
        }

        // Keeps etAmount above the soft keyboard. flagY is the lowest allowed top: with a 2000 px
        // screen, an 800 px keyboard and 50 dp at 150 px it is 1050, so a field at 1300 scrolls
        // the page up 250 px. The same amount is scrolled back when the keyboard hides.
        KeyBoardUtil.setKeyboardChangedListener(this, new KeyBoardUtil.OnSoftKeyboardChangeListener() {
            private boolean isShow;
            private int scrollY;

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (visible) {
                    int[] location = new int[2];
                    etAmount.getLocationOnScreen(location);
                    int flagY = ScreenUtils.getScreenHeight() - softKeybardHeight - DimenUtils.dp2px(50);
                    if (location[1] > flagY) {
                        scrollY = location[1] - flagY;
                        svParent.scrollBy(0, scrollY);
                        isShow = true;
                    }
                } else {
                    if (isShow) {
                        svParent.scrollBy(0, -scrollY);
                        isShow = false;
                    }
                }
            }
        });

        // The touch listeners only add press-and-hold repeats; the single step on a tap comes from
        // the click binding in onViewClicked.
        ibAddition.setOnTouchListener(this);
        ibSubtraction.setOnTouchListener(this);

        // The badge sits on the cart label, offset 22 dp to the left margin; initView first fills
        // it with the response's cart quantity.
        badgeView = new BadgeView(this);
        badgeView.setTargetView(tvCart);
        badgeView.setTextSize(8);
        badgeView.setBadgeMargin(DimenUtils.dp2px(22f), 0, 0, 0);

        // Countdown ticks update the clock views through post, which runs the update on the UI
        // thread; an empty value shows as two zeros.
        cvTime.setCallBack(new CountdownView.CallBack() {
            @Override
            public void hour(final String hour) {
                if (tvHour != null) {
                    tvHour.post(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(hour)) {
                                tvHour.setText("00");
                            } else {
                                tvHour.setText(hour);
                            }
                        }
                    });
                }
            }

            @Override
            public void minute(final String minute) {
                if (tvMinute != null) {
                    tvMinute.post(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(minute)) {
                                tvMinute.setText("00");
                            } else {
                                tvMinute.setText(minute);
                            }
                        }
                    });
                }
            }

            @Override
            public void second(final String second) {
                if (tvSecond != null) {
                    tvSecond.post(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(second)) {
                                tvSecond.setText("00");
                            } else {
                                tvSecond.setText(second);
                            }
                        }
                    });
                }
            }

            // When the countdown ends, the details are fetched again so that the limited-buy state
            // and prices follow the server; the null check skips this once the views are unbound.
            @Override
            public void end() {
                if (tvSecond != null) {
                    load();
                }
            }
        });
        // First fetch, with no attribute option selected.
        load();

    }

    private void initListView() {

        // Vertical scrolling is turned off so that the NestedScrollView scrolls the whole page and
        // the list lays out all its rows.
        rvImg.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imgAdapter = new BaseAdapter<GoodsImageVo>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsImageVo item) {
                final ImageView imageView = helper.getView(R.id.iv);
                ImageView iv_play = helper.getView(R.id.iv_play);
                // A long press on a detail image offers to save it; the play icon appears only on
                // entries with a video URL.
                helper.addOnLongClickListener(R.id.iv);
                ImgLoad.loadImg(item.getFImageUrl(), imageView);

                iv_play.setVisibility(TextUtils.isEmpty(item.getFVideoUrl()) ? View.GONE : View.VISIBLE);

            }
        };
        imgAdapter.bindToRecyclerView(rvImg);
        // Asks for confirmation, then for storage permission, then loads the bitmap and writes it
        // under FileUtils.getFileDir() with a millisecond-timestamp name before adding that file
        // to the gallery. A denied permission shows a toast, and a failed image load does nothing.
        imgAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final GoodsImageVo goodsImageVo = imgAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv:
                        ViewHelper.showConfirmDialog("是否保存到相册", new ViewHelper.ConfirmListener() {
                            @Override
                            public void confirm(View view) {
                                new RxPermissions(mActivity)
                                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    ImgLoad.loadImg(goodsImageVo.getFImageUrl(), new ILoadImg.CallBack() {

                                                        @Override
                                                        public void loadSuccess(String imageUri, View view, Bitmap loadedImage) {
                                                            String imgName = String.format("goods_%s.jpg", System.currentTimeMillis());
                                                            File file = new File(FileUtils.getFileDir() + imgName);
                                                            BitmapUtils.writeToSdcard(loadedImage, FileUtils.getFileDir(), imgName);
                                                            if (BitmapUtils.saveImageToGallery(mActivity, file.getAbsolutePath())) {
                                                                toastSuccess("已保存！");
                                                            } else {
                                                                toastFail("保存失败！");
                                                            }
                                                        }

                                                        @Override
                                                        public void loadFail() {

                                                        }
                                                    });
                                                } else {
                                                    ToastUtil.showToast(mActivity, "未打开存储权限");
                                                }

                                            }
                                        });


                            }
                        }, mActivity);
                        break;
                }
                // Returning true consumes the long press.
                return true;
            }
        });

        rvMatch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        matchAdapter = new GoodsAdapter();
        matchAdapter.bindToRecyclerView(rvMatch);
        // Opening another item replaces this screen instead of stacking detail screens.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsAct.action(matchAdapter.getData().get(position).getFItemID(), mActivity);
                finish();
            }
        });

        rvSame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sameAdapter = new GoodsAdapter();
        sameAdapter.bindToRecyclerView(rvSame);
        sameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsAct.action(sameAdapter.getData().get(position).getFItemID(), mActivity);
                finish();
            }
        });

        rvParameter.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvParameter.addItemDecoration(new SpacingItemDecoration(1));
        // Parameter rows show title and value pairs from FGoodsParaList, set by initTab.
        parameterAdapter = new BaseAdapter<ValueStrVo>(R.layout.item_goods_parameter) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
                helper.setText(R.id.tv_title, item.getFValue1())
                        .setText(R.id.tv_value, item.getFValue2());
            }
        };
        parameterAdapter.bindToRecyclerView(rvParameter);

    }

    private void initToolBar() {
        // The toolbar draws its own back icon, so the action bar's up arrow is turned off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        svParent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The compact price row in the toolbar appears once the bottom of tvPrice has
                // scrolled above the toolbar's bottom edge.
                int[] location = new int[2];
                tvPrice.getLocationOnScreen(location);
                if (location[1] + tvPrice.getHeight() < toolbar.getHeight()) {
                    llPrice.setVisibility(View.VISIBLE);
                } else {
                    llPrice.setVisibility(View.GONE);
                }

                // Over the first 255 px the toolbar fades in, and alpha works out equal to
                // scrollY, so at 100 px it is 100 of 255. Past 128 the icons switch to the other
                // set and the tab bar appears. With a single tab the tab bar's visibility is never
                // changed.
                if (scrollY <= 255) {
                    float alpha = (float) scrollY / 255 * 255;
                    if (alpha < 0)
                        alpha = 0;
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 240, 240, 240));
                    if (alpha > 128) {
                        ivBarBack.setImageResource(R.mipmap.ic_back_1);
                        ivBarShare.setImageResource(R.mipmap.ic_share);
                        if (tlHead.getTabCount() != 1)
                            tlHead.setVisibility(View.VISIBLE);
                    } else {
                        ivBarBack.setImageResource(R.mipmap.ic_back_bg);
                        ivBarShare.setImageResource(R.mipmap.ic_share_bg);
                        if (tlHead.getTabCount() != 1)
                            tlHead.setVisibility(View.GONE);
                    }

                } else {
                    // Beyond 255 px the toolbar is opaque and the tab bar stays visible.
                    if (tlHead.getTabCount() != 1)
                        tlHead.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(Color.argb(255, 240, 240, 240));
                }

                // Picks the last visible section whose top has passed under the toolbar. The
                // checks run in match, same, parameter, detail order, so a later hit overrides an
                // earlier one.
                if (!isClickTab) {
                    String type = "商品";
                    if (scrollY >= llMatch.getTop() - toolbar.getHeight() && llMatch.getVisibility() == View.VISIBLE) {
                        type = "配套";
                    }
                    if (scrollY >= llSame.getTop() - toolbar.getHeight() && llSame.getVisibility() == View.VISIBLE) {
                        type = "相似";
                    }
                    if (scrollY >= llParameter.getTop() - toolbar.getHeight() && llParameter.getVisibility() == View.VISIBLE) {
                        type = "参数";
                    }
                    if (scrollY >= llImg.getTop() - toolbar.getHeight() && llImg.getVisibility() == View.VISIBLE) {
                        type = "详情";
                    }
                    // The tab is found by title because the tab set differs per item; a title
                    // without a tab falls back to the first tab.
                    int position = 0;
                    for (int i = 0; i < tlHead.getTabCount(); i++) {
                        if (type.equals(tlHead.getTitleView(i).getText().toString())) {
                            position = i;
                            break;
                        }
                    }
                    if (position < tlHead.getTabCount())
                        tlHead.setCurrentTab(position);
                } else {
                    isClickTab = false;
                }
            }
        });

        // Tapping a tab, whether or not it is already selected, scrolls to its section by title.
        tlHead.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scroll(tlHead.getTitleView(position).getText().toString());
            }

            @Override
            public void onTabReselect(int position) {
                scroll(tlHead.getTitleView(position).getText().toString());
            }
        });

    }

    /**
     * Scrolls so that the chosen section's top sits just under the toolbar, or to the very top for
     * the goods title. Sections hidden by initTab have no tab, so they are never targets.
     */
    private void scroll(String type) {
        isClickTab = true;
        if ("商品".equals(type)) {
            svParent.scrollTo(0, 0);
        } else if ("配套".equals(type)) {
            svParent.scrollTo(0, llMatch.getTop() - toolbar.getHeight());
        } else if ("相似".equals(type)) {
            svParent.scrollTo(0, llSame.getTop() - toolbar.getHeight());
        } else if ("参数".equals(type)) {
            svParent.scrollTo(0, llParameter.getTop() - toolbar.getHeight());
        } else if ("详情".equals(type)) {
            svParent.scrollTo(0, llImg.getTop() - toolbar.getHeight());
        }
    }

    /**
     * Builds a text-only tab entry; both icon ids are 0.
     */
    private CustomTabEntity getTab(final String text) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return text;
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
    }

    /**
     * Up to four fraction digits with trailing zeros dropped: 2.50 formats as 2.5 and 3.00 as 3.
     */
    DecimalFormat amountDecimalFormat = new DecimalFormat("#.####");
    /**
     * Same, with up to eight digits; the unit change listener uses it to keep a converted quantity
     * exact.
     */
    DecimalFormat amountDecimalFormat8 = new DecimalFormat("#.########");

    /**
     * The step is FOrderMinQty when that is non-zero and either the field is empty or zero or
     * FOrderMinQtyReal is not negative; otherwise it is 1. With a minimum of 6 and a real minimum
     * of 6, an empty field becomes 6 and 6 becomes 12. With a real minimum of -1, 6 becomes 7.
     */
    private void add() {
        String str = etAmount.getText().toString().trim();
        if (!editable) {
            toastFail("请先选择规格");
        } else {
            BigDecimal newAmount = BigDecimalUtils.string2BigDecimal0(str).add(new BigDecimal((goods.getFOrderMinQty() != 0 && (BigDecimalUtils.string2BigDecimal0(str).compareTo(new BigDecimal(0)) <= 0 || !(goods.getFOrderMinQtyReal() < 0))) ? goods.getFOrderMinQty() + "" : "1"));
            // A step that would pass FStockQtyCheck shows the server's over-quantity text and
            // leaves the field as it is.
            if (newAmount.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFStockQtyCheck())) > 0) {
                ToastManager.show(goods.getFOverQtyActionText());
                return;
            }
            // A result still under the minimum is raised to it; setting the text runs the amount
            // watcher, which reprices.
            etAmount.setText(newAmount.compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) < 0 ? BigDecimalUtils.getFormat(goods.getFOrderMinQty()) : BigDecimalUtils.getFormat(newAmount));
        }

    }

    /**
     * The step is FOrderMinQty when that is non-zero and either the field is at or below that
     * minimum or FOrderMinQtyReal is not negative; otherwise it is 1. With a minimum of 6 and a
     * real minimum of 6, 12 becomes 6 and 6 becomes 0.
     */
    private void subtraction() {
        String str = etAmount.getText().toString().trim();
        if (!editable) {
            toastFail("请先选择规格");
        } else {
            BigDecimal newAmount = BigDecimalUtils.string2BigDecimal0(str).subtract(new BigDecimal((goods.getFOrderMinQty() != 0 && (BigDecimalUtils.string2BigDecimal0(str).compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) <= 0 || !(goods.getFOrderMinQtyReal() < 0))) ? goods.getFOrderMinQty() + "" : "1"));
            // An amount still over FStockQtyCheck after the step clears the field.
            if (newAmount.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFStockQtyCheck())) > 0) {
                etAmount.setText(null);
                return;
            }
            // Zero or anything below the minimum clears the field instead of showing a quantity
            // that cannot be ordered, so 6 − 6 shows empty.
            etAmount.setText(newAmount.doubleValue() == 0 || newAmount.compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) < 0 ? "" : BigDecimalUtils.getFormat(newAmount));
        }
    }


    @Override
    @OnClick({R.id.iv_bar_back, R.id.iv_bar_share, R.id.iv_play, R.id.ll_cart, R.id.ll_collect, R.id.ib_addition, R.id.ib_subtraction, R.id.ll_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bar_back:
                finish();
                break;
            case R.id.ll_cart:
                MainAct.actionCart(this);
                break;
            case R.id.ib_addition:
                add();
                break;
            case R.id.ib_subtraction:
                subtraction();
                break;
            case R.id.iv_play:
                // initBanner shows the play icon only when a video URL exists; this check also
                // guards the click.
                if (!TextUtils.isEmpty(goods.getFVideoUrl()))
                    VideoAct.action(goods.getFVideoUrl(), goods.getFName(), this);
                break;
            case R.id.ll_collect:
                // Collecting and adding to the cart need a logged-in user; otherwise the login
                // screen opens.
                if (UserModel.isToLogin()) {
                    LoginAct.action(false, mActivity);
                } else {
                    collection();
                }
                break;
            case R.id.iv_bar_share:
                showShareDia();
                break;
            case R.id.ll_add_cart:
                if (UserModel.isToLogin()) {
                    LoginAct.action(false, mActivity);
                } else {
                    // The order of checks is: a required attribute is chosen, a quantity is
                    // entered, and the quantity reaches FOrderMinQty. Only then is the request
                    // sent.
                    if (!editable) {
                        toastFail("请先选择规格");
                    } else {
                        String str = etAmount.getText().toString().trim();
                        // A lone "." counts as no quantity, as in the amount watcher.
                        if (TextUtils.isEmpty(str) || "0".equals(str) || ".".equals(str)) {
                            ToastManager.show("请输入购买数量");
                        } else {
                            // A quantity below the minimum, such as 4 with a minimum of 6, shows
                            // the server's minimum description instead of adding.
                            if (new BigDecimal(str).compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) < 0) {
                                toastFail(goods.getFOrderMinQtyDesc());
                            } else {
                                addCart();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Fetches the details with the current attribute options, the attribute field names and the
     * unit entry id, plus isFirst and refreshType. amountFlag is cleared first so that the
     * quantity set by initText is taken without the stock revert.
     */
    private void load() {
        amountFlag = false;
        Helper.handleNet(Api.getApiService().getGoodsDetails(itemId,
                currentGoodsAttr1 != null ? currentGoodsAttr1.getFValue1() : "",
                currentGoodsAttr2 != null ? currentGoodsAttr2.getFValue1() : "",
                currentGoodsAttrKey1, currentGoodsAttrKey2,
                currentGoodsUnitVo != null ? currentGoodsUnitVo.getFUnitEntryID() : -1,
                isFirst, refreshType), new NetCallBack<GoodsDetailsVo>(this) {
            @Override
            public void doSuccess(GoodsDetailsVo vo) {
                // Tabs come first, so the section views' visibility is set before initView fills
                // the rest.
                initTab(vo);

                initView(vo);

                // The limited-buy countdown is restarted from the response on every full load.
                showLimitBuy(vo.getFLimitTime());

                // This runs after initView has set the price rows, so hidden-price mode wins.
                // llPriceTop is removed from the layout, while the other views keep their space.
                if (UserModel.isHidePrice()) {
                    tvPrice.setVisibility(View.INVISIBLE);
                    tvPriceCurrent.setVisibility(View.INVISIBLE);
                    tvPriceMemo.setVisibility(View.INVISIBLE);
                    tvPriceStart.setVisibility(View.INVISIBLE);
                    tvTotalPrice.setVisibility(View.INVISIBLE);
                    tvUnit.setVisibility(View.INVISIBLE);
                    llPriceTop.setVisibility(View.GONE);
                    llPrice.setVisibility(View.INVISIBLE);
                    llPriceAmount.setVisibility(View.INVISIBLE);

                }

            }
        });
    }

    /**
     * FValue1 "-1" means no limited buy; "0" shows the not-yet-started label and any other value
     * the ends-in label. FValue2 is the end time. The difference from now is split as seconds:
     * 200000 gives 2 days shown in tvDay, and 27200 is left for the countdown.
     */
    private void showLimitBuy(ValueStrVo valueStrVo) {
        if ("-1".equals(valueStrVo.getFValue1())) {
            llLimitBuy.setVisibility(View.GONE);
        } else {
            if ("0".equals(valueStrVo.getFValue1())) {
                tvLimitBuyDes.setText("距开抢还剩");
            } else {
                tvLimitBuyDes.setText("距结束还剩");
            }
            llLimitBuy.setVisibility(View.VISIBLE);
            Long timeEnd = TimeUtils.timeStr2TimeStamp(valueStrVo.getFValue2());
            int time = (int) (timeEnd / 1000 - TimeUtils.getCurrentTime());
            int i;
            if ((i = time / (60 * 60 * 24)) > 0) {
                tvDay.setVisibility(View.VISIBLE);
                tvDayUnit.setVisibility(View.VISIBLE);
                tvDay.setText(i + "");
                time = time % (60 * 60 * 24);
            } else {
                tvDay.setVisibility(View.GONE);
                tvDayUnit.setVisibility(View.GONE);
            }
            // The countdown receives only the remainder below one day; whole days appear in tvDay
            // only.
            cvTime.setCountdownTime(time, "1");
        }
    }

    /**
     * The goods tab is always first, followed by similar, match, parameter and detail when the
     * response flags each with 1. Each flagged section is shown and filled, and each other one is
     * hidden. The tab bar starts hidden until the scroll listener shows it.
     */
    private void initTab(GoodsDetailsVo vo) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(getTab("商品"));
        if (vo.getFExistsSame() == 1) {
            tabs.add(getTab("相似"));

            rvSame.setVisibility(View.VISIBLE);
            llSame.setVisibility(View.VISIBLE);
            loadSame();
        } else {
            rvSame.setVisibility(View.GONE);
            llSame.setVisibility(View.GONE);
        }
        if (vo.getFExistsMatch() == 1) {
            tabs.add(getTab("配套"));
            rvMatch.setVisibility(View.VISIBLE);
            llMatch.setVisibility(View.VISIBLE);
            loadMatch();
        } else {
            rvMatch.setVisibility(View.GONE);
            llMatch.setVisibility(View.GONE);
        }
        if (vo.getFExistsPara() == 1) {
            tabs.add(getTab("参数"));

            rvParameter.setVisibility(View.VISIBLE);
            llParameter.setVisibility(View.VISIBLE);

            // Parameters come with the details response, while similar, match and detail images
            // are fetched by separate requests.
            parameterAdapter.setNewData(vo.getFGoodsParaList());

        } else {
            rvParameter.setVisibility(View.GONE);
            llParameter.setVisibility(View.GONE);
        }
        if (vo.getFExistsDetail() == 1) {
            tabs.add(getTab("详情"));

            rvImg.setVisibility(View.VISIBLE);
            llImg.setVisibility(View.VISIBLE);

            loadImg();
        } else {
            rvImg.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
        }

        tlHead.setTabData(tabs);
        tlHead.setVisibility(View.GONE);
    }

    /**
     * Fetches after an attribute or unit change, and isFirst becomes 0 for the rest of the
     * screen's life. A non-zero refreshType means an attribute changed: the unit is dropped and -1
     * is sent as its entry id, so the response's unit list decides the unit again.
     */
    private void reLoad(int refreshType) {
        isFirst = 0;
        this.refreshType = refreshType;
        if (this.refreshType != 0) {
            currentGoodsUnitVo = null;
        }
        amountFlag = false;
        Helper.handleNet(Api.getApiService().getGoodsDetails(itemId,
                currentGoodsAttr1 != null ? currentGoodsAttr1.getFValue1() : "",
                currentGoodsAttr2 != null ? currentGoodsAttr2.getFValue1() : "",
                currentGoodsAttrKey1, currentGoodsAttrKey2,
                currentGoodsUnitVo != null ? currentGoodsUnitVo.getFUnitEntryID() : -1,
                isFirst, this.refreshType), new NetCallBack<GoodsDetailsVo>(this.refreshType != 0, this) {
            @Override
            public void doSuccess(GoodsDetailsVo vo) {
                // Tabs are rebuilt only after an attribute change; a unit change keeps the
                // sections as they are.
                if (GoodsDetailsAct.this.refreshType != 0) {
                    initTab(vo);
                }
                initView(vo);
                // initText has shown the price rows again, so the hidden-price mode is reapplied.
                if (UserModel.isHidePrice()) {
                    tvPrice.setVisibility(View.INVISIBLE);
                    tvPriceCurrent.setVisibility(View.INVISIBLE);
                    tvPriceMemo.setVisibility(View.INVISIBLE);
                    tvPriceStart.setVisibility(View.INVISIBLE);
                    tvTotalPrice.setVisibility(View.INVISIBLE);
                    tvUnit.setVisibility(View.INVISIBLE);
                    llPriceTop.setVisibility(View.GONE);
                    llPrice.setVisibility(View.INVISIBLE);
                    llPriceAmount.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the detail images for itemId into the image list.
     */
    private void loadImg() {
        handleNet(Api.getApiService().listGoodsImg(itemId), new NetCallBack<List<GoodsImageVo>>() {
            @Override
            public void doSuccess(List<GoodsImageVo> vo) {
                imgAdapter.setNewData(vo);
            }
        });
    }

    private void loadMatch() {
        // The match and similar lists use the same endpoint, distinguished by the argument 2 here
        // and 1 in loadSame.
        handleNet(Api.getApiService().listGoodsMatch(itemId, 2), new NetCallBack<List<GoodsVo>>() {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                matchAdapter.setNewData(vo);
            }
        });
    }

    private void loadSame() {
        handleNet(Api.getApiService().listGoodsMatch(itemId, 1), new NetCallBack<List<GoodsVo>>() {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                sameAdapter.setNewData(vo);
            }
        });
    }

    /**
     * The first response replaces goods outright. Later ones are merged into the new object: an
     * empty image list keeps the previous images, so the banner is not emptied.
     */
    private void initView(GoodsDetailsVo gTemp) {
        if (isFirst == 1) {
            this.goods = gTemp;
            badgeView.setText(goods.getFShoppingQtyV());
        } else {
            if (gTemp.getFImageList() == null || gTemp.getFImageList().size() == 0) {
                gTemp.setFImageList(goods.getFImageList());
            }
            // After a unit change, the previous attribute groups, unit list, cart quantity, price
            // tiers and price memo are carried over.
            if (refreshType == 0) {
                gTemp.setFUsrDefInfo(goods.getFUsrDefInfo());
                gTemp.setFUnitList(goods.getFUnitList());

                gTemp.setFShoppingQtyV(goods.getFShoppingQtyV());

                gTemp.setFPriceDistance(goods.getFPriceDistance());
                gTemp.setFPriceMemo(goods.getFPriceMemo());
            } else {
                if (goods.getFUsrDefInfo().size() == 1) {
                    gTemp.setFUsrDefInfo(goods.getFUsrDefInfo());
                } else if (goods.getFUsrDefInfo().size() > 1) {
                    if (gTemp.getFUsrDefInfo() != null && gTemp.getFUsrDefInfo().size() > 0) {
                        if (this.refreshType == 1) {
                            goods.getFUsrDefInfo().get(0).setFChildrenList(gTemp.getFUsrDefInfo().get(0).getFChildrenList());
                        } else if (this.refreshType == 2) {
                            goods.getFUsrDefInfo().get(1).setFChildrenList(gTemp.getFUsrDefInfo().get(0).getFChildrenList());
                        }
                    }
                    gTemp.setFUsrDefInfo(goods.getFUsrDefInfo());
                }
            }
            this.goods = gTemp;
        }
        // The attribute and unit pickers are rebuilt on the first response and whenever goods has
        // at least one attribute group.
        if (isFirst == 1 || goods.getFUsrDefInfo().size() >= 1)
            initGoodsInfo();
        initBanner();
        initPromotion();
        initText(); //初始化文字
        // Full loads call showLimitBuy themselves; here it runs only after an attribute change.
        if (refreshType != 0) {
            showLimitBuy(gTemp.getFLimitTime());
        }
        // 0 hides the status image, and 1 and 2 show one of two images; other values leave it as
        // it was.
        switch (gTemp.getFNoQtyImageID()) {
            case 0:
                ivGoodsStatus.setVisibility(View.GONE);
                break;
            case 1:
                ivGoodsStatus.setVisibility(View.VISIBLE);
                ivGoodsStatus.setImageResource(R.mipmap.ic_goods_status_4);
                break;
            case 2:
                ivGoodsStatus.setVisibility(View.VISIBLE);
                ivGoodsStatus.setImageResource(R.mipmap.ic_goods_status_3);
                break;
        }
        // The watcher is added once; a reload at the end of the countdown also runs with isFirst 1.
        if (isFirst == 1 && !amountListened)
            initAmountListener();


    }

    /**
     * The page indicator shows only with two or more images and counts from 1. A banner tap opens
     * the preview at that position with every image's URL.
     */
    private void initBanner() {
        if (TextUtils.isEmpty(goods.getFVideoUrl()))
            ivPlay.setVisibility(View.GONE);
        else
            ivPlay.setVisibility(View.VISIBLE);
        if (goods.getFImageList() == null || goods.getFImageList().size() < 2) {
            llBannerIndicator.setVisibility(View.GONE);
        } else {
            llBannerIndicator.setVisibility(View.VISIBLE);
            tvImgCount.setText("/" + goods.getFImageList().size());
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvImgPosition.setText(position + 1 + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < goods.getFImageList().size(); i++) {
                    list.add(goods.getFImageList().get(i).getFValue());
                }
                PreViewActivity.action(list, position, mActivity);
            }
        });
        // Banner images are loaded from each entry's FValue.
        banner.setImages(goods.getFImageList())
                .setImageLoader(new ImageLoader<ValueVo>() {
                    @Override
                    public void displayView(Context context, final ValueVo valueVo, final ImageView imageView) {
                        ImgLoad.loadImg(valueVo.getFValue(), imageView);
                    }
                })
                .start();
    }

    /**
     * Writes goods into the static views on every response, after the unit picker. Its setText on
     * etAmount runs the watcher once that watcher is attached, which happens after this call on
     * the first response.
     */
    private void initText() {
        TextViewUtils.setText(tvStockBatch, goods.getFBatchNo());
        // With FOrderMinQtyReal 6 and FOrderMinQty 6, a unit with exchange 1 makes the field not
        // focusable, while a unit with exchange 12 leaves it focusable.
        etAmount.setFocusable(!(goods.getFOrderMinQtyReal() > 0 && currentGoodsUnitVo.getFExchange() < goods.getFOrderMinQty()));
        etAmount.setFocusableInTouchMode(etAmount.isFocusable());

        // FShowPriceAndAmount 0 hides both the price block and the amount row.
        if (goods.getFShowPriceAndAmount() == 0) {
            llPriceTop.setVisibility(View.GONE);
            llPriceAmount.setVisibility(View.GONE);
        } else {
            llPriceTop.setVisibility(View.VISIBLE);
            llPriceAmount.setVisibility(View.VISIBLE);
        }

        // The suggested retail price row appears only when FRetailprice is non-empty.
        if (TextUtils.isEmpty(goods.getFRetailprice())) {
            tvPriceAdvice.setVisibility(View.GONE);
            tvPriceAdviceDes.setVisibility(View.GONE);
            tvPriceAdvice.setText(null);
        } else {
            tvPriceAdvice.setVisibility(View.VISIBLE);
            tvPriceAdviceDes.setVisibility(View.VISIBLE);
            tvPriceAdvice.setText("¥" + goods.getFRetailprice());
        }

        // A cart quantity of "0" shows as an empty field.
        etAmount.setText(goods.getFShoppingQtyV().equals("0") ? "" : goods.getFShoppingQtyV());
        tvName.setText(goods.getFName()); //初始化名字
        TextViewUtils.setText(tvMemo, goods.getFMemo()); //初始化简介
        if (TextUtils.isEmpty(goods.getFPriceMemo()) || goods.getFShowPriceAndAmount() == 0) {
            tvPriceMemo.setVisibility(View.GONE);
        } else {
            tvPriceMemo.setVisibility(View.VISIBLE);
            tvPriceMemo.setText(goods.getFPriceMemo()); //初始化优惠简介
        }
        tvCurrentUnit.setText(currentGoodsUnitVo.getFUnitName());
        tvPrice.setText(goods.getFPrice());
        tvUnit.setText(goods.getFUnit());
        tvPriceCurrent.setText(goods.getFPrice());
        tvUnitCurrent.setText(goods.getFUnit());
        // tvPriceStart is the struck-through list price.
        TextViewUtils.setTextViewCenterLine(tvPriceStart);
        tvPriceStart.setText(TextUtils.isEmpty(goods.getFBzkPrice()) ? "" : "¥" + goods.getFBzkPrice());
        // When FSdyhBillID is 0 the list price is hidden; otherwise its current visibility is
        // kept.
        tvPriceStart.setVisibility(goods.getFSdyhBillID() == 0 ? View.INVISIBLE : tvPriceStart.getVisibility());

        TextViewUtils.setText(tvStock, goods.getFStockQty()); //初始化库存
        etUserMemo.setText(goods.getFUserMemo());

        if (goods.getFInCollect() == 1) {
            cvCollect.setChecked(true);
        } else {
            cvCollect.setChecked(false);
        }
    }


    /**
     * Each change converts the entered quantity to base units, checks stock, shows the promotion
     * cap tip and picks the tier price. It then computes either a split promotional total or a
     * plain total, and recalculation writes the prices into goods for addCart.
     */
    private void initAmountListener() {
        amountListened = true;
        etAmount.addTextChangedListener(new TextWatcher() {
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Kept so that an over-stock entry can be reverted to the previous text.
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No unit is selected while an attribute reload is pending, so there is no
                // exchange to compute with.
                if (currentGoodsUnitVo == null) {
                    return;
                }
                String str = s.toString();
                // Unchanged text after a completed pass is ignored; after a load, amountFlag is
                // false and the same text is recomputed.
                if (str.equals(beforeStr) && amountFlag) {
                    return;
                }
                try {
                    // Keeps the cursor at the end after setText calls made by code.
                    etAmount.setSelection(str.length());//设置光标位置
                } catch (Exception e) {
                    PLog.e(e.toString());
                }
                // Empty text or a lone point counts as 0 for the computation; a negative number
                // clears the field.
                if (TextUtils.isEmpty(str) || ".".equals(str)) {
                    str = "0";
                } else {
                    if (new BigDecimal(str).compareTo(new BigDecimal(0)) < 0) {
                        etAmount.setText(null);
                        return;
                    }
                }

                // Stock is compared in the entered unit against FStockQtyCheck. An over-stock
                // entry is reverted only on user edits, when amountFlag is true. The flag is
                // cleared first, so the revert's own setText is taken without a second toast.
                String stock = goods.getFStockQtyCheck();
                int compareResult = new BigDecimal(str).compareTo(new BigDecimal(stock));
                if (compareResult > 0 && amountFlag) {
                    amountFlag = false;
                    etAmount.setText(beforeStr);
                    toastFail(goods.getFOverQtyActionText());
                } else {
                    // The base-quantity line is hidden for the base unit itself and whenever a
                    // status image is shown.
                    if (currentGoodsUnitVo.getFExchange() == 1 || goods.getFNoQtyImageID() != 0) {
                        tvAmount.setVisibility(View.GONE);
                    } else {
                        tvAmount.setVisibility(View.VISIBLE);
                    }

                    // Base quantity = entered × exchange, so 3 in a unit of 12 gives 36; it is
                    // stored on tvAmount's tag for the unit change listener.
                    BigDecimal exchangeBigDecimal = new BigDecimal("" + currentGoodsUnitVo.getFExchange());
                    BigDecimal amountBigDecimal = BigDecimalUtils.string2BigDecimal0(str).multiply(exchangeBigDecimal);
                    tvAmount.setTag(amountBigDecimal);

                    // FCxLimitQty caps the promotional price in base units. Going over it shows
                    // FCxLimitQtyText and flags that text to be put in front of the memo sent by
                    // addCart.
                    BigDecimal cxLimitBigDecimal = BigDecimalUtils.string2BigDecimal0(goods.getFCxLimitQty());
                    if (cxLimitBigDecimal.doubleValue() > 0 && cxLimitBigDecimal.compareTo(amountBigDecimal) < 0) {
                        goods.setSubmitCxLimitQtyText(true);
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(goods.getFCxLimitQtyText());
                    } else {
                        goods.setSubmitCxLimitQtyText(false);
                        tvTips.setVisibility(View.GONE);
                    }

                    // Tiers are scanned from the last one down, and the first whose FExchange
                    // threshold the base quantity reaches is taken, which is the highest reached
                    // tier when tiers ascend. With FUseAuxPriceCacu 1 the tier price is scaled by
                    // the exchange to the chosen unit.
                    if (goods.getFPriceDistance() != null && goods.getFPriceDistance().size() > 0) {
                        for (int i = goods.getFPriceDistance().size() - 1; i >= 0; i--) {
                            GoodsDetailsVo.Price p = goods.getFPriceDistance().get(i);
                            if (BigDecimalUtils.string2BigDecimal1(str).
                                    multiply(exchangeBigDecimal).compareTo(new BigDecimal(p.getFExchange() + "")) >= 0) {
                                BigDecimal priceBigDecimal;
                                BigDecimal priceBeforeBigDecimal;
                                if (goods.getFUseAuxPriceCacu() == 1) {
                                    priceBigDecimal = new BigDecimal(p.getFPrice()).multiply(exchangeBigDecimal);
                                    priceBeforeBigDecimal = new BigDecimal(p.getFBzkPrice()).multiply(exchangeBigDecimal);
                                } else {
                                    priceBigDecimal = new BigDecimal(p.getFPrice());
                                    priceBeforeBigDecimal = new BigDecimal(p.getFBzkPrice());
                                }
                                recalculation(priceBigDecimal, priceBeforeBigDecimal);
                                break;
                            }
                        }
                    }

                    // With a promotion cap, and a base quantity of at least FSdyhMinQty, the total
                    // is split. Up to the cap is priced at FSdyhPrice and FSdyhBzkPrice, and the
                    // rest at the regular base price.
                    if (cxLimitBigDecimal.doubleValue() > 0 && amountBigDecimal.doubleValue() >= goods.getFSdyhMinQty()) {
                        // Regular base-unit prices come from FPriceV, which the tier step may have
                        // just set. With FUseAuxPriceCacu 1 that price is per chosen unit, so it
                        // is divided by the exchange to 10 places.
                        BigDecimal baseUnitPrice = new BigDecimal(goods.getFPriceV())
                                .divide(goods.getFUseAuxPriceCacu() == 1 ? exchangeBigDecimal : new BigDecimal(1), 10, BigDecimal.ROUND_HALF_UP);
                        BigDecimal baseUnitBzkPrice = new BigDecimal(goods.getFBzkPriceV())
                                .divide(goods.getFUseAuxPriceCacu() == 1 ? exchangeBigDecimal : new BigDecimal(1), 10, BigDecimal.ROUND_HALF_UP);
                        // tvAmount shows the full base quantity before it is split below.
                        tvAmount.setText(amountDecimalFormat.format(amountBigDecimal) + goods.getFBaseUnitName());


                        // If the cap covers the whole quantity, everything is promotional and the
                        // regular part becomes 0; a zero quantity prices one unit's exchange
                        // instead.
                        if (cxLimitBigDecimal.compareTo(amountBigDecimal) >= 0) {
                            cxLimitBigDecimal = amountBigDecimal.doubleValue() == 0 ? exchangeBigDecimal : amountBigDecimal;
                            amountBigDecimal = new BigDecimal(0);
                        } else {
                            // Otherwise the remainder above the cap takes the tier price for that
                            // remainder when a tier matches, and keeps the base price when none
                            // does.
                            amountBigDecimal = amountBigDecimal.subtract(cxLimitBigDecimal);
                            BigDecimal baseUnitPriceTemp = getBasePrice(amountBigDecimal.toPlainString(), 0);
                            BigDecimal baseUnitBzkPriceTemp = getBasePrice(amountBigDecimal.toPlainString(), 1);
                            if (baseUnitPriceTemp != null)
                                baseUnitPrice = baseUnitPriceTemp;
                            if (baseUnitBzkPriceTemp != null)
                                baseUnitBzkPrice = baseUnitBzkPriceTemp;
                        }

                        // Example with exchange 1, no tiers, FPriceV 10, a cap of 5, FSdyhPrice 7
                        // and 8 entered: 3 × 10 + 5 × 7 = 65, shown as 65.00.
                        BigDecimal totalPriceBigDecimal = amountBigDecimal.multiply(baseUnitPrice);
                        BigDecimal totalPriceBeforeBigDecimal = amountBigDecimal.multiply(baseUnitBzkPrice);
                        BigDecimal cxLimitBigDecimalAmount = cxLimitBigDecimal.multiply(BigDecimalUtils.string2BigDecimal0(goods.getFSdyhPrice()));
                        BigDecimal cxLimitBigDecimalAmountBefore = cxLimitBigDecimal.multiply(BigDecimalUtils.string2BigDecimal0(goods.getFSdyhBzkPrice()));


                        totalPriceBigDecimal = totalPriceBigDecimal.add(cxLimitBigDecimalAmount);
                        totalPriceBeforeBigDecimal = totalPriceBeforeBigDecimal.add(cxLimitBigDecimalAmountBefore);


                        tvTotalPrice.setText(new DecimalFormat("0.00").format(totalPriceBigDecimal));

                        // The average unit price is the total divided by entered × exchange for
                        // base pricing, or by entered alone for unit pricing, to 4 places. For
                        // example, 65 ÷ 8 = 8.125, which recalculation shows as the current price.
                        BigDecimal priceBigDecimal = totalPriceBigDecimal.divide(BigDecimalUtils.string2BigDecimal1(str).multiply(goods.getFUseAuxPriceCacu() == 1 ? new BigDecimal(1) : exchangeBigDecimal), 4, BigDecimal.ROUND_HALF_UP);
                        BigDecimal priceBeforeBigDecimal = totalPriceBeforeBigDecimal.divide(BigDecimalUtils.string2BigDecimal1(str).multiply(goods.getFUseAuxPriceCacu() == 1 ? new BigDecimal(1) : exchangeBigDecimal), 4, BigDecimal.ROUND_HALF_UP);
                        recalculation(priceBigDecimal, priceBeforeBigDecimal);
                    } else {
                        // Without the split, a zero quantity clears both the base quantity and the
                        // total.
                        if (new BigDecimal(str).doubleValue() == 0) {
                            tvAmount.setText(null);
                            tvTotalPrice.setText(null);

                        } else {
                            // Total = entered × FPriceV, times the exchange when the price is per
                            // base unit, rounded to 2 places: 2 × 1.5 × 12 = 36.00.
                            BigDecimal totalPriceBigDecimal = BigDecimalUtils.string2BigDecimal0(str)
                                    .multiply(new BigDecimal(goods.getFPriceV()))
                                    .multiply(goods.getFUseAuxPriceCacu() == 1 ? new BigDecimal(1) : exchangeBigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP);
                            tvAmount.setText(amountDecimalFormat.format(amountBigDecimal) + goods.getFBaseUnitName());
                            tvTotalPrice.setText(new DecimalFormat("0.00").format(totalPriceBigDecimal));
                        }


                    }
                    // Marks a completed pass, so identical text is skipped afterwards and stock
                    // overruns are reverted.
                    amountFlag = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This uses the same descending tier scan as the text watcher, but amount is already in base
     * units, so it is compared with the thresholds as it is. It returns the raw tier price, or the
     * list price when priceType is non-zero, without applying the exchange. It returns null when
     * there are no tiers or none match.
     */
    private BigDecimal getBasePrice(String amount, int priceType) {
        BigDecimal priceBigDecimal = null;
        BigDecimal priceBeforeBigDecimal = null;
        if (goods.getFPriceDistance() != null && goods.getFPriceDistance().size() > 0) {
            for (int i = goods.getFPriceDistance().size() - 1; i >= 0; i--) {
                GoodsDetailsVo.Price p = goods.getFPriceDistance().get(i);
                if (BigDecimalUtils.string2BigDecimal1(amount).compareTo(new BigDecimal(p.getFExchange() + "")) >= 0) {
                    priceBigDecimal = new BigDecimal(p.getFPrice());
                    priceBeforeBigDecimal = new BigDecimal(p.getFBzkPrice());
                    break;
                }
            }
        }
        return priceType == 0 ? priceBigDecimal : priceBeforeBigDecimal;
    }

    /**
     * Stores both prices in goods as doubles and updates the list price text only when it is above
     * the current price. The unit name is the chosen unit's with FUseAuxPriceCacu 1, and the base
     * unit's otherwise. The current price is split at the point across two views, so 12.5 per box
     * shows "12." and "5/box", and 12 shows "12" and "/box".
     */
    public void recalculation(BigDecimal priceBigDecimal, BigDecimal priceBeforeBigDecimal) {
        String unitStr;
        if (goods.getFUseAuxPriceCacu() == 1) {
            unitStr = currentGoodsUnitVo.getFUnitName();
        } else {
            unitStr = goods.getFBaseUnitName();
        }
        goods.setFPriceV(priceBigDecimal.doubleValue());
        goods.setFBzkPriceV(priceBeforeBigDecimal.doubleValue());
        if (goods.getFPriceV() < goods.getFBzkPriceV()) {
            goods.setFBzkPrice(amountDecimalFormat.format(priceBeforeBigDecimal));
        }
        String[] priceInfo = amountDecimalFormat.format(priceBigDecimal).split("\\.");
        if (priceInfo.length == 1) {
            goods.setFPrice(priceInfo[0]);
            goods.setFUnit("/" + unitStr);
        }
        if (priceInfo.length == 2) {
            goods.setFPrice(priceInfo[0] + ".");
            goods.setFUnit(priceInfo[1] + "/" + unitStr);
        }

        tvPrice.setText(goods.getFPrice());
        tvUnit.setText(goods.getFUnit());
        tvPriceCurrent.setText(goods.getFPrice());
        tvUnitCurrent.setText(goods.getFUnit());
        tvPriceStart.setText(TextUtils.isEmpty(goods.getFBzkPrice()) ? "" : "¥" + goods.getFBzkPrice());
    }

    /**
     * Lists promotion entries as chips that flow horizontally with no forced row breaks, each
     * showing its type and subject. An empty or missing list hides the section, and a new adapter
     * is made on each call.
     */
    private void initPromotion() {
        if (goods.getFCxInfoList() != null && goods.getFCxInfoList().size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);
            rvPromotion.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setScrollingEnabled(false)
                    .setRowBreaker(new IRowBreaker() {
                        @Override
                        public boolean isItemBreakRow(int position) {
                            return false;
                        }
                    })
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build());
            BaseAdapter<ValueVo> valueVoBaseAdapter = new BaseAdapter<ValueVo>(R.layout.item_promotion) {
                @Override
                protected void convert(BaseViewHolder helper, ValueVo item) {
                    TextView tv_promotion = helper.getView(R.id.tv_promotion);
                    TextView tvPromotionDes = helper.getView(R.id.tv_promotion_des);
                    tvPromotionDes.setText(item.getFSubject());
                    tv_promotion.setText(item.getFCxType());

                }
            };
            rvPromotion.setAdapter(valueVoBaseAdapter);
            valueVoBaseAdapter.setNewData(goods.getFCxInfoList());

        } else {
            llPromotion.setVisibility(View.GONE);
        }

        // The points-payment row follows FJdPay 1, and the points row appears when FJd is
        // non-empty.
        llIntegralPay.setVisibility(goods.getFJdPay() == 1 ? View.VISIBLE : View.GONE);
        llIntegral.setVisibility(TextUtils.isEmpty(goods.getFJd()) ? View.GONE : View.VISIBLE);
        tvIntegral.setText(goods.getFJd());
        TextViewUtils.setText(tvHot, goods.getFHotValue());
    }

    /**
     * Rebuilds one or two attribute pickers from FUsrDefInfo, then the unit picker. Group
     * listeners are removed before the buttons are rebuilt, so the checks restored by
     * initGoodsAttr do not start a reload.
     */
    private void initGoodsInfo() { //初始化规格
        int size = goods.getFUsrDefInfo() == null ? 0 : goods.getFUsrDefInfo().size();
        if (size == 0) {
            llGoodsInfo1.setVisibility(View.GONE);
            llGoodsInfo2.setVisibility(View.GONE);
        } else {
            GoodsAttrVo g0 = goods.getFUsrDefInfo().get(0);
            int size0 = g0.getFChildrenList() == null ? 0 : g0.getFChildrenList().size();
            // The first response hides a row with at most one option. Later, only the row whose
            // options were just refreshed is re-evaluated, and it is hidden only when empty, so
            // after the first response a row is not hidden for having a single option.
            if (isFirst == 1 && size0 <= 1)
                llGoodsInfo1.setVisibility(View.GONE);
            else if (refreshType == 1) {
                if (size0 == 0)
                    llGoodsInfo1.setVisibility(View.GONE);
                else
                    llGoodsInfo1.setVisibility(View.VISIBLE);
            }
            currentGoodsAttrKey1 = g0.getFFieldName();
            tvGoodsInfoTitle1.setText(g0.getFCaption());
            rgGoodsInfo1.setOnCheckedChangeListener(null);
            initGoodsAttr(g0, rgGoodsInfo1, 1);
            rgGoodsInfo1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The previous option is unmarked first. Choosing or clearing an option in the
                    // first group reloads with refreshType 2, which refreshes the second group's
                    // options; checkedId -1 comes from clearCheck.
                    if (currentGoodsAttr1 != null)
                        currentGoodsAttr1.setFValue2("0");
                    if (checkedId == -1) {
                        currentGoodsAttr1 = null;
                        reLoad(2);
                    } else {
                        AppCompatRadioButton appCompatRadioButton = group.findViewById(checkedId);
                        // Only the newly checked button is acted on.
                        if (appCompatRadioButton.isChecked()) {
                            currentGoodsAttr1 = (ValueVo) group.findViewById(checkedId).getTag();
                            currentGoodsAttr1.setFValue2("1");
                            reLoad(2);
                        }
                    }

                }
            });

            if (size > 1) {
                GoodsAttrVo g1 = goods.getFUsrDefInfo().get(1);
                int size1 = g1.getFChildrenList() == null ? 0 : g1.getFChildrenList().size();
                if (isFirst == 1 && size1 <= 1)
                    llGoodsInfo2.setVisibility(View.GONE);
                else if (refreshType == 2) {
                    if (size1 == 0)
                        llGoodsInfo2.setVisibility(View.GONE);
                    else
                        llGoodsInfo2.setVisibility(View.VISIBLE);
                }
                currentGoodsAttrKey2 = g1.getFFieldName();
                tvGoodsInfoTitle2.setText(g1.getFCaption());
                rgGoodsInfo2.setOnCheckedChangeListener(null);
                initGoodsAttr(g1, rgGoodsInfo2, 2);
                // The second group mirrors the first and reloads with refreshType 1, which
                // refreshes the first group's options.
                rgGoodsInfo2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (currentGoodsAttr2 != null)
                            currentGoodsAttr2.setFValue2("0");
                        if (checkedId == -1) {
                            currentGoodsAttr2 = null;
                            reLoad(1);
                        } else {
                            AppCompatRadioButton appCompatRadioButton = group.findViewById(checkedId);
                            if (appCompatRadioButton.isChecked()) {
                                currentGoodsAttr2 = (ValueVo) group.findViewById(checkedId).getTag();
                                currentGoodsAttr2.setFValue2("1");
                                reLoad(1);
                            }
                        }
                    }
                });
            } else {
                llGoodsInfo2.setVisibility(View.GONE);
            }
            // editable needs a checked option in the first group when it has buttons, and in the
            // second too when both groups have buttons.
            if (rgGoodsInfo1.getChildCount() > 0) {
                editable = rgGoodsInfo1.getCheckedRadioButtonId() != -1;
            }
            if (size > 1 && (rgGoodsInfo1.getChildCount() > 0 && rgGoodsInfo2.getChildCount() > 0)) {
                editable = !(rgGoodsInfo2.getCheckedRadioButtonId() == -1 || !editable);
            }
            etAmount.setEnabled(editable);
        }
        initRadioGroupUnit();


    }

    /**
     * Fills radioGroup with one button per option. The button id is the option's index and the tag
     * is the option itself, so listeners can read the option from the checked id. Options whose
     * FValue2 is "1" are checked and stored as the current option of group i, where 1 is the first
     * group.
     */
    private void initGoodsAttr(GoodsAttrVo goodsAttrVo, final RadioGroup radioGroup, final int i) {
        radioGroup.removeAllViews();
        radioGroup.clearCheck();
        for (int j = 0; j < goodsAttrVo.getFChildrenList().size(); j++) {
            final AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(this);
            appCompatRadioButton.setId(j);
            ColorStateList color = getResources().getColorStateList(R.color.check_text_white);
            appCompatRadioButton.setTextColor(color);
            appCompatRadioButton.setTextSize(14);
            appCompatRadioButton.setGravity(Gravity.CENTER);
            appCompatRadioButton.setMinWidth(DimenUtils.dp2px(62));
            appCompatRadioButton.setBackgroundResource(R.drawable.check_img_bg_gray_5);
            appCompatRadioButton.setPadding(DimenUtils.dp2px(12), 0, DimenUtils.dp2px(12), 0);
            appCompatRadioButton.setButtonDrawable(null);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(10));
            appCompatRadioButton.setLayoutParams(layoutParams);
            appCompatRadioButton.setText(goodsAttrVo.getFChildrenList().get(j).getFValue1());
            appCompatRadioButton.setTag(goodsAttrVo.getFChildrenList().get(j));
            radioGroup.addView(appCompatRadioButton);
            if ("1".equals(goodsAttrVo.getFChildrenList().get(j).getFValue2())) {
                appCompatRadioButton.setChecked(true);
                if (i == 1)
                    currentGoodsAttr1 = goodsAttrVo.getFChildrenList().get(j);
                else
                    currentGoodsAttr2 = goodsAttrVo.getFChildrenList().get(j);
            } else {
                appCompatRadioButton.setChecked(false);
            }
            // The hint marks whether this tap has just checked the button. A RadioButton becomes
            // checked before its click listener runs, so a tap on an unchecked button sets the
            // marker here first.
            appCompatRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        appCompatRadioButton.setHint("111");
                }
            });
            // With the marker present the choice stays. A tap on a button that was already checked
            // finds the marker overwritten by the previous click, or never set for a button
            // checked at build time, and clears the group, so a second tap deselects the option.
            appCompatRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appCompatRadioButton.getHint() == null || !"111".equals(appCompatRadioButton.getHint().toString()))
                        radioGroup.clearCheck();
                    appCompatRadioButton.setHint("222");
                }
            });
        }

    }

    /**
     * Rebuilds the unit picker; an empty or missing unit list leaves the previous buttons and unit
     * untouched. Each label is the unit name, enlarged 1.25 times, followed by FPackages.
     */
    private void initRadioGroupUnit() { //初始化单位
        if (goods.getFUnitList() == null || goods.getFUnitList().size() == 0) {
            return;
        }
        rgUnit.removeAllViews();
        rgUnit.setOnCheckedChangeListener(null);
        rgUnit.clearCheck();
        for (int i = 0; i < goods.getFUnitList().size(); i++) {
            final AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(this);
            appCompatRadioButton.setId(i);
            ColorStateList color = getResources().getColorStateList(R.color.check_text_yellow);
            appCompatRadioButton.setTextColor(color);
            appCompatRadioButton.setTextSize(13);
            appCompatRadioButton.setPadding(DimenUtils.dp2px(5), 0, DimenUtils.dp2px(15), 0);
            appCompatRadioButton.setButtonDrawable(R.drawable.check_radio_12);
            SpannableString spannableString = new SpannableString(goods.getFUnitList().get(i).getFUnitName() + goods.getFUnitList().get(i).getFPackages());
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.25f);
            spannableString.setSpan(sizeSpan, 0, goods.getFUnitList().get(i).getFUnitName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            appCompatRadioButton.setText(spannableString);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(40));
            layoutParams.setMargins(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(10));
            appCompatRadioButton.setLayoutParams(layoutParams);
            appCompatRadioButton.setTag(goods.getFUnitList().get(i));
            rgUnit.addView(appCompatRadioButton);
            // The unit marked FSel 1 becomes the current unit.
            if (goods.getFUnitList().get(i).getFSel() == 1) {
                appCompatRadioButton.setChecked(true);
                currentGoodsUnitVo = goods.getFUnitList().get(i);
            } else {
                appCompatRadioButton.setChecked(false);
            }
            if (goods.getFUnitList().get(i).getFExchange() == 1) {
                unitMinStr = goods.getFUnitList().get(i).getFUnitName();
            }
            // The field is not focusable when a real minimum order quantity exceeds the unit's
            // exchange. Such amounts can then only be changed with the + and − buttons. An
            // attribute reload has dropped the unit until the selected one is reached.
            etAmount.setFocusable(!(goods.getFOrderMinQtyReal() > 0 && currentGoodsUnitVo != null && currentGoodsUnitVo.getFExchange() < goods.getFOrderMinQty()));
            etAmount.setFocusableInTouchMode(etAmount.isFocusable());
        }
        // A single unit hides the picker and left-aligns the stock text.
        if (goods.getFUnitList().size() <= 1) {
            llUnit.setVisibility(View.GONE);
            tvStock.setGravity(Gravity.LEFT);
        } else {
            llUnit.setVisibility(View.VISIBLE);
            tvStock.setGravity(Gravity.RIGHT);
        }
        // Converts the entered quantity to the new unit through the base quantity on tvAmount's
        // tag. 36 base units in a unit of 6 give 6, kept with up to eight digits. When the entered
        // number is larger than the converted one, as 3 boxes of 12 moved to a unit of 24 gives
        // 1.5, only the integer part 1 is used.
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (currentGoodsUnitVo != null)
                    currentGoodsUnitVo.setFSel(0);
                currentGoodsUnitVo = (GoodsUnitVo) group.findViewById(checkedId).getTag();
                currentGoodsUnitVo.setFSel(1);
                BigDecimal amountBigDecimal = (BigDecimal) tvAmount.getTag();
                if (amountBigDecimal == null) {
                    amountBigDecimal = new BigDecimal(0);
                }
                BigDecimal value = amountBigDecimal.divide(new BigDecimal(currentGoodsUnitVo.getFExchange() + ""), 10, BigDecimal.ROUND_HALF_UP);
                String amount = etAmount.getText().toString();
                if (TextUtils.isEmpty(amount))
                    amount = "0";
                int compareResult = new BigDecimal(amount).compareTo(value);
                if (compareResult > 0) {
                    goods.setFShoppingQtyV(value.intValue() + "");
                } else {
                    goods.setFShoppingQtyV(amountDecimalFormat8.format(value));
                }

                // amountFlag is cleared so that the watcher takes the converted quantity;
                // reLoad(0) then fetches prices for the new unit while keeping the attributes.
                amountFlag = false;

                etAmount.setText(goods.getFShoppingQtyV().equals("0") ? "" : goods.getFShoppingQtyV());
                tvCurrentUnit.setText(currentGoodsUnitVo.getFUnitName());
                reLoad(0);
            }
        });
    }


    /**
     * Sends the item, the chosen options, the unit entry and exchange, the entered quantity, the
     * list and current prices last written by recalculation, and the memo. The memo is prefixed
     * with FCxLimitQtyText and a comma when the promotion cap was exceeded.
     */
    private void addCart() {
        Helper.handleNet(Api.getApiService().addCart(itemId,
                goods.getFItemID(),
                currentGoodsAttr1 == null ? "" : currentGoodsAttr1.getFValue1(),
                currentGoodsAttr2 == null ? "" : currentGoodsAttr2.getFValue1(),
                currentGoodsUnitVo.getFUnitEntryID(),
                currentGoodsUnitVo.getFExchange(),
                etAmount.getText().toString().trim(),
                goods.getFBzkPriceV(),
                goods.getFPriceV(),
                goods.isSubmitCxLimitQtyText() ? goods.getFCxLimitQtyText() + "," + etUserMemo.getText().toString().trim() : etUserMemo.getText().toString().trim(),
                goods.getFSdyhBillID(),
                goods.getFUseHisPrice(),
                UserModel.getUser().getFStockID(),
                from,
                null), new NetCallBack<GoodsSaveVo>(this) {
            @Override
            public void doSuccess(GoodsSaveVo vo) {
                toastSuccess("添加成功");
                // The badge shows the quantity just added.
                badgeView.setText(etAmount.getText().toString().trim());
                // A details screen opened from the cart posts code 1006 with the item, its list
                // position and the saved record id. Otherwise the saved record, with item and
                // quantity filled in, goes out under 1007, followed by 1001 with item, unit entry
                // and position as strings.
                if (from == 1) {
                    MsgEvent msgEvent = new MsgEvent<>(goods.getFItemID(), position, 1006);
                    msgEvent.setId(vo.getFID());
                    RxBus.getInstance().post(msgEvent);
                } else {
                    vo.setFItemID(goods.getFItemID());
                    vo.setFShoppingQtyV(etAmount.getText().toString().trim());
                    RxBus.getInstance().post(new MsgEvent(vo, 1007));
                    RxBus.getInstance().post(new MsgEvent(goods.getFItemID() + "", currentGoodsUnitVo.getFUnitEntryID() + "", position + "", 1001));
                }
            }
        });
    }

    /**
     * Sends the checkbox state as it was before the request. On success the box is flipped and
     * FInCollect is set to match, and the sent state picks the toast, so 1 means the item was
     * collected and is now removed.
     */
    private void collection() {
        if (cvCollect.isChecked()) {
            isCollect = 1;
        } else {
            isCollect = 0;
        }
        Helper.handleNet(Api.getApiService().collectGoods(goods.getFItemID(), isCollect), new NetCallBack<Object>() {
            @Override
            public void doSuccess(Object vo) {
                cvCollect.setChecked(!cvCollect.isChecked());
                if (cvCollect.isChecked()) {
                    goods.setFInCollect(1);
                } else {
                    goods.setFInCollect(0);
                }
                toastSuccess(isCollect == 1 ? "移除收藏成功" : "添加收藏成功");
            }
        });

    }


    /**
     * Stops the banner's auto-play before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        banner.stopAutoPlay();
        super.onDestroy();
    }

    /**
     * Flies a dot image from the top center of the tapped view to a point 48 px left of the cart
     * label's center. The curve's middle point is halfway across and 348 px above the start, and
     * the badge shows the item's new quantity when the dot lands.
     */
    private void addCartAnim(View imageView, final GoodsVo goodsVo) {
        int[] startXY = new int[2];
        imageView.getLocationInWindow(startXY);
        startXY[0] += imageView.getWidth() / 2;
        final int fx = startXY[0];
        final int fy = startXY[1];
        final ImageView animImg = new ImageView(this);
        animImg.setImageResource(R.drawable.ic_red_point);
        ViewGroup anim_mask_layout = AddToCartHelper.createAnimLayout(this);
        anim_mask_layout.addView(animImg);
        View v = AddToCartHelper.addViewToAnimLayout(this, anim_mask_layout, animImg, startXY, true);
        if (v != null) {
            int[] endXY = {0, 0};
            tvCart.getLocationInWindow(endXY);
            final int tx = endXY[0] + tvCart.getWidth() / 2 - 48;
            final int ty = endXY[1] + tvCart.getHeight() / 2;

            final int mx = (tx + fx) / 2;
            final int my = fy - 348;
            AddToCartHelper.startAnimation(v, 0, 0, fx, fy, mx, my, tx, ty, new AddToCartHelper.AnimationListener() {
                @Override
                public void onAnimationEnd() {
                    badgeView.setText(goodsVo.getFShoppingQtyV());
                }
            });
        }
    }


    /**
     * While + or − is held, the step repeats every 200 ms starting after 350 ms, until release or
     * cancel. A release within 350 ms cancels the pending timer, and every release disposes the
     * repeater. Returning false leaves the event to the button, so its click binding still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastOnTouchActionDownTime = System.currentTimeMillis();
            countObserver = new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    switch (v.getId()) {
                        case R.id.ib_addition:
                            add();
                            break;
                        case R.id.ib_subtraction:
                            subtraction();
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            timeObserver = new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    Observable.interval(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(countObserver);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Observable.timer(350L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timeObserver);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (System.currentTimeMillis() - lastOnTouchActionDownTime < 350L) {
                if (timeObserver != null && !timeObserver.isDisposed()) {
                    timeObserver.dispose();
                }
            }
            if (countObserver != null && !countObserver.isDisposed()) {
                countObserver.dispose();
            }
        }
        return false;
    }

    /**
     * Lists matching or similar goods with a quick-add button that raises the item's quantity
     * locally and saves it to the cart after a one-second pause.
     */
    private class GoodsAdapter extends BaseAdapter<GoodsVo> {

        /**
         * Pending one-second save; lastAddTime and lastAddGoods tell whether a tap continues the
         * previous burst.
         */
        private DisposableObserver addObserver;
        private long lastAddTime = 0;
        private GoodsVo lastAddGoods;

        public GoodsAdapter() {
            super(R.layout.item_goods_v);

            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    final GoodsVo goodsVo = getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_add:
                            // Adds 1 to the item's own cart quantity, and refuses with
                            // FOverQtyActionText past FStockQtyCheck.
                            BigDecimal amount = new BigDecimal(goodsVo.getFShoppingQtyV()).add(new BigDecimal("1"));
                            int compareResult = amount.compareTo(new BigDecimal(goodsVo.getFStockQtyCheck()));
                            if (compareResult > 0) {
                                toastFail(goodsVo.getFOverQtyActionText());
                            } else {
                                goodsVo.setFShoppingQtyV(amount.toString());
                                addCartAnim(view, goodsVo);
                                // A tap on the same item within a second of the last one cancels
                                // the pending save and schedules a new one, so a quick burst of
                                // taps sends one request with the final quantity.
                                if (System.currentTimeMillis() - lastAddTime < 1000 && goodsVo == lastAddGoods) {
                                    if (addObserver != null && !addObserver.isDisposed()) {
                                        addObserver.dispose();
                                        addObserver = new DisposableObserver<Long>() {
                                            @Override
                                            public void onNext(Long aLong) {
                                                save(goodsVo, position);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        };
                                        Observable.timer(1, TimeUnit.SECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(addObserver);
                                    }

                                } else {
                                    // A first tap, a tap after a pause of a second or more, or a
                                    // tap on another item schedules its own save without
                                    // cancelling any pending one.
                                    addObserver = new DisposableObserver<Long>() {
                                        @Override
                                        public void onNext(Long aLong) {
                                            save(goodsVo, position);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    };
                                    Observable.timer(1, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(addObserver);
                                }
                                lastAddTime = System.currentTimeMillis();
                                lastAddGoods = goodsVo;
                            }
                            break;
                    }
                }
            });
        }

        /**
         * Adds the item with no attributes, its own unit entry, exchange, prices and quantity
         * memo, and from 0. When the response has FUpdatePrice 1 and its price or unit text
         * differs, the row is updated and redrawn; code 1001 is posted either way.
         */
        private void save(final GoodsVo goodsVo, final int position) {
            Helper.handleNet(Api.getApiService().addCart(goodsVo.getFItemID(),
                    goodsVo.getFItemID(), "", "",
                    goodsVo.getFUnitEntryID(), goodsVo.getFExchange(),
                    goodsVo.getFShoppingQtyV(),
                    goodsVo.getFBzkPriceV(),
                    goodsVo.getFPriceV(),
                    "", goodsVo.getFSdyhBillID(), goodsVo.getFUseHisprice(),
                    UserModel.getUser().getFStockID(), 0, goodsVo.getFQtyMemo()),
                    new NetCallBack<GoodsSaveVo>() {
                        @Override
                        public void doSuccess(GoodsSaveVo vo) {
                            if (vo.getFUpdatePrice() == 1) {
                                if (!goodsVo.getFPrice().equals(vo.getFPrice()) || !goodsVo.getFUnit().equals(vo.getFUnit())) {
                                    goodsVo.setFPrice(vo.getFPrice());
                                    goodsVo.setFUnit(vo.getFUnit());
                                    notifyItemChanged(position);
                                }
                            }
                            RxBus.getInstance().post(new MsgEvent(1001));
                        }
                    });
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsVo item) {
            helper.setText(R.id.tv_name, item.getFName())
                    .setText(R.id.tv_price, "¥" + item.getFPrice() + item.getFUnit());
            helper.setVisible(R.id.tv_price, !UserModel.isHidePrice());

            LinearLayout ll_promotion = helper.getView(R.id.ll_promotion);
            if (ll_promotion != null) {
                ll_promotion.removeAllViews();
                // Labels are inserted at index 0 from the last one back, which keeps their
                // original order. Two label texts get their own colours and the rest the accent
                // colour, and FNoQtyImageID 2 swaps every label's background.
                for (int i = item.getFCxLabel().size() - 1; i >= 0; i--) {
                    View view = View.inflate(mContext, R.layout.item_view_text_4, null);
                    ll_promotion.addView(view, 0);
                    TextView tvPromotion = view.findViewById(R.id.tv_text);
                    tvPromotion.setText(item.getFCxLabel().get(i).getFValue());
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
                    if (item.getFNoQtyImageID() == 2) {
                        tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_4);
                    }

                }
            }

            ImageView iv_img = helper.getView(R.id.iv_img);
            ImgLoad.loadImg(item.getFImageUrl(), iv_img);
            // Registers iv_add for the child click listener set in the constructor.
            helper.addOnClickListener(R.id.iv_add);
        }
    }

    /**
     * Bottom sheet with two share choices. The first sends a mini-program card whose path carries
     * the supplier name, the item id and the user's recommender id, with the first banner image or
     * an empty URL. The second asks the server for a share image built from the shown price text
     * and list price, and passes the returned value to the moments share.
     */
    private void showShareDia() {

        View view = View.inflate(this, R.layout.dia_share_wechat, null);
        LinearLayout ll_wechat = view.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_circle = view.findViewById(R.id.ll_wechat_circle);

        final Dialog dialog = new AlertDialog.Builder(this).setView(view).create();

        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = String.format("/pages/welcome/welcome?param=_c,%s,_g,%s,_r,%s",
                        UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getFName(),
                        goods.getFItemID(), UserModel.getUser().getFRecommerID());
                String imgUrl = "";
                if (goods.getFImageList() != null && goods.getFImageList().size() > 0) {
                    imgUrl = goods.getFImageList().get(0).getFValue();
                }
                ShareHelper.wechatMin(goods.getFName(), imgUrl, "", url, UserModel.getUser().getFXcxProgID());
                dialog.dismiss();
            }
        });
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNet(Api.getApiService().getShareImgUrl(UserModel.getUser().getId(),
                        tvPrice.getText().toString() + tvUnit.getText().toString(),
                        goods.getFBzkPrice(), goods.getFItemID()), new NetCallBack<String>(mActivity) {
                    @Override
                    public void doSuccess(String vo) {
                        ShareHelper.wechatCircleImg(vo);
                    }
                });
                dialog.dismiss();
            }
        });

        // The window is sized after show: full screen width, white background, anchored at the
        // bottom.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }
}
