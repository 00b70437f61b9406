/*
 * Lists goods for one class at a time under a horizontal row of top-level classes, with an "all"
 * entry selected at start. onCreate loads the classes, copying each ClassLevelVo's id and name
 * into a ClassTreeVo for the header adapter. It then selects "all" at once, so the goods request
 * starts without waiting for the class list. Selecting an entry marks it in the adapter, sets
 * classId (0 for "all") and reloads from page 0 through initPage. Reaching the list end fetches
 * the next page for the same classId, and each successful reply advances pageNo.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.main.adapter.ClassTopAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.DragFloatActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of all classes or of the class picked in the header row, in the layout "flag" selects.
 */
public class GoodsListAct extends GoodsAct {

    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.tv_all_1)
    AppCompatTextView tvAll1;
    @BindView(R.id.fl_all_1)
    FrameLayout flAll1;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.iv_img)
    AppCompatImageView ivImg;
    @BindView(R.id.v_mask_all)
    View vMaskAll;
    @BindView(R.id.v_line_all)
    View vLineAll;
    @BindView(R.id.fb)
    DragFloatActionButton fb;

    /**
     * Class filter sent with every goods request: 0 while "all" is selected, otherwise the tree id
     * of the chosen header item.
     */
    private int classId;
    private ClassTopAdapter classAdapter;

    @Override
    protected int getContentView() {
        return R.layout.act_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvHead.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classAdapter = new ClassTopAdapter(R.layout.item_view_text_class_top, 5555);
        // Taps on an item's child views select that class by its adapter position.
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectClass(position);
            }
        });
        classAdapter.bindToRecyclerView(rvHead);
        // Each reply replaces the whole header list. Only the tree id and name are carried over
        // into the ClassTreeVo items.
        handleNet(Api.getApiService().listClass(0), new NetCallBack<List<ClassLevelVo>>() {
            @Override
            public void doSuccess(List<ClassLevelVo> vo) {
                // The floating cart button is initialised only once the class list has loaded.
                fb.init();
                List<ClassTreeVo> data = new ArrayList<>();
                for (ClassLevelVo classLevelVo : vo) {
                    ClassTreeVo classTreeVo = new ClassTreeVo();
                    classTreeVo.setTreeId(classLevelVo.getTreeId());
                    classTreeVo.setTreeName(classLevelVo.getTreeName());
                    data.add(classTreeVo);
                }
                classAdapter.setNewData(data);
            }
        });
        // Selects "all" straight away so goods load without waiting for the class list.
        selectClass(-1);
    }

    /**
     * -1 is the "all" entry.
     */
    private void selectClass(int position) {
        // Afterwards only the item at position is selected, or none when position is -1. For
        // example, position 2 among five items sets select true only on index 2.
        for (int i = 0; i < classAdapter.getData().size(); i++) {
            classAdapter.getData().get(i).setSelect(i == position);
        }
        classAdapter.setCurrentSelectPosition(position);
        classAdapter.notifyDataSetChanged();
        // The "all" label is highlighted only for negative positions.
        tvAll1.setSelected(position < 0);
        // Precondition: position is -1 or a valid index into the header data.
        classId = position < 0 ? 0 : classAdapter.getData().get(position).getTreeId();
        // Changing class restarts paging from the first page.
        initPage();
    }

    @Override
    protected void initPage() {
        // Resets paging. The first page goes out as 0 and success moves pageNo to 1, so
        // loadMorePage then asks for 1, 2 and so on.
        pageNo = 0;
        // Only the first page hands loadLayout to its callback; later pages do not.
        handleNet(Api.getApiService().listGoods(classId, "", 2, 0, pageNo, type, 0, 0, "[]"), new NetCallBack<List<GoodsVo>>(loadLayout) {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                // pageNo advances only on success, so a failed page is asked for again with the
                // same number.
                pageNo++;
                initData(vo);
            }
        });
    }

    @Override
    protected void loadMorePage() {
        handleNet(Api.getApiService().listGoods(classId, "", 2, 0, pageNo, type, 0, 0, "[]"), new NetCallBack<List<GoodsVo>>() {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                pageNo++;
                addData(vo);
            }
        });
    }

    @Override
    @OnClick({R.id.fl_all_1, R.id.iv_more, R.id.iv_img, R.id.fb})
    public void onViewClicked(View view) {
        // fl_all_1 selects "all" again. iv_more opens the search list for the current classId with
        // no keyword. iv_img opens the keyword search, and fb goes to the cart on the main page.
        switch (view.getId()) {
            case R.id.fl_all_1:
                selectClass(-1);
                break;
            case R.id.iv_more:
                GoodsSearchListAct.action(classId, "", "", this);
                break;
            case R.id.iv_img:
                startActivity(new Intent(this, GoodsSearchAct.class));
                break;
            case R.id.fb:
                MainAct.actionCart(mActivity);
                break;
        }
    }
}
