/*
 * Feeds an ExpandableListView with ClassLevelVo groups whose FChild lists hold ClassTreeVo
 * children. init must run first: it supplies the data and the list view through which
 * onGroupExpanded later collapses groups, then clicks the starting row. Expanding a group marks it
 * selected and collapses and deselects the previously selected one. Collapsing clears the child
 * selection recorded in lastSelectChild, which callers set through setLastSelectChild. With
 * isShowChild false, every group reports no children and the expand symbol is hidden.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.szx.common.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassTreeAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ClassLevelVo> data;
    /**
     * Index of the selected group, or -1 when none; this is the group that is collapsed and
     * deselected when another one expands.
     */
    private int lastSelectGroup = -1;
    /**
     * Index into the child list of the expanded group, or -1 when no child is selected.
     */
    private int lastSelectChild = -1;
    private boolean isShowChild;
    private ExpandableListView expandableListView;
    private int layoutId;

    public List<ClassLevelVo> getData() {
        return data;
    }

    public ClassTreeAdapter(Context mContext, boolean isShowChild) {
        this.mContext = mContext;
        this.isShowChild = isShowChild;
        layoutId = R.layout.item_goods_class_group;
        data = new ArrayList<>();
    }

    public ClassTreeAdapter(Context mContext, boolean isShowChild, int layoutId) {
        this.mContext = mContext;
        this.isShowChild = isShowChild;
        this.layoutId = layoutId;
        data = new ArrayList<>();
    }

    /**
     * lastSelectGroup is set to position before the click, so when that click expands the group,
     * onGroupExpanded finds no different previous group and collapses nothing, and an index left
     * over from earlier data is never used on the new list. The position is passed on unchanged as
     * the list row to click.
     */
    public void init(List<ClassLevelVo> data, ExpandableListView expandableListView, int position) {
        this.expandableListView = expandableListView;
        this.data = data;
        notifyDataSetChanged();
        lastSelectGroup = position;
        expandableListView.performItemClick(null,position,0);
    }

    @Override
    public List<ClassTreeVo> getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getFChild();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // When isShowChild is true, the group's FChild must be non-null.
        return isShowChild ? data.get(groupPosition).getFChild().size() : 0;
    }

    @Override
    public ClassLevelVo getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Example: with lastSelectChild 2, collapsing group 1 unselects child 2 of group 1 and
        // resets the index to -1, so the index must belong to the group being collapsed.
        if (lastSelectChild != -1) {
            data.get(groupPosition).getFChild().get(lastSelectChild).setSelect(false);
            lastSelectChild = -1;
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Example: group 0 is expanded and the user expands group 3. Group 3 becomes selected,
        // group 0 is collapsed through the list view, which also runs onGroupCollapsed for it, and
        // is unselected, and lastSelectGroup becomes 3.
        data.get(groupPosition).setSelect(true);
        if ((lastSelectGroup != -1) && (lastSelectGroup != groupPosition)) {
            expandableListView.collapseGroup(lastSelectGroup);
            data.get(lastSelectGroup).setSelect(false);
        }
        lastSelectGroup = groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which do not stay tied to a group when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(layoutId, null);
            holder.tvGroup = convertView.findViewById(R.id.tv_group);
            holder.ivLine = convertView.findViewById(R.id.iv_line);
            holder.ivSymbol = convertView.findViewById(R.id.iv_symbol);
            holder.llparent = convertView.findViewById(R.id.ll_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(isShowChild){
            holder.ivSymbol.setVisibility(View.VISIBLE);
        }else{
            holder.ivSymbol.setVisibility(View.GONE);
        }

        // A selected group's symbol shows open or closed according to isExpanded. Any unselected
        // group gets the light closed icon. A group with no children, whether FChild is null or
        // empty, gets no image.
        if (data.get(groupPosition).isSelect()) {
            holder.llparent.setSelected(true);
            holder.ivLine.setSelected(true);
            holder.tvGroup.setSelected(true);
            TextViewUtils.setTextViewBold(holder.tvGroup);
            if(data.get(groupPosition).getFChild()==null||data.get(groupPosition).getFChild().size()==0){
                holder.ivSymbol.setImageBitmap(null);
            }else{
                if (isExpanded) {
                    holder.ivSymbol.setImageResource(R.mipmap.ic_symbol_open);
                } else {
                    holder.ivSymbol.setImageResource(R.mipmap.ic_symbol_close);
                }
            }

        } else {
            holder.llparent.setSelected(false);
            holder.ivLine.setSelected(false);
            holder.tvGroup.setSelected(false);
            TextViewUtils.setTextViewNormal(holder.tvGroup);
            if(data.get(groupPosition).getFChild()==null||data.get(groupPosition).getFChild().size()==0){
                holder.ivSymbol.setImageBitmap(null);
            }else{
                holder.ivSymbol.setImageResource(R.mipmap.ic_symbol_close_light);
            }
        }
        holder.tvGroup.setText(data.get(groupPosition).getTreeName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_class_child, null);
            holder.tvChild = convertView.findViewById(R.id.tv_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // A child row's selected state comes only from that child's isSelect flag.
        if (data.get(groupPosition).getFChild().get(childPosition).isSelect()) {
            holder.tvChild.setSelected(true);
        } else {
            holder.tvChild.setSelected(false);
        }
        holder.tvChild.setText(data.get(groupPosition).getFChild().get(childPosition).getTreeName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getLastSelectChild() {
        return lastSelectChild;
    }

    public void setLastSelectChild(int lastSelectChild) {
        this.lastSelectChild = lastSelectChild;
    }

    /**
     * Holds the group row's views, cached on the row through setTag so that recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public TextView tvGroup;
        public ImageView ivSymbol;
        public ImageView ivLine;
        public LinearLayout llparent;
    }

    public class ChildViewHolder {
        public TextView tvChild;
    }


}
