/*
 * Class browsing page built on the load-more list base. After the views are created it fetches the
 * top classes into the expandable list. Picking a class or one of its subclasses sets itemId and
 * fetches that class's attribute bar. When the bar calls back load, the sort, attribute JSON and
 * price range are stored and the goods reload from page 0. Later pages reuse the same filters
 * until a new load or keyword resets paging. The click handler drives the search box, both masks
 * and the subclass strip's one-row and grid modes.
 */
package com.oblania.ordergoods.szx.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreFra;
import com.oblania.ordergoods.szx.module.goods.GoodsScanAct;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.view.GoodsSearchBar;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.main.adapter.ClassTopAdapter;
import com.oblania.ordergoods.szx.module.main.adapter.ClassTreeAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.manager.StatusBarManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Default class page: the classes on the left, the subclasses of the chosen one in a strip above
 * its goods, the attribute bar, and a keyword search in this class (iv_action) or in all goods
 * (iv_search_all).
 */
public class Class1Fra extends ListLoadMoreFra<GoodsAdapter> {
    @BindView(R.id.elv_class)
    ExpandableListView elvClass;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.v_mask_all)
    View vMaskAll;
    @BindView(R.id.gsb_header)
    GoodsSearchBar gsbHeader;
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.iv_action)
    AppCompatImageView ivAction;
    @BindView(R.id.tv_hint)
    AppCompatTextView tvHint;
    @BindView(R.id.et_hint)
    AppCompatEditText etHint;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.iv_del)
    AppCompatImageView ivDel;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.iv_scan)
    AppCompatImageView ivScan;
    @BindView(R.id.iv_ic_search)
    AppCompatImageView ivIcSearch;
    @BindView(R.id.iv_search_all)
    AppCompatImageView ivSearchAll;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.iv_gradient_divider)
    AppCompatImageView ivGradientDivider;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    /**
     * Replaced wholesale by the server list in initTree; it starts empty so it is not null before
     * the reply.
     */
    List<ClassLevelVo> classTreeVoList = new ArrayList<>();
    ClassTreeAdapter classTreeAdapter;
    private ClassTopAdapter classTopAdapter;

    /**
     * Filter state shared by initPage and loadMorePage: itemId comes from the chosen class,
     * keyWords from the search box, and the rest from the attribute bar's load callback. Until
     * that callback runs, sort and both prices are 0 and attrJson is an empty JSON array.
     */
    private int itemId;
    private String keyWords = "";
    private int sort;
    private String attrJson = "[]";
    private int minPrice;
    private int maxPrice;

    @Override
    protected int getContentView() {
        return R.layout.fra_main_class_tree;
    }

    @Override
    protected GoodsAdapter initAdapter() {
        return new GoodsAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarManager.setImmersiveStatusBarToolbar(toolbar);
        // Of the adapter callbacks only amountChange acts, posting event 1004 on the RxBus for
        // other subscribers; del and hasFocusView do nothing on this page.
        listAdapter.setCallBack(new GoodsAdapter.CallBack() {
            @Override
            public void del(GoodsVo goodsVo, int position) {
            }

            @Override
            public void amountChange(GoodsVo goodsVo, int position) {
                RxBus.getInstance().post(new MsgEvent(1004));
            }

            @Override
            public void hasFocusView(View view) {
            }
        });
        classTreeAdapter = new ClassTreeAdapter(getContext(), false);
        elvClass.setAdapter(classTreeAdapter);
        elvClass.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ClassLevelVo group = classTreeAdapter.getGroup(groupPosition);
                // A group with no children yields an empty list, which hides the strip instead of
                // leaving the previous class's subclasses in it.
                List<ClassTreeVo> children = group.getFChild() == null ? new ArrayList<ClassTreeVo>() : group.getFChild();
                // Subclasses are unselected each time their group is clicked, so the strip starts
                // with none highlighted and the goods loaded are those of the group itself.
                for (ClassTreeVo child : children) {
                    child.setSelect(false);
                }
                classTopAdapter.setNewData(children);
                rvHead.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
                // A group click always returns the strip to one row and hides its mask.
                showMore(false);
                initAttr(group.getTreeId());
                // false lets the list expand the group, which marks it selected
                return false;
            }
        });
        rvHead.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        classTopAdapter = new ClassTopAdapter(R.layout.item_view_text_class_top, 5555);
        classTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every subclass is cleared before the tapped one is marked, and
                // the whole list is redrawn to show both changes.
                for (ClassTreeVo vo : classTopAdapter.getData()) {
                    vo.setSelect(false);
                }
                classTopAdapter.getData().get(position).setSelect(true);
                classTopAdapter.notifyDataSetChanged();
                showMore(false);
                // The goods then follow the subclass's tree id, not its group's.
                initAttr(classTopAdapter.getData().get(position).getTreeId());
            }
        });
        classTopAdapter.bindToRecyclerView(rvHead);
        // Called only after both adapters are set up, since the reply is handed to
        // classTreeAdapter.
        initTree();
    }

    /**
     * Loads the top classes into the left list and selects the one at getPosition().
     */
    protected void initTree() {
        handleNet(Api.getApiService().listClass(0), new NetCallBack<List<ClassLevelVo>>() {
            @Override
            public void doSuccess(List<ClassLevelVo> vo) {
                classTreeVoList = vo;
                classTreeAdapter.init(classTreeVoList, elvClass, getPosition());
            }
        });
    }

    /**
     * Non-private and not final, so a subclass in this package can start on another group; this
     * page starts on the first.
     */
    int getPosition() {
        return 0;
    }

    /**
     * Loads the attribute bar of treeId; the bar's load callback then loads its goods.
     */
    void initAttr(int treeId) {
        // itemId is set before the request, so a page load that happens before the reply already
        // uses the new class.
        itemId = treeId;
        handleNet(Api.getApiService().listGoodsAttr(treeId, keyWords), new NetCallBack<List<GoodsSearchBar.ValueVo1>>() {
            @Override
            public void doSuccess(List<GoodsSearchBar.ValueVo1> vo) {
                // The second argument is true only when more than one attribute group comes back.
                gsbHeader.init(vo, vo.size() > 1, new GoodsSearchBar.Callback() {
                    @Override
                    public void load(int sort, String attrJson, String minPrice, String maxPrice) {
                        Class1Fra.this.sort = sort;
                        Class1Fra.this.attrJson = attrJson;
                        // The bar passes prices as text. Both must be whole numbers, since
                        // Integer.parseInt throws on anything else, including an empty string.
                        Class1Fra.this.minPrice = Integer.parseInt(minPrice);
                        Class1Fra.this.maxPrice = Integer.parseInt(maxPrice);
                        initPage();
                    }

                    @Override
                    public void showPop(PopupWindow popupWindow) {
                        // The same vMask serves both the bar's popup and the expanded strip, which
                        // is why tapping it dismisses the bar and collapses the strip.
                        vMask.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void dismissPop() {
                        vMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void clickShowType(int type) {
                    }

                    @Override
                    public void clickFilter() {
                    }
                });
            }
        });
    }

    @Override
    protected void initPage() {
        // Example: pageNo becomes 0 and the request asks for page 0; on success it becomes 1, so
        // the first loadMorePage asks for page 1 and leaves pageNo at 2.
        pageNo = 0;
        // Only this first-page request passes loadLayout to its callback; loadMorePage's callback
        // gets none.
        handleNet(Api.getApiService().listGoods(itemId, keyWords, 1, sort, pageNo, 0, minPrice, maxPrice, attrJson), new NetCallBack<List<GoodsVo>>(loadLayout) {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                // pageNo moves only on success, so after a failed request the next load asks for
                // the same page.
                pageNo++;
                initData(vo);
            }
        });
    }

    @Override
    protected void loadMorePage() {
        handleNet(Api.getApiService().listGoods(itemId, keyWords, 1, sort, pageNo, 0, minPrice, maxPrice, attrJson), new NetCallBack<List<GoodsVo>>() {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                pageNo++;
                addData(vo);
            }
        });
    }

    /**
     * Opens the subclass strip as a grid over the list (the mask closes it) or back to one row.
     */
    private void showMore(boolean show) {
        ivMore.setSelected(show);
        vMask.setVisibility(show ? View.VISIBLE : View.GONE);
        tvHeadTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        rvHead.setLayoutManager(show ? new GridLayoutManager(getContext(), 4)
                : new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The search box: the hint until tapped, then the input with its clear button over a mask.
     */
    private void showSearch(boolean show) {
        vMaskAll.setVisibility(show ? View.VISIBLE : View.GONE);
        etHint.setVisibility(show ? View.VISIBLE : View.GONE);
        ivDel.setVisibility(show ? View.VISIBLE : View.GONE);
        tvHint.setVisibility(show ? View.GONE : View.VISIBLE);
        // The hint shows the committed keyWords, not the unsent text in etHint, so closing the box
        // without iv_action keeps the old search visible.
        tvHint.setText(TextUtils.isEmpty(keyWords) ? "搜索商品" : keyWords);
        if (show) {
            etHint.requestFocus();
        }
    }

    @OnClick({R.id.v_mask, R.id.v_mask_all, R.id.iv_action, R.id.iv_del, R.id.fl_search, R.id.iv_scan,
            R.id.iv_ic_search, R.id.iv_search_all, R.id.iv_more})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_mask:
                gsbHeader.dismiss();
                showMore(false);
                break;
            case R.id.iv_more:
                // ivMore's selected state is the strip's open flag, so each tap flips it.
                showMore(!ivMore.isSelected());
                break;
            case R.id.fl_search:
            case R.id.iv_ic_search:
                showSearch(true);
                break;
            case R.id.v_mask_all:
                showSearch(false);
                break;
            case R.id.iv_del:
                // Clears only the typed text; keyWords and the loaded goods stay until iv_action
                // commits.
                etHint.setText(null);
                break;
            case R.id.iv_action:
                // Committing the keyword resets paging through initPage; the class, sort,
                // attributes and prices stay as they were.
                keyWords = etHint.getText().toString().trim();
                showSearch(false);
                initPage();
                break;
            case R.id.iv_search_all:
                // Uses the typed text directly without storing it in keyWords, so this page's own
                // search is unchanged.
                GoodsSearchListAct.action(0, etHint.getText().toString().trim(), "", getContext());
                break;
            case R.id.iv_scan:
                startActivity(new Intent(getContext(), GoodsScanAct.class));
                break;
        }
    }
}
