/*
 * Binds a list of category keys in which tree ids -1 and -2 are special entries. Those two get
 * their own down-arrow icon and a fixed gray text color, while normal entries use a color state
 * list that follows the selected state taken from isSelect. The showType passed at construction
 * decides which entries get true or false in the holder's setVisibility call. Load-more states use
 * the layout and view ids given in the constructor.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.main.view.HideViewHolder;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;

public class ClassTopAdapter extends BaseQuickAdapter<ClassTreeVo, HideViewHolder> {

    /**
     * Starts at -1 and is only stored and returned by this class; binding reads isSelect from each
     * item, not this position.
     */
    private int currentSelectPosition = -1;
    private int showType;

    public ClassTopAdapter(int layoutResId, int showType) {
        super(layoutResId);
        this.showType = showType;
        // Maps the library's loading, failed and ended states to views inside
        // view_adapter_load_more.
        this.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_adapter_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
    }

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
    }

    @Override
    protected void convert(HideViewHolder helper, ClassTreeVo item) {
        TextView textView = helper.getView(R.id.tv_key);
        textView.setText(item.getTreeName());
        textView.setSelected(item.isSelect());
        helper.addOnClickListener(R.id.tv_key);
        if (item.getTreeId()==-1){
            Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.ic_arrow_down_gray_1);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null,null,drawable,null);
            textView.setTextColor(Color.parseColor("#B6B6B6"));
        }else if (item.getTreeId()==-2){
            Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.ic_arrow_down_gray_2);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null,null,drawable,null);
            textView.setTextColor(Color.parseColor("#B6B6B6"));
        }else {
            textView.setTextColor(ContextCompat.getColorStateList(mContext,R.color.select_text_gray_white));
            // Clearing the drawables matters because a recycled view may last have shown an id -1
            // or -2 row and would otherwise keep that row's arrow.
            textView.setCompoundDrawables(null, null, null, null);
        }

        // With showType 0 ids -1 and -2 pass false, with showType 1 only id -2 does, and with
        // showType 2 only id -1 does. Other showType values set nothing.
        switch (showType) {
            case 0:
                helper.setVisibility(item.getTreeId() !=-1&&item.getTreeId()!=-2, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 1:
                helper.setVisibility(item.getTreeId() !=-2, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                helper.setVisibility(item.getTreeId() !=-1, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }

    }
}
