/*
 * Quantity control for one goods row. Visibility switches it between a plus button, a
 * minus/edit/plus input, a "more" arrow and an all-hidden shopping state. show or showMore binds
 * the GoodsInputVo that every handler reads and writes, so one of them must run before any click,
 * edit or focus change. setCallBack detaches the listeners and initListener attaches them again.
 * Typed text is checked against stock and minimum order quantity and written into goods. It is
 * then saved through the callback after a 500 ms debounce, and each save also adjusts
 * GoodsAdapter's static complete count. Holding plus or minus repeats the step.
 */
package com.oblania.ordergoods.szx.module.goods.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsInputVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.PLog;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.manager.ToastManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @describe 描述 购物车商品数量输入框
 */

public class GoodsInputView extends FrameLayout implements View.OnTouchListener {


    @BindView(R.id.iv_cart)
    AppCompatImageView iv_cart;
    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;
    @BindView(R.id.iv_open_more)
    AppCompatImageView iv_open_more;
    @BindView(R.id.ll_open_more)
    LinearLayout ll_open_more;
    @BindView(R.id.ll_disable)
    LinearLayout ll_disable;
    @BindView(R.id.iv_circular_add)
    AppCompatImageView iv_circular_add;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.ib_subtraction)
    AppCompatImageButton ib_subtraction;
    @BindView(R.id.et_amount)
    AppCompatEditText et_amount;
    @BindView(R.id.ib_addition)
    AppCompatImageButton ib_addition;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Receives saves and state changes. Every use checks it for null except the pending save,
     * which keeps its own copy.
     */
    private CallBack callBack;
    private TextWatcher textWatcher;
    private GoodsInputVo goods;
    private View.OnFocusChangeListener onFocusChangeListener;

    /**
     * Fires add or subtraction every 200 ms while a button is held.
     */
    private DisposableObserver countObserver;
    /**
     * The 350 ms hold delay that starts countObserver.
     */
    private DisposableObserver timeObserver;
    /**
     * The debounced save that is still pending, if any. A new edit within 500 ms cancels it.
     */
    private DisposableObserver saveTimeObserver;
    private long lastOnTouchActionDownTime;
    /**
     * Time of the last edit that stayed within stock. It is used to merge quick edits into one
     * save.
     */
    private long lastEditTime = 0;

    public GoodsInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_goods_input, this);
        // The layout is inflated into this view before binding, so ButterKnife finds its children
        // here.
        ButterKnife.bind(this);
        // onTouch returns false, so these buttons still get their click handling in onViewClicked.
        ib_addition.setOnTouchListener(this);
        ib_subtraction.setOnTouchListener(this);
    }


    public void setAmount(Object o) {
        // Only an empty String clears the field. Any other value, null included, goes through
        // BigDecimalUtils.getFormat. When the text watcher is attached, each call runs it.
        if (o instanceof String && TextUtils.isEmpty(o.toString())) {
            et_amount.setText("");
        } else {
            et_amount.setText(BigDecimalUtils.getFormat(o));
            // Puts the cursor after the new text.
            et_amount.setSelection(et_amount.getText().length());
        }
    }

    public void setEditViewTypeInteger() {
        // Plain number input with no decimal flag, so a decimal point cannot be typed.
        et_amount.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Needs goods to be bound, because both listeners dereference it. It must be called again
     * after every setCallBack, which removes them.
     */
    public void initListener() {
        //输入框焦点监听
        onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String str = et_amount.getText().toString().trim();
                if (hasFocus) {
                    if (callBack != null) {
                        // On focus gain the focused view is only passed to the callback.
                        callBack.hasFocusView(v);
                    }
                } else {
                    // Losing focus with an empty or zero quantity (a lone "." included) reverts to
                    // the plus button unless goods is in edit status. Edit status is cleared on
                    // every focus loss.
                    if (TextUtils.isEmpty(str) || BigDecimalUtils.string2BigDecimal0(str).compareTo(new BigDecimal("0")) == 0) {
                        if (!goods.isEditStatus())
                            showAdd();
                    }
                    goods.setEditStatus(false);
                }
            }
        };
        et_amount.setOnFocusChangeListener(onFocusChangeListener);

        //输入框内容改变监听
        textWatcher = new TextWatcher() {
            // The text before each change. It detects no-op updates and restores the field when
            // stock is exceeded.
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Setting the same text again, as on a rebind, does nothing.
                if (str.equals(beforeStr)) {
                    return;
                } else {
                    if (TextUtils.isEmpty(str) || ".".equals(str)) {
                        // An empty field or a lone "." counts as 0, so clearing the field can save
                        // 0.
                        str = "0";
                    } else {
                        if (new BigDecimal(str).compareTo(new BigDecimal(0)) < 0) {
                            // A negative value resets the field through setAmount(null) and stops
                            // here.
                            setAmount(null);
                            return;
                        }
                    }

                    String max = goods.getFStockQtyCheck();
                    int compareResult = new BigDecimal(str).compareTo(new BigDecimal(max));

                    // Over stock, the previous text is restored. The restore runs this watcher
                    // again with a value equal to the stored quantity, so nothing is saved. For
                    // example, with a stock of 10, typing "105" after "10" brings back "10". The
                    // toast is posted so it runs after this change finishes.
                    if (compareResult > 0) {
                        setAmount(beforeStr);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                ToastManager.show(goods.getFOverQtyActionText());
                            }
                        });
                    } else {//没有超库存

                        // The tip is updated for any value within stock, even one that is not
                        // saved.
                        showTip(str);

                        if (callBack != null) {//数量变化回调
                            //数量有变化 且 不小于商品的起订量（或为0）
                            if (!str.equals(goods.getFShoppingQtyV())
                                    && (new BigDecimal(str).compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) >= 0 || "0".equals(str))) {//起订量限制
                                // Every scheduled save raises the count once.
                                GoodsAdapter.addCompleteCount();
                                PLog.e(GoodsAdapter.getCompleteCount() + " giv + 1");
                                goods.setSubmit(false);
                                // The new quantity is stored at once. The delayed save reads it
                                // from goods when it fires, so it sends the newest value.
                                goods.setFShoppingQtyV(str);
                                // A save still pending from an edit less than 500 ms ago is
                                // cancelled and its count is taken back. For example, typing "1"
                                // and then "12" within 300 ms leaves one save of "12", sent 500 ms
                                // after the last key.
                                if (System.currentTimeMillis() - lastEditTime < 500 && saveTimeObserver != null && !saveTimeObserver.isDisposed()) {
                                    GoodsAdapter.subCompleteCount();
                                    PLog.e(GoodsAdapter.getCompleteCount() + " giv - 1");
                                    saveTimeObserver.dispose();
                                }

                                // The save goes to the goods and callback of this edit, even when
                                // the view is rebound to another row before the timer fires.
                                final GoodsInputVo editedGoods = goods;
                                final CallBack editedCallBack = callBack;
                                saveTimeObserver = new DisposableObserver<Long>() {
                                    @Override
                                    public void onNext(Long aLong) {
                                        // A fired save counts as disposed, so a later edit does not
                                        // cancel it and lower the count a second time.
                                        dispose();
                                        editedCallBack.save(editedGoods.getFShoppingQtyV());
                                        // Each fired save is also announced on RxBus.
                                        RxBus.getInstance().post(new MsgEvent(1004));
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                };
                                // observeOn moves the save and the bus post onto the main thread.
                                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(saveTimeObserver);
                            }
                        }
                        // Updated for every change within stock, even when no save was scheduled.
                        lastEditTime = System.currentTimeMillis();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_amount.addTextChangedListener(textWatcher);
    }

    private void showTip(String str) {
        // The tip shows only when FCxLimitQty is positive and below quantity times FExchange. For
        // example, a limit of 10 with an exchange of 6 and a quantity of 2 gives 12, which is over
        // 10, so the tip shows. The flag on goods records whether it is showing.
        if (BigDecimalUtils.string2BigDecimal0(goods.getFCxLimitQty()).doubleValue() > 0 && BigDecimalUtils.string2BigDecimal0(goods.getFCxLimitQty()).compareTo(BigDecimalUtils.string2BigDecimal0(str).multiply(new BigDecimal(goods.getFExchange()))) < 0) {
            goods.setSubmitCxLimitQtyText(true);
            tvTips.setVisibility(VISIBLE);
            tvTips.setText(goods.getFCxLimitQtyText());
        } else {
            goods.setSubmitCxLimitQtyText(false);
            tvTips.setVisibility(GONE);
        }
    }

    @OnClick({R.id.iv_circular_add, R.id.ib_subtraction, R.id.ib_addition, R.id.iv_open_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_circular_add:
                et_amount.requestFocus();
                showInput();
                // Starts at the minimum order quantity, or at 1 when there is none. The text
                // watcher then stores and saves this value.
                setAmount(goods.getFOrderMinQty() == 0 ? 1 : goods.getFOrderMinQty());
                break;
            case R.id.ib_subtraction:
                subtraction();
                break;
            case R.id.ib_addition:
                add();
                break;
            case R.id.iv_open_more:
                // Fetches the goods list for this item and shows it in a popup for the bound
                // goods.
                Helper.handleNet(Api.getApiService().listGoods(goods.getFItemID()), new NetCallBack<List<GoodsVo>>(getContext()) {
                    @Override
                    public void doSuccess(List<GoodsVo> vo) {
                        GoodsListPopup goodsListPopup = new GoodsListPopup(getContext(), vo);
                        goodsListPopup.show(goods);
                    }
                });

                break;
        }
    }

    protected void add() {
        String str = et_amount.getText().toString().trim();
        et_amount.requestFocus();

        //按起订量递增，起订量为0时加1
        String qty = goods.getFOrderMinQty() == 0 ? "" + 1
                : ((BigDecimalUtils.string2BigDecimal0(str).compareTo(new BigDecimal(0)) > 0) && goods.getFOrderMinQtyReal() < 0) ? "1"
                : "" + goods.getFOrderMinQty();
        BigDecimal newAmount = BigDecimalUtils.string2BigDecimal0(str).add(new BigDecimal(qty));
        // Over stock, only a toast is shown and the text stays as it was.
        if (newAmount.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFStockQtyCheck())) > 0) {//超了
            ToastManager.show(goods.getFOverQtyActionText());
        } else {

            // A result below the minimum is raised to the minimum.
            setAmount(newAmount.compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) < 0 ? Double.valueOf(goods.getFOrderMinQty()) : newAmount.toString());

        }
    }

    protected void subtraction() {
        String str = et_amount.getText().toString().trim();
        et_amount.requestFocus();

        // The step uses the same rule as add, except that the 1-step case needs the current value
        // to be above the minimum. For example, with a minimum of 6 and a positive real minimum,
        // 12 becomes 6.
        BigDecimal newAmount = BigDecimalUtils.string2BigDecimal0(str).subtract(new BigDecimal(
                goods.getFOrderMinQty() == 0 ? "1"
                        : (BigDecimalUtils.string2BigDecimal0(str).compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) > 0) && goods.getFOrderMinQtyReal() < 0 ? "1"
                        : "" + goods.getFOrderMinQty()));

        if (newAmount.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFStockQtyCheck())) > 0) {//超了
            // Still over stock after subtracting, so the field is reset through setAmount(null).
            setAmount(null);
        } else {
            //字符串为"0" 或 小于商品的起订量
            setAmount(newAmount.doubleValue() == 0 || !(newAmount.compareTo(BigDecimal.valueOf(goods.getFOrderMinQty())) >= 0) ? "" : newAmount.toString());
        }
    }

    /**
     * 显示购物车
     */
    public void showShopping() {
        // Hides all four groups and only notifies the callback.
        iv_circular_add.setVisibility(INVISIBLE);
        ll_open_more.setVisibility(INVISIBLE);
        ll_input.setVisibility(INVISIBLE);
        ll_disable.setVisibility(INVISIBLE);
        if (callBack != null) {
            callBack.showShopping();
        }
    }

    /**
     * 显示规格和图标
     */
    public void showMore(GoodsInputVo goodsVo) {
        // Binds goods without touching the field or its listeners.
        this.goods = goodsVo;
        iv_circular_add.setVisibility(INVISIBLE);
        ll_open_more.setVisibility(VISIBLE);
        ll_input.setVisibility(INVISIBLE);
        ll_disable.setVisibility(INVISIBLE);
        // Only the exact string "0" picks the first arrow icon.
        if ("0".equals(goods.getFShoppingQtyV())) {
            iv_open_more.setImageResource(R.mipmap.ic_circular_arrow_down);
        } else {

            iv_open_more.setImageResource(R.mipmap.ic_circular_arrow_down_1);
        }
        if (callBack != null) {
            callBack.showMore();
        }
    }

    /**
     * 显示加号
     */
    private void showAdd() {
        iv_circular_add.setVisibility(VISIBLE);
        ll_open_more.setVisibility(INVISIBLE);
        ll_input.setVisibility(INVISIBLE);
        ll_disable.setVisibility(INVISIBLE);
        if (callBack != null) {
            callBack.showAdd();
        }
    }

    /**
     * 显示输入框
     */
    private void showInput() {
        iv_circular_add.setVisibility(INVISIBLE);
        ll_open_more.setVisibility(INVISIBLE);
        ll_input.setVisibility(VISIBLE);
        ll_disable.setVisibility(INVISIBLE);
        if (callBack != null) {
            callBack.showInput();
        }
    }

    /**
     * Binds a row. Setting the amount here does not save, because the new text equals the stored
     * quantity.
     */
    public void show(GoodsInputVo goodsVo) {
        this.goods = goodsVo;
        showTip(goods.getFShoppingQtyV());

        // Typing is blocked only when the real minimum is positive and FExchange is below the
        // minimum. For example, a minimum of 5 with an exchange of 1 limits changes to the
        // buttons.
        et_amount.setFocusable(!(goods.getFOrderMinQtyReal() > 0) || !(goods.getFExchange() < goods.getFOrderMinQty()));
        et_amount.setFocusableInTouchMode(et_amount.isFocusable());

        setAmount(goods.getFShoppingQtyV());
        // An empty or zero quantity shows the plus button, unless goods is in edit status. Any
        // other quantity shows the input.
        if (TextUtils.isEmpty(goods.getFShoppingQtyV()) || new BigDecimal(goods.getFShoppingQtyV()).compareTo(new BigDecimal("0")) == 0) {
            if (goods.isEditStatus()) {
                showInput();
            } else {
                showAdd();
            }
        } else {
            showInput();
        }

    }


    public void setCallBack(CallBack callBack) {
        // The listeners are removed only after initListener has run once. They stay off until
        // initListener runs again.
        if (textWatcher != null) {
            et_amount.removeTextChangedListener(textWatcher);
            et_amount.setOnFocusChangeListener(null);
        }
        this.callBack = callBack;
    }

    /**
     * Row events sent to the list that owns this view.
     */
    public interface CallBack {

        void save(String goodsNum); //保存到购物车

        void showShopping(); //显示购物车

        void showMore(); //显示更多

        void showAdd(); //输入框输入为0时显示 ‘加’ 号

        void showInput(); //输入框输入不为0时

        void hasFocusView(View view);  //获得焦点的view


    }

    /**
     * Gives empty defaults for everything except save, which subclasses must still implement.
     */
    public static abstract class SimpleCallBack implements CallBack {

        @Override
        public void showShopping() {

        }

        @Override
        public void showMore() {

        }

        @Override
        public void showAdd() {

        }

        @Override
        public void showInput() {

        }

        @Override
        public void hasFocusView(View view) {

        }

    }

    /**
     * On press, a 350 ms timer starts a 200 ms repeat on the main thread. For example, a 1 s hold
     * steps at about 550, 750 and 950 ms. Returning false lets the click on release run as usual.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastOnTouchActionDownTime = System.currentTimeMillis();
            countObserver = new DisposableObserver<Long>() {
                @Override
                public void onNext(Long aLong) {
                    switch (v.getId()) {
                        case R.id.ib_subtraction:
                            subtraction();
                            break;
                        case R.id.ib_addition:
                            add();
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
                    Observable.interval(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(countObserver);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            Observable.timer(350, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(timeObserver);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // After 350 ms the timer has already fired, so it is only cancelled on an earlier
            // release.
            if (System.currentTimeMillis() - lastOnTouchActionDownTime < 350 && timeObserver != null && !timeObserver.isDisposed()) {
                timeObserver.dispose();
            }
            // Any running repeat stops on release or cancel.
            if (countObserver != null && !countObserver.isDisposed()) {
                countObserver.dispose();
            }
        }

        return false;
    }
}
