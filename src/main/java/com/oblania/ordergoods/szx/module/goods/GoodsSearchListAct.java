/*
 * Shows a paged goods list filtered by category id, keyword, search type, sort, price range and an
 * attribute JSON, with a category strip, category popups and a filter bar above it. onCreate reads
 * the launch extras, seeds the brand filter, then starts two async loads: initTopClass fills the
 * category strip and initAttr fills GoodsSearchBar. When the bar reports values through load,
 * those fields are stored and initPage fetches page 0, and loadMorePage continues with the same
 * fields. Choosing a category anywhere calls initAttr with its id, which replaces itemId and
 * rebuilds the bar. The select flags on the shared ClassTreeVo objects drive the highlighting in
 * both the strip and the popups.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.model.ConfigModel;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.view.GoodsSearchBar;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.main.adapter.ClassTopAdapter;
import com.oblania.ordergoods.szx.module.main.view.HideViewHolder;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.component.gson.GsonUtils;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.DragFloatActionButton;
import com.szx.ui.XEditText;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchListAct extends ListLoadMoreAct<GoodsAdapter> {

    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.gsb_header)
    GoodsSearchBar gsbHeader;
    @BindView(R.id.ib_scan)
    AppCompatImageButton ibScan;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.fb)
    DragFloatActionButton fb;
    @BindView(R.id.iv_gradient_divider)
    AppCompatImageView ivGradientDivider;

    /**
     * Starts as the "flag" extra and is replaced by every initAttr call, so goods requests always
     * use the most recently chosen category.
     */
    private int itemId;//分类id
    private String brand;
    /**
     * List display style from ConfigModel; it picks both the column count and the item layout, and
     * clickShowType changes it.
     */
    protected int type;
    private int sort;
    /**
     * Serialized attribute filter sent with every goods request; "[]" means no attribute filter
     * until the bar or a brand extra sets one.
     */
    private String attrJson = "[]";
    private boolean userTransmitAtrJson = false;//是否使用传入的品牌筛选条件（为true时忽略首次回调中的attrJson）
    /**
     * Price bounds parsed from the bar's strings in load; both stay 0 until the first load
     * callback.
     */
    private int minPrice;
    private int maxPrice;
    /**
     * 1 for the bar_search menu item, 2 for bar_search_all; starts at 2.
     */
    private int searchType = 2;

    /**
     * Created lazily by dismissDia(2) and dismissDia(3), then reused for the life of the activity.
     */
    private MorePop level2Pop;
    private MorePop level3Pop;
    /**
     * Kept so the same callback can be set again on the new adapter after clickShowType rebuilds
     * the list.
     */
    private GoodsAdapter.CallBack goodsCallBack;

    //跳转到商品搜索
    public static void action(int itemId, String keyWords, String brand, Context context) {
        Intent i = new Intent(context, GoodsSearchListAct.class);
        i.putExtra("flag", itemId);
        i.putExtra("value", keyWords);
        i.putExtra("object", brand);
        context.startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Either search item switches the search mode and reloads from page 0; the method returns
        // true for every item, including ones it does not handle.
        switch (item.getItemId()) {
            case R.id.bar_search:
                searchType = 1;
                initPage();
                break;
            case R.id.bar_search_all:
                searchType = 2;
                initPage();
                break;
        }

        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_goods_search_list;
    }

    @Override
    protected void loadMorePage() {
        // Requests the page in pageNo; pageNo only advances on success, so a failed request leaves
        // the same page to be asked for next time.
        handleNet(Api.getApiService().listGoods(itemId, etSearch.getTrimmedString(), searchType, sort, pageNo, type, minPrice, maxPrice, attrJson), new NetCallBack<List<GoodsVo>>() {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                pageNo++;
                addData(vo);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Styles 1 to 4 use that many columns, e.g. type 3 gives a 3-column grid; style 0 and any
        // style above 4 use a single column.
        return new GridLayoutManager(this, type == 0 || type > 4 ? 1 : type);
    }

    @Override
    protected GoodsAdapter initAdapter() {
        // Style 0 uses the default adapter, 1 to 4 use item_goods_1 to item_goods_4, 5 uses the
        // input layout, and any other value falls through to the table layout.
        return type == 0 ? new GoodsAdapter() :
                type == 1 ? new GoodsAdapter(R.layout.item_goods_1, 2) :
                        type == 2 ? new GoodsAdapter(R.layout.item_goods_2, 2) :
                                type == 3 ? new GoodsAdapter(R.layout.item_goods_3, 2) :
                                        type == 4 ? new GoodsAdapter(R.layout.item_goods_4, 2) :
                                                type == 5 ? new GoodsAdapter(R.layout.item_goods_input, 5) : new GoodsAdapter(R.layout.item_goods_table, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, ahead of anything that builds the list, because listView and
        // listAdapter are already used right after super returns.
        type = ConfigModel.getGoodsArrayType();
        super.onCreate(savedInstanceState);

        itemId = getIntent().getIntExtra("flag", 0);
        brand = getIntent().getStringExtra("object");
        // A brand extra becomes a one-group filter under the key "FPp" holding that brand as a
        // selected value. For brand "B" the JSON is a list with one ValueVo3 keyed "FPp"
        // containing one selected ValueVo2 "B". The flag makes the first load callback keep this
        // JSON.
        if (!TextUtils.isEmpty(brand)) {
            List<GoodsSearchBar.ValueVo3> attrList = new ArrayList<>();
            List<GoodsSearchBar.ValueVo2> valueVo2s = new ArrayList<>();
            valueVo2s.add(new GoodsSearchBar.ValueVo2(brand, true));
            attrList.add(new GoodsSearchBar.ValueVo3("FPp", valueVo2s));
            attrJson = GsonUtils.getInstance().toJson(attrList);
            userTransmitAtrJson = true;
        }
        listView.addItemDecoration(new SpacingItemDecoration(1f, 1f));

        // Only amountChange acts, posting MsgEvent 1004 on RxBus; del and hasFocusView are empty.
        listAdapter.setCallBack(goodsCallBack = new GoodsAdapter.CallBack() {
            @Override
            public void del(GoodsVo goodsVo, int position) {

            }

            @Override
            public void hasFocusView(View view) {

            }

            @Override
            public void amountChange(GoodsVo goodsVo, int position) {
                RxBus.getInstance().post(new MsgEvent(1004));
            }
        });

        // The keyword is set before the loads start because initAttr and every goods request read
        // the trimmed text of this field.
        etSearch.setText(getIntent().getStringExtra("value"));

        // Both calls return at once; the strip and the filter bar fill in when their network
        // replies arrive, in whichever order those come.
        initTopClass();
        initAttr(itemId);
    }

    private ChipsLayoutManager topClassLayoutManager;

    private ClassTopAdapter currentTopClassAdapter;

    /**
     * Clears only top-level flags, unlike clearSelectStatus. A position of -1 or below leaves
     * nothing selected and does not scroll.
     */
    private void resetTopHead(List<ClassTreeVo> data, int position) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        if (position >= 0) {
            data.get(position).setSelect(true);
            rvHead.smoothScrollToPosition(position);
        }

        currentTopClassAdapter.notifyDataSetChanged();
    }

    /**
     * Mode 0 closes every popup and the bar's dropdown. Modes 2 and 3 make sure that level's popup
     * exists and close only the bar's dropdown, leaving the other popup as it is. Any other value
     * does nothing.
     */
    private void dismissDia(int type) {
        switch (type) {
            case 0:
                if (level2Pop != null) {
                    level2Pop.dismiss();
                }
                if (level3Pop != null) {
                    level3Pop.dismiss();
                }
                gsbHeader.dismiss();
                break;
            case 2:
                if (level2Pop == null)
                    level2Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
                gsbHeader.dismiss();
                break;
            case 3:
                if (level3Pop == null)
                    level3Pop = new MorePop(View.inflate(mActivity, R.layout.dia_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                gsbHeader.dismiss();
                break;
        }
    }

    /**
     * 清除所有select状态
     */
    private void clearSelectStatus(List<ClassTreeVo> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
            ClassTreeVo classTreeVo = data.get(i);
            if (classTreeVo.getFChild() == null) continue;
            for (int j = 0; j < classTreeVo.getFChild().size(); j++) {
                classTreeVo.getFChild().get(j).setSelect(false);
            }
        }
    }

    private void initTopClass() {
        rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The second constructor argument is passed through as given.
        currentTopClassAdapter = new ClassTopAdapter(R.layout.item_view_text_class_top, 5555);

        currentTopClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_key:

                        ClassTreeVo classTreeVo = currentTopClassAdapter.getData().get(position);

                        // A category without children is chosen directly: popups close, all flags
                        // clear, it becomes the selected strip position and the filters reload for
                        // its id. A category with children instead opens the level-3 popup showing
                        // only that category.
                        if (classTreeVo.getFChild() == null || classTreeVo.getFChild().size() <= 0) {
                            dismissDia(0);
                            clearSelectStatus(currentTopClassAdapter.getData());
                            currentTopClassAdapter.setCurrentSelectPosition(position);
                            classTreeVo.setSelect(true);
                            currentTopClassAdapter.notifyDataSetChanged();
                            rvHead.smoothScrollToPosition(position);
                            initAttr(classTreeVo.getTreeId());
                            return;
                        }
                        // Called first so level3Pop is created before show uses it.
                        dismissDia(3);
                        resetTopHead(currentTopClassAdapter.getData(), position);
                        level3Pop.show(ivMore, position);

                        break;
                }
            }
        });
        currentTopClassAdapter.bindToRecyclerView(rvHead);
        // Loads the categories under the initial itemId once; later category changes reuse this
        // list and do not call listClass again.
        handleNet(Api.getApiService().listClass(itemId), new NetCallBack<List<ClassLevelVo>>() {
            @Override
            public void doSuccess(List<ClassLevelVo> vo) {
                fb.init();

                List<ClassTreeVo> data = new ArrayList<>();
                ClassLevelVo classLevelVo;
                ClassTreeVo classTreeVo;
                // Copies id, name, image and child list into ClassTreeVo objects; the child lists
                // are the ones from the reply.
                for (int i = 0; i < vo.size(); i++) {
                    classLevelVo = vo.get(i);
                    classTreeVo = new ClassTreeVo();
                    classTreeVo.setTreeId(classLevelVo.getTreeId());
                    classTreeVo.setTreeName(classLevelVo.getTreeName());
                    classTreeVo.setFImageUrl(classLevelVo.getFImageUrl());
                    classTreeVo.setFChild(classLevelVo.getFChild());
                    data.add(classTreeVo);
                }
                // classLevel becomes 2 if any top category has children, otherwise 1. With an
                // empty reply it keeps its current value, which is 0 before any load, and iv_more
                // then takes the level-3 branch.
                if (data.size() > 0) {
                    classLevel = 1;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getFChild() != null && data.get(i).getFChild().size() > 0) {
                            classLevel = 2;
                            break;
                        }
                    }
                    // A single category is not worth a strip, so it is shown only for two or more.
                    rvHead.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
                    currentTopClassAdapter.setNewData(data);
                    // -1 marks no selection; resetTopHead and the popups treat a negative position
                    // as none.
                    currentTopClassAdapter.setCurrentSelectPosition(-1);
                    // Posted so it runs after layout, when canScrollHorizontally reflects the
                    // measured items. iv_more is hidden only when the strip has nothing more to
                    // the right and there is no second level, and the divider follows its
                    // visibility.
                    ivMore.post(new Runnable() {
                        @Override
                        public void run() {
                            ivMore.setVisibility(!rvHead.canScrollHorizontally(1) && classLevel != 2 ? View.GONE : View.VISIBLE);
                            ivGradientDivider.setVisibility(ivMore.getVisibility());
                        }
                    });
                } else {
                    rvHead.setVisibility(View.GONE);
                    currentTopClassAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * Drop-down category picker. Level 2 shows the flat list as chips; level 3 shows each parent
     * as a row with its children as chips. show with Integer.MAX_VALUE lists every category, and
     * any other position lists only that one. lastPosition remembers which mode was used.
     */
    public class MorePop extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {

        @BindView(R.id.rv_attr)
        RecyclerView rvAttr;
        private BaseQuickAdapter<ClassTreeVo, HideViewHolder> adapter;

        private int level;
        private int lastPosition;

        /**
         * Integer.MAX_VALUE is the full-list mode opened from iv_more. It swaps the strip for the
         * title and, if the popup is already open in that mode, closes it instead, which makes
         * iv_more a toggle.
         */
        public void show(View v, int position) {
            if (currentTopClassAdapter != null) {

                if (position == Integer.MAX_VALUE) {
                    resetTopHead(currentTopClassAdapter.getData(), currentTopClassAdapter.getCurrentSelectPosition());
                    // The popup shows the same ClassTreeVo objects as the strip, so select flags
                    // set in either one appear in both.
                    adapter.setNewData(currentTopClassAdapter.getData());

                    ivMore.setSelected(true);
                    //recycleview隐藏处理
                    tvHeadTitle.setVisibility(View.VISIBLE);
                    rvHead.setVisibility(View.INVISIBLE);
                    if (lastPosition == Integer.MAX_VALUE && this.isShowing()) {
                        this.dismiss();
                        return;
                    }
                } else {
                    // Single-category mode wraps the chosen strip item in a new one-element list,
                    // so its row position is always 0.
                    List<ClassTreeVo> data = new ArrayList<>();
                    data.add(currentTopClassAdapter.getData().get(position));
                    adapter.setNewData(data);
                }

                gsbHeader.dismiss();
                showAsDropDown(v);
                vMask.setVisibility(View.VISIBLE);
                // Stored after showing so the next show call and the click handlers know whether
                // the rows match strip positions.
                lastPosition = position;
            }

        }


        /**
         * 分类选择弹窗
         */
        public MorePop(View dialogView, int width, int height, int level) {
            super(dialogView, width, height);
            ButterKnife.bind(this, dialogView);

            // Every dismissal restores the header: the mask is hidden, iv_more is deselected, the
            // title is hidden, the strip is shown again, and the recorded strip selection is
            // reapplied.
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    vMask.setVisibility(View.GONE);

                    ivMore.setSelected(false);
                    tvHeadTitle.setVisibility(View.GONE);
                    rvHead.setVisibility(View.VISIBLE);
                    resetTopHead(currentTopClassAdapter.getData(), currentTopClassAdapter.getCurrentSelectPosition());
                }
            });

            this.level = level;

            // Level 2 uses the flat chip adapter; any other level builds the parent-row adapter
            // below.
            if (level == 2) {

                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .setScrollingEnabled(false)
                        .build());
                adapter = new ClassTopAdapter(R.layout.item_view_text_class_top_11, 2);
            } else {

                rvAttr.setLayoutManager(new LinearLayoutManager(mActivity));
                adapter = new BaseQuickAdapter<ClassTreeVo, HideViewHolder>(R.layout.item_list_title_all_click) {
                    @Override
                    protected void convert(final HideViewHolder helper, final ClassTreeVo item) {

                        TextView tvTitle = helper.getView(R.id.tv_title);
                        final TextView tvAll = helper.getView(R.id.tv_all);
                        tvTitle.setTextColor(getResources().getColorStateList(R.color.select_text_gray_blue_1));

                        tvTitle.setText(item.getTreeName());
                        tvTitle.setSelected(item.isSelect());
                        helper.addOnClickListener(R.id.ll_all);

                        // Captured when the row is bound; in full-list mode this row index equals
                        // the category's index in the strip.
                        final int parentPosition = helper.getAdapterPosition();

                        // Only rows with children get a nested chip list, whose clicks pick a
                        // child category directly.
                        if (item.getFChild() != null && item.getFChild().size() > 0) {
                            tvAll.setText("全部  >");

                            final RecyclerView rvSubAttr = helper.getView(R.id.rv_sub_attr);
                            rvSubAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                    .setScrollingEnabled(false)
                                    .build());
                            final ClassTopAdapter subAdapter = new ClassTopAdapter(R.layout.item_view_text_class_top_11, 0);
                            subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.tv_key:

                                            // A child tap clears every flag, marks both the child
                                            // and its parent, and records the strip position. In
                                            // full-list mode that is the parent's row, otherwise
                                            // the strip item the popup was opened for. Filters
                                            // then reload for the child's id.
                                            clearSelectStatus(currentTopClassAdapter.getData());
                                            ClassTreeVo classTreeVo = subAdapter.getData().get(position);
                                            classTreeVo.setSelect(true);
                                            item.setSelect(true);
                                            MorePop.this.adapter.notifyDataSetChanged();
                                            currentTopClassAdapter.setCurrentSelectPosition(lastPosition == Integer.MAX_VALUE ? parentPosition : lastPosition);
                                            initAttr(classTreeVo.getTreeId());
                                            dismiss();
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
            // Routes row child clicks, including the level-3 ll_all area, to onItemChildClick
            // below.
            adapter.setOnItemChildClickListener(this);
            adapter.bindToRecyclerView(rvAttr);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            // A negative tree id only closes the popup. Otherwise the tapped row's own category is
            // chosen. In single-category mode the row is always 0, so lastPosition supplies the
            // strip index: opening from strip item 4 and tapping row 0 records 4.
            ClassTreeVo classTreeVo = (ClassTreeVo) adapter.getData().get(position);
            if (classTreeVo.getTreeId() < 0) {
                dismiss();
            } else {
                clearSelectStatus(currentTopClassAdapter.getData());
                classTreeVo.setSelect(true);
                adapter.notifyDataSetChanged();
                currentTopClassAdapter.setCurrentSelectPosition(level == 2 || lastPosition == Integer.MAX_VALUE ? position : lastPosition);
                initAttr(classTreeVo.getTreeId());
                dismiss();
            }
        }
    }

    /**
     * 0 before any categories load, 1 when no top category has children, 2 otherwise; it decides
     * which popup iv_more opens.
     */
    private int classLevel;

    private void initAttr(int id) {
        // Set before the request so goods loads use the new category even while the attribute
        // reply is pending.
        itemId = id;
        handleNet(Api.getApiService().listGoodsAttr(id, etSearch.getTrimmedString()),
                new NetCallBack<List<GoodsSearchBar.ValueVo1>>() {
                    @Override
                    public void doSuccess(List<GoodsSearchBar.ValueVo1> vo) {
                        // brand is never cleared, so each attribute reload for any category marks
                        // the matching "FPp" value selected again, stopping at the first match in
                        // each group.
                        if (!TextUtils.isEmpty(brand)) {
                            for (int i = 0; i < vo.size(); i++) {
                                GoodsSearchBar.ValueVo1 valueVo1 = vo.get(i);
                                if ("FPp".equals(valueVo1.getFValue2())) {
                                    for (int j = 0; j < valueVo1.getFValue3().size(); j++) {
                                        GoodsSearchBar.ValueVo2 valueVo2 = valueVo1.getFValue3().get(j);
                                        if (brand.equals(valueVo2.getFValue())) {
                                            valueVo2.setSelect(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The second argument is true only when more than one attribute group came
                        // back.
                        gsbHeader.init(vo, vo.size() > 1, new GoodsSearchBar.Callback() {
                            @Override
                            public void load(int sort, String attrJson, String minPrice, String maxPrice) {
                                GoodsSearchListAct.this.sort = sort;
                                // Only the first load after a brand seed keeps the seeded JSON;
                                // every later call takes the bar's JSON.
                                if (userTransmitAtrJson) {
                                    userTransmitAtrJson = false;
                                } else {
                                    GoodsSearchListAct.this.attrJson = attrJson;
                                }
                                // The bar must pass integer text here; Integer.parseInt throws
                                // NumberFormatException on anything else.
                                GoodsSearchListAct.this.minPrice = Integer.parseInt(minPrice);
                                GoodsSearchListAct.this.maxPrice = Integer.parseInt(maxPrice);
                                initPage();
                            }

                            @Override
                            public void showPop(PopupWindow popupWindow) {
                                vMask.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void dismissPop() {
                                vMask.setVisibility(View.GONE);
                            }

                            @Override
                            public void clickShowType(int type) {
                                // Saves the style for the current user, rebuilds the list, and
                                // sets the stored callback on the new adapter, because the old
                                // adapter held it. Then it reloads from page 0.
                                GoodsSearchListAct.this.type = type;
                                ConfigModel.setGoodsArrayType(GoodsSearchListAct.this.type, UserModel.getUser().getId());
                                initListView();
                                listAdapter.setCallBack(goodsCallBack);
                                initPage();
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
        // pageNo is reset before the request so the first page is 0. On success it becomes 1 and
        // initData replaces the list, unlike addData in loadMorePage. loadLayout is passed only
        // here.
        pageNo = 0;
        handleNet(Api.getApiService().listGoods(itemId, etSearch.getTrimmedString(), searchType, sort, pageNo, type, minPrice, maxPrice, attrJson), new NetCallBack<List<GoodsVo>>(loadLayout) {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                pageNo++;
                initData(vo);
            }
        });
    }

    @Override
    @OnClick({R.id.et_search, R.id.ib_scan, R.id.iv_more, R.id.v_mask, R.id.fb})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The search field opens GoodsSearchAct for request 1000, and the result comes back
            // through onActivityResult. The mask closes every popup, and fb opens the cart.
            case R.id.ib_scan:
                startActivity(new Intent(this, GoodsScanAct.class));
                break;
            case R.id.et_search:
                intent = new Intent(mActivity, GoodsSearchAct.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 1000);
                break;

            case R.id.v_mask:
                dismissDia(0);
                break;

            case R.id.iv_more:
                // dismissDia runs first so the popup exists before isShowing is checked. A second
                // tap while it is open closes it.
                if (classLevel == 1) {
                    dismissDia(2);
                    if (level2Pop.isShowing()) {
                        level2Pop.dismiss();
                        return;
                    }
                    level2Pop.show(ivMore, Integer.MAX_VALUE);
                } else {
                    dismissDia(3);
                    if (level3Pop.isShowing()) {
                        level3Pop.dismiss();
                        return;
                    }
                    level3Pop.show(ivMore, Integer.MAX_VALUE);
                }

                break;
            case R.id.fb:
                MainAct.actionCart(mActivity);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 is used. It replaces the keyword and reloads the
        // goods, but does not reload the attribute filters for the new keyword.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    etSearch.setText(data.getStringExtra("value"));
                    initPage();
                break;
            }
        }
    }
}
