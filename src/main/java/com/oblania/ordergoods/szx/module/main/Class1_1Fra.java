/*
 * Shows top-level classes as a horizontal strip with one selected entry, and loads the selected
 * class's children into the expandable list inherited from Class1Fra. initTree sets up the strip,
 * fetches the top level, then selects and loads its first entry. Tapping another entry moves the
 * selection and calls initLeft for it. initLeft replaces the inherited classTreeVoList and hands
 * it to classTreeAdapter with elvClass; when a class has no children it calls initAttr instead and
 * hides rvHead.
 */
package com.oblania.ordergoods.szx.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreePageVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

import java.util.ArrayList;
import java.util.List;

public class Class1_1Fra extends Class1Fra{

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    private BaseAdapter<ClassTreeVo> classTopAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fra_main_class_tree_1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initTree() {
        // A horizontal, non-reversed layout, so the top classes scroll sideways in one row.
        rvClass.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        classTopAdapter = new BaseAdapter<ClassTreeVo>(R.layout.item_view_text_class_top_33) {
            @Override
            protected void convert(BaseViewHolder helper, ClassTreeVo item) {
                final View v_line = helper.getView(R.id.v_line);
                // The underline's selected state mirrors the item's flag, so after a rebind only
                // the flagged entry shows it as selected.
                v_line.setSelected(item.isSelect());
                final TextView textView = helper.getView(R.id.tv_key);
                textView.setText(item.getTreeName());
            }
        };
        classTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ClassTreeVo classTreeVo = classTopAdapter.getData().get(position);
                // The child request starts before the selection is redrawn, and its result arrives
                // later through the callback.
                initLeft(classTreeVo.getTreeId());
                // Single selection: every flag is cleared, then only the tapped entry is set, and
                // a full notifyDataSetChanged redraws both the old and the new selected rows.
                for (ClassTreeVo vo : classTopAdapter.getData()) {
                    vo.setSelect(false);
                }

                classTreeVo.setSelect(true);
                classTopAdapter.notifyDataSetChanged();

            }
        });
        classTopAdapter.bindToRecyclerView(rvClass);
        handleNet(Api.getApiService().listClass(0), new NetCallBack<List<ClassLevelVo>>() {
            @Override
            public void doSuccess(List<ClassLevelVo> vo) {
                List<ClassTreeVo> classTreeVoList = new ArrayList<>();
                for (ClassLevelVo classLevelVo : vo) {
                    // Only the id and name are copied, so each entry starts unselected until the
                    // first one is flagged below.
                    classTreeVoList.add(new ClassTreeVo(classLevelVo.getTreeId(), classLevelVo.getTreeName()));
                }
                // the first top-level class starts selected
                if (!classTreeVoList.isEmpty()) {
                    classTreeVoList.get(0).setSelect(true);
                }
                classTopAdapter.setNewData(classTreeVoList);
                // With an empty response the strip stays empty and no child list is requested.
                if (!classTreeVoList.isEmpty()) {
                    initLeft(classTreeVoList.get(0).getTreeId());
                }

            }
        });
    }

    private void initLeft(final int treeId) {
        handleNet(Api.getApiService().listClass(treeId, 2), new NetCallBack<ClassTreePageVo>() {
            @Override
            public void doSuccess(ClassTreePageVo vo) {
                classTreeVoList = new ArrayList<>();
                // Each child from getFValue2 becomes a ClassLevelVo that carries its own FChild
                // list for the expandable list's second level.
                for (ClassTreeVo classTreeVo : vo.getFValue2()) {
                    classTreeVoList.add(new ClassLevelVo(classTreeVo.getTreeId(), classTreeVo.getTreeName(), classTreeVo.getFChild()));
                }
                classTreeAdapter.init(classTreeVoList, elvClass, getPosition());
                // For example, a class with zero children still resets the adapter to an empty
                // list above, then falls back to initAttr with the same treeId and hides the
                // header strip.
                if (vo.getFValue2().size() == 0) {
                    initAttr(treeId);
                    rvHead.setVisibility(View.GONE);
                }
            }
        });
    }

}
