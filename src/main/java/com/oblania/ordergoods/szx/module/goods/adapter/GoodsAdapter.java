/*
 * Renders goods rows through GoodsAdapterHelper and opens the details page on row and child taps,
 * passing delete taps to an optional CallBack. A static counter and queue shared by every adapter
 * instance track pending quantity saves. addCompleteCount and subCompleteCount move the counter,
 * and waitCompleteCount either runs an action at once or queues it until subCompleteCount brings
 * the count back to 0.
 */
package com.oblania.ordergoods.szx.module.goods.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.goods.GoodsDetailsAct;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.szx.common.component.PLog;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of every goods list. pageType is handed to GoodsAdapterHelper.initItemPage; a tap on
 * a row opens its details once pending quantity saves are done.
 */
public class GoodsAdapter extends BaseAdapter<GoodsVo> {

    /**
     * Quantity saves scheduled or in flight, across all lists; actions waiting for it to reach 0.
     */
    private static int completeCount;
    /**
     * Static, so actions queued from one list run when saves from any list finish.
     */
    private static final List<Action> waitActions = new ArrayList<>();

    private final int pageType;
    private CallBack callBack;

    public GoodsAdapter() {
        this(R.layout.item_goods_input, 0);
    }

    public GoodsAdapter(int layoutResId, int pageType) {
        super(layoutResId);
        this.pageType = pageType;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsAct.action(getData().get(position).getFItemID(), position, mContext);
            }
        });
        // Child clicks registered by GoodsAdapterHelper for page types 0 and 5.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A delete tap with no CallBack set does nothing; every other child id opens the
                // details page.
                if (view.getId() == R.id.ll_del) {
                    if (callBack != null) {
                        callBack.del(getData().get(position), position);
                    }
                } else {
                    GoodsDetailsAct.action(getData().get(position).getFItemID(), position, mContext);
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
        GoodsAdapterHelper.initItemPage(helper, item, pageType, 0, getRecyclerView(), callBack, mContext);
    }

    public static void addCompleteCount() {
        completeCount++;
    }

    public static void subCompleteCount() {
        // The count never goes below 0, so an extra call leaves it at 0. Example: a count of 2
        // drops to 1 and runs nothing; the next call drops it from 1 to 0 and runs all queued
        // actions in the order they were added.
        if (completeCount > 0) {
            completeCount--;
        }
        if (completeCount == 0 && !waitActions.isEmpty()) {
            // The queue is copied and cleared before running. An action that queues another (after
            // calling addCompleteCount) therefore leaves it for the next time the count reaches 0,
            // instead of changing the list being iterated.
            List<Action> actions = new ArrayList<>(waitActions);
            waitActions.clear();
            for (Action action : actions) {
                run(action);
            }
        }
    }

    public static int getCompleteCount() {
        return completeCount;
    }

    /**
     * Runs the action now when no save is pending, else as soon as the last one ends.
     */
    public static void waitCompleteCount(Action action, Context context) {
        if (completeCount == 0) {
            run(action);
        } else {
            waitActions.add(action);
        }
    }

    private static void run(Action action) {
        // An action's exception is logged and swallowed, so the remaining queued actions still
        // run.
        try {
            action.run();
        } catch (Exception e) {
            PLog.e(e.toString());
        }
    }

    /**
     * del is called from the ll_del child tap above; the whole CallBack is also handed to
     * GoodsAdapterHelper.initItemPage for each row.
     */
    public interface CallBack {
        void del(GoodsVo goodsVo, int position);

        void amountChange(GoodsVo goodsVo, int position);

        void hasFocusView(View view);
    }
}
