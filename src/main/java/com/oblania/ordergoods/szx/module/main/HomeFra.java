/*
 * Shows the store's home feed as a paged list and, when opened as the main home tab, a toolbar
 * with logo, scan, search and message buttons. onViewCreated reads the page type, sets up the
 * toolbar and calls initPage, which resets the paging cursor and loads the first page;
 * loadMorePage keeps requesting with the cursor that each response updates. Every time the
 * fragment is shown, onShow runs showAd, which consumes any pending push message held in UserModel
 * and then refreshes the message icon and ad from the server.
 */
package com.oblania.ordergoods.szx.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreFra;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.GoodsScanAct;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchAct;
import com.oblania.ordergoods.szx.module.main.adapter.HomeAdapter;
import com.oblania.ordergoods.szx.module.main.vo.HomeItemVo;
import com.oblania.ordergoods.szx.module.main.vo.PushMsgPageVo;
import com.oblania.ordergoods.szx.module.main.vo.PushVo;
import com.oblania.ordergoods.szx.module.me.MsgAct;
import com.oblania.ordergoods.szx.module.supplier.SupplierInfoAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.gson.GsonUtils;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.DimenUtils;
import com.szx.ui.manager.StatusBarManager;

import java.util.List;

public class HomeFra extends ListLoadMoreFra<HomeAdapter> {
    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.iv_scan)
    AppCompatImageView ivScan;
    @BindView(R.id.iv_bar_msg)
    AppCompatImageView ivBarMsg;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.v_temp)
    View vTemp;
    /**
     * Copied from the "value" argument and sent with every listMain request; -1 also turns on the
     * toolbar in initToolBar.
     */
    private int pageType;
    /**
     * pageNo and rowId form the paging cursor that both callbacks take from the last item of each
     * response and the next listMain call sends back.
     */
    private int pageNo;
    private int rowId;
    private int maxDistanceY;
    private int currentDistanceY;

    /**
     * The int is stored under "value" and read back in onViewCreated, so instances must be built
     * here; MainAct passes -1 for its home tab and -2 for its find tab.
     */
    public static HomeFra newInstance(int value) {
        HomeFra homeFra = new HomeFra();
        Bundle bundle = new Bundle();
        bundle.putInt("value", value);
        homeFra.setArguments(bundle);
        return homeFra;
    }


    @Override
    protected HomeAdapter initAdapter() {
        return new HomeAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_main_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance.
        pageType = getArguments().getInt("value");
        listView.setBackgroundColor(Color.parseColor("#E7E7E7"));
        initToolBar();
        initPage();
    }

    /**
     * Height of the toolbar content in pixels, added to the status bar height to size the spacer
     * view.
     */
    protected int getBarHeight() {
        return DimenUtils.dp2px(44);
    }

    private void initToolBar() {
        // Only the -1 page type gets the immersive toolbar and supplier logo; other types hide
        // both the toolbar and the spacer.
        if (pageType == -1) {
            // Run after vTemp is laid out so its LinearLayout params exist; for example a 72px
            // status bar plus 44dp at density 3 (132px) gives a 204px spacer.
            vTemp.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTemp.getLayoutParams();
                    layoutParams.height = StatusBarManager.getStatusBarHeight() + getBarHeight();
                    vTemp.setLayoutParams(layoutParams);
                }
            });
            StatusBarManager.setImmersiveStatusBarToolbar(toolbar);
            ImgLoad.loadImg(UserModel.getUser().getFLogoImageUrl(), ivLogo);
        } else {
            toolbar.setVisibility(View.GONE);
            vTemp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPage() {
        // A refresh starts the cursor again at page 0, row 0 and clears the scroll distance.
        pageNo = 0;
        rowId = 0;
        currentDistanceY = 0;
        handleNet(Api.getApiService().listMain(pageType, pageNo, rowId), new NetCallBack<List<HomeItemVo>>(loadLayout) {
            @Override
            public void doSuccess(List<HomeItemVo> vo) {
                if (vo != null && vo.size() > 0) {
                    // If the last item has FGetNextPage 1 the page number advances, otherwise it
                    // drops back to 0; e.g. a last item with FGetNextPage 1 and FRowID 57 makes
                    // the next request (pageType, 1, 57).
                    if (1 == vo.get(vo.size() - 1).getFGetNextPage()) {
                        pageNo++;
                    } else {
                        pageNo = 0;
                    }
                    rowId = vo.get(vo.size() - 1).getFRowID();
                }
                // Called even for a null or empty list, in which case the cursor stays as it was.
                initData(vo, false);
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // Same cursor update as initPage, but this callback is built without loadLayout and the
        // result is appended with addData.
        handleNet(Api.getApiService().listMain(pageType, pageNo, rowId), new NetCallBack<List<HomeItemVo>>() {
            @Override
            public void doSuccess(List<HomeItemVo> vo) {
                if (vo != null && vo.size() > 0) {
                    if (1 == vo.get(vo.size() - 1).getFGetNextPage()) {
                        pageNo++;
                    } else {
                        pageNo = 0;
                    }
                    rowId = vo.get(vo.size() - 1).getFRowID();
                }
                addData(vo);
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_scan, R.id.iv_bar_msg, R.id.iv_logo})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bar_msg:
                startActivity(new Intent(getContext(), MsgAct.class));
                break;
            case R.id.iv_scan:
                //扫一扫
                startActivity(new Intent(getContext(), GoodsScanAct.class));
                break;
            case R.id.iv_search:
                //搜索
                startActivity(new Intent(getContext(), GoodsSearchAct.class));
                break;
            case R.id.iv_logo:
                startActivity(new Intent(getContext(), SupplierInfoAct.class));
                break;
        }
    }


    /**
     * The push message in UserModel.pushMsg is parsed at most once, because it is emptied right
     * after parsing; with no pending message an empty PushVo is used for the request.
     */
    private void showAd() {
        PushVo data = new PushVo();
        if (!TextUtils.isEmpty(UserModel.pushMsg)) {
            data = GsonUtils.getInstance().fromJson(UserModel.pushMsg, PushVo.class);
            UserModel.pushMsg = "";
            // isPushShow lets the push be acted on and shown a single time, and is cleared
            // afterwards.
            if (UserModel.isPushShow) {
                Helper.action(getContext(), data);
                ViewHelper.showAd(data, getContext());
                UserModel.isPushShow = false;
            }
        }
        // Runs whether or not a push was pending; the server reply decides the message icon and
        // the ad to show.
        handleNet(Api.getApiService().getPushMsg(data.getGuid(), "A"), new NetCallBack<PushMsgPageVo>() {
            @Override
            public void doSuccess(PushMsgPageVo vo) {
                // A positive FValue1 selects the ic_remind icon, zero or less selects ic_remind_1.
                if (vo.getFValue1() > 0) {
                    ivBarMsg.setImageResource(R.mipmap.ic_remind);
                } else {
                    ivBarMsg.setImageResource(R.mipmap.ic_remind_1);
                }
                ViewHelper.showAd(vo, getContext());
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        showAd();
    }
}
