/*
 * Hosts the main screen: a bottom NavigationBar whose items switch the displayed fragment, with a
 * badge on the cart item. onCreate builds the fixed fragments, wires the bar's click listener,
 * builds the bar items, checks for a required password change and loads the cart count. RxBus
 * events 1005, 1001 and 1004 keep the badge current. The static helpers start this activity from
 * elsewhere: actionCart and action(String, Context) pass a tab name under "value" that onNewIntent
 * turns into a click on that item. showNewUserPreSend shows a dialog listing pre-sent items on the
 * current activity.
 */
package com.oblania.ordergoods.szx.module.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.UpdateHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.launch.InputNewPswAct;
import com.oblania.ordergoods.szx.module.launch.LoginAct;
import com.oblania.ordergoods.szx.module.main.view.NavigationBar;
import com.oblania.ordergoods.szx.module.main.vo.Class5Fra;
import com.oblania.ordergoods.szx.module.main.vo.MainNavVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.NewUserPreSendListVo;
import com.szx.common.manager.ActivityManager;
import com.szx.common.utils.DrawableUtils;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.BadgeView;
import com.szx.ui.manager.ToastManager;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class MainAct extends BaseAct {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    /**
     * homeFra, findFra, cartFra and meFra are created in onCreate; the Class* fragments are
     * created on first use in showContent and then kept in these fields for reuse.
     */
    private HomeFra homeFra;
    private FindFra findFra;
    private Class1Fra class1Fra;
    private Class2Fra class2Fra;
    private Class3Fra class3Fra;
    private Class4Fra class4Fra;
    private Class5Fra class5Fra;
    private Class1_1Fra class6Fra;
    private CartFra cartFra;
    private MeFra meFra;

    /**
     * Stays null when the cart item is missing or not a ViewGroup, so every badge update checks
     * for null.
     */
    private BadgeView cartBadgeView;

    @Override
    protected int getContentView() {
        return R.layout.act_main;
    }


    /**
     * Sends users who must log in to LoginAct; otherwise it waits for
     * GoodsAdapter.waitCompleteCount to call back, then posts event 1006 and starts MainAct with
     * "value" set to "购物车".
     */
    public static void actionCart(Context mContext) {
        if (UserModel.isToLogin()) {
            LoginAct.action(false, mContext);
        } else {
            GoodsAdapter.waitCompleteCount(new Action() {
                @Override
                public void run() throws Exception {
                    RxBus.getInstance().post(new MsgEvent(0, 0, 1006));
                    Intent intent = new Intent(mContext, MainAct.class);
                    // The extra is read only in onNewIntent; onCreate does not look at it.
                    intent.putExtra("value", "购物车");
                    mContext.startActivity(intent);
                }
            }, mContext);
        }
    }

    public static void action(String type, Context context) {
        Intent intent = new Intent(context, MainAct.class);
        intent.putExtra("value", type);
        context.startActivity(intent);
    }

    /**
     * Removes MainAct from ActivityManager first, then starts a new MainAct and finishes the
     * calling activity.
     */
    public static void action(Activity mContext) {
        ActivityManager.remove(MainAct.class);
        Intent intent = new Intent(mContext, MainAct.class);
        mContext.startActivity(intent);
        mContext.finish();
    }

    private void getCartAmount() {
        handleNet(Api.getApiService().getCartAmount(), new NetCallBack<Integer>() {
            @Override
            public void doSuccess(Integer vo) {
                if (cartBadgeView != null) {
                    cartBadgeView.setBadgeCount(vo);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.removeAll(this);
        homeFra = HomeFra.newInstance(-1);
        findFra = FindFra.newInstance(-2);
        cartFra = new CartFra();
        meFra = new MeFra();
        // The listener returns false only for the "购物车" item when login is required, after opening
        // LoginAct in place of switching content; every other click shows that item's fragment and
        // returns true.
        navigationBar.setClickListener(new NavigationBar.ClickListener() {
            @Override
            public boolean onClick(View view) {
                boolean res = true;
                MainNavVo mainNavVo = (MainNavVo) view.getTag();
                if ("购物车".equals(mainNavVo.getType()) && UserModel.isToLogin()) {
                    LoginAct.action(false, mActivity);
                    res = false;
                } else {
                    showContent(mainNavVo);
                }
                return res;
            }
        });
        // The bar must be initialised before getCartAmount so that cartBadgeView exists when the
        // count arrives.
        initNavBarData();
        UpdateHelper.update(mActivity, false);
        //判断是否为初始密码
        if (UserModel.getUser().getFMustModifyPwd() == 1) {
            toastFail("请设置密码");
            InputNewPswAct.action(UserModel.getUser().getId(), mActivity);
        }
        getCartAmount();

        // Event 1005 carries the new count as an Integer object, which is set on the badge
        // directly.
        handle(RxBus.getInstance().register(1005), new NetCallBack<MsgEvent>() {
            @Override
            public void doSuccess(MsgEvent vo) {
                if (cartBadgeView != null) {
                    cartBadgeView.setBadgeCount((Integer) vo.getObject());
                }
            }
        });
        // Events 1001 and 1004 carry nothing that is used here; each triggers a fresh
        // getCartAmount request.
        handle(RxBus.getInstance().register(1001), new NetCallBack<MsgEvent>() {
            @Override
            public void doSuccess(MsgEvent vo) {
                getCartAmount();
            }
        });
        handle(RxBus.getInstance().register(1004), new NetCallBack<MsgEvent>() {
            @Override
            public void doSuccess(MsgEvent vo) {
                getCartAmount();
            }
        });

    }


    /**
     * Static so it can be called without this activity; the dialog attaches to whatever
     * ActivityManager reports as current, and an empty list shows nothing.
     */
    public static void showNewUserPreSend() {
        Helper.handleNet(Api.getApiService().NewUserPreSendList(), new NetCallBack<List<NewUserPreSendListVo>>() {
            @Override
            public void doSuccess(List<NewUserPreSendListVo> vo) {
                if (vo.size() > 0) {
                    showAd(vo, ActivityManager.getCurrentAct());
                }
            }
        });
    }

    /**
     * Inflates dia_home_ad_2, fills its list with one row per item and shows it as a dialog that
     * only the tv_iknow button closes, because touches outside are ignored.
     */
    private static void showAd(List<NewUserPreSendListVo> newUserPreSendListVoList, Context context) {
        View inflate = View.inflate(context, R.layout.dia_home_ad_2, null);
        TextView tv_iknow = inflate.findViewById(R.id.tv_iknow);
        RecyclerView rv_list = inflate.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        BaseAdapter<NewUserPreSendListVo> baseAdapter = new BaseAdapter<NewUserPreSendListVo>(R.layout.item_dia_ad_2) {
            @Override
            protected void convert(BaseViewHolder helper, NewUserPreSendListVo item) {

                String qty = item.getFQty();
                String name = item.getFName() + "价值";
                String amount = item.getFAmount();
                // Builds qty + name + "价值" + amount and colours the quantity and amount red; e.g.
                // qty "3", name "Tea" and amount "20" give "3Tea价值20", with spans 0 to 1 and 6 to
                // 8.
                SpannableString spanString = new SpannableString(qty + name + amount);
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF3D3D")), 0, qty.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF3D3D")), qty.length() + name.length(), qty.length() + name.length() + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_content, spanString);
            }
        };
        baseAdapter.bindToRecyclerView(rv_list);
        baseAdapter.setNewData(newUserPreSendListVoList);
        final Dialog dialog = new AlertDialog.Builder(context).setView(inflate).create();
        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window is centred and given a transparent background after show(), so only the
        // inflated layout's own background is visible.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);

    }


    /**
     * Builds four items; only the category item takes the user's FGroupType, which later chooses
     * its fragment, while the others pass 10.
     */
    private void initNavBarData() {
        List<MainNavVo> mainNavVoList = new ArrayList<>();
        mainNavVoList.add(new MainNavVo("首页", "首页", 10, DrawableUtils.getStateListDrawable(getResources().getDrawable(R.mipmap.ic_main_home_1),
                getResources().getDrawable(R.mipmap.ic_main_home_2)), "#999999", "#3296F0"));
        mainNavVoList.add(new MainNavVo("分类", "分类", UserModel.getUser().getFGroupType(), DrawableUtils.getStateListDrawable(getResources().getDrawable(R.mipmap.ic_main_class_1),
                getResources().getDrawable(R.mipmap.ic_main_class_2)), "#999999", "#3296F0"));
        mainNavVoList.add(new MainNavVo("购物车", "购物车", 10, DrawableUtils.getStateListDrawable(getResources().getDrawable(R.mipmap.ic_main_cart_1),
                getResources().getDrawable(R.mipmap.ic_main_cart_2)), "#999999", "#3296F0"));
        mainNavVoList.add(new MainNavVo("我", "我", 10, DrawableUtils.getStateListDrawable(getResources().getDrawable(R.mipmap.ic_main_me_1),
                getResources().getDrawable(R.mipmap.ic_main_me_2)), "#999999", "#3296F0"));
        navigationBar.init(mainNavVoList);
        // The badge targets the first child of the cart item's view, so that view needs to be a
        // ViewGroup.
        View item = navigationBar.getItem("购物车");
        if (item != null && item instanceof ViewGroup) {
            cartBadgeView = new BadgeView(mActivity);
            cartBadgeView.setTargetView(((ViewGroup) item).getChildAt(0));
            cartBadgeView.setBadgeMargin(0, 1, 15, 0);
            cartBadgeView.setTextSize(8);
        }
    }

    /**
     * Chooses the fragment by the item's type string; for the category item the group type maps 1
     * to Class1Fra, 2 to Class3Fra, 3 to Class4Fra, 5 to Class5Fra and 6 to Class1_1Fra.
     */
    private void showContent(MainNavVo mainNavVo) {
        if ("首页".equals(mainNavVo.getType())) {
            displayFra(homeFra);
        } else if ("分类".equals(mainNavVo.getType())) {
            if (mainNavVo.getGroupType() == 1) {
                if (class1Fra == null) {
                    class1Fra = new Class1Fra();
                }
                displayFra(class1Fra);
            } else if (mainNavVo.getGroupType() == 2) {
                if (class3Fra == null) {
                    class3Fra = new Class3Fra();
                }
                displayFra(class3Fra);
            } else if (mainNavVo.getGroupType() == 3) {
                if (class4Fra == null) {
                    class4Fra = new Class4Fra();
                }
                displayFra(class4Fra);
            } else if (mainNavVo.getGroupType() == 5) {
                if (class5Fra == null) {
                    class5Fra = new Class5Fra();
                }
                displayFra(class5Fra);
            } else if (mainNavVo.getGroupType() == 6) {
                if (class6Fra == null) {
                    class6Fra = new Class1_1Fra();
                }
                displayFra(class6Fra);
            } else {
                if (class1Fra == null) {
                    class1Fra = new Class1Fra();
                }
                displayFra(class1Fra);
            }
        } else if ("发现".equals(mainNavVo.getType())) {
            displayFra(findFra);
        } else if ("购物车".equals(mainNavVo.getType())) {
            displayFra(cartFra);
        } else if ("我".equals(mainNavVo.getType())) {
            displayFra(meFra);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finds the nav item named by the "value" extra and clicks it, which runs the same
        // listener as a user tap, login check included.
        if (intent != null) {
            String type = intent.getStringExtra("value");
            if (navigationBar.getItem(type) != null) {
                navigationBar.getItem(type).performClick();
            }
        }
    }

    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press only show
     * the toast.
     */
    private long lastHomeTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart exit the app; e.g. presses at 10000 and 11500 exit,
        // while a press at 13000 after one at 10000 only shows the toast again, because the time
        // is updated on every press.
        if (System.currentTimeMillis() - lastHomeTime < 2000) {
            ActivityManager.exit();
        } else {
            ToastManager.show("再次点击返回退出");
        }
        lastHomeTime = System.currentTimeMillis();
    }
}
