/*
 * Binds shopping-cart rows of GoodsVo into one of four layouts chosen by the item's type: normal
 * goods, gift, disabled and edit mode. convert fills each recycled row from the item, and it shows
 * or hides stock, price, integral, promotion labels and the stock-status badge according to the
 * item's values. The select box, delete action and row content are registered as child click
 * targets, so taps reach the adapter's child-click listener. setSelect keeps a single highlighted
 * row by clearing the previous index before marking the new one.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseMultiAdapter;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapterHelper;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.szx.common.component.img.ImgLoad;
import com.szx.ui.swipemenu.SwipeLayout;

/**
 * Item types map to layouts by the numbers 1 to 4 in the constructor. convert branches on the same
 * numbers, so a new type needs both a layout entry here and a case there.
 */
public class CartGoodsAdapter extends BaseMultiAdapter<GoodsVo> {

    /**
     * The callBack stays null until setCallBack is called. It is only passed on for edit-type
     * rows, so it must be set before those rows bind.
     */
    private GoodsAdapter.CallBack callBack;
    /**
     * -1 means that no row is highlighted.
     */
    private int currentSelectPosition = -1;

    public CartGoodsAdapter() {
        super(null);
        addItemType(1, R.layout.item_goods_cart);
        addItemType(2, R.layout.item_goods_cart_gift);
        addItemType(3, R.layout.item_goods_cart_disable);
        addItemType(4, R.layout.item_goods_cart_edit);
    }

    /**
     * 单选
     */
    public void setSelect(int position) {
        // The previous index is range-checked because the data may have shrunk since it was
        // stored. An index out of range is simply skipped.
        if (currentSelectPosition >= 0 && currentSelectPosition < getData().size()) {
            getData().get(currentSelectPosition).setSelect(false);
            notifyItemChanged(currentSelectPosition);
        }
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setSelect(true);
            notifyItemChanged(position);
        }
        // The position is stored even when it is out of range. For example, with 4 items,
        // setSelect(2) followed by setSelect(-1) unhighlights row 2 and leaves no row highlighted.
        this.currentSelectPosition = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsVo item) {
        SwipeLayout swipeMenuLayout = helper.getView(R.id.sl_parent);
        // Rows with FDisDel equal to 1 cannot be swiped open, so the delete action stays hidden
        // for them.
        swipeMenuLayout.setEnableSwipe(item.getFDisDel() != 1);
        FrameLayout fl_select = helper.getView(R.id.fl_select);
        ConstraintLayout cl_content = helper.getView(R.id.cl_content);
        // The row's selected state comes from the item's isSelect flag, which setSelect maintains.
        // This highlight is separate from the checkbox, which reflects FSelected.
        cl_content.setSelected(item.isSelect());
        CheckBox cb_select = helper.getView(R.id.cb_select);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_amount = helper.getView(R.id.tv_amount);

        TextView tv_amount_unit = helper.getView(R.id.tv_amount_unit);
        TextView tv_total = helper.getView(R.id.tv_total);
        TextView tv_total_str = helper.getView(R.id.tv_total_str);
        TextView tv_promotion = helper.getView(R.id.tv_promotion);
        TextView tv_promotion_str = helper.getView(R.id.tv_promotion_str);
        TextView tv_memo = helper.getView(R.id.tv_memo);
        ImageView iv_goods_status = helper.getView(R.id.iv_goods_status);

        TextView tv_stock = helper.getView(R.id.tv_stock);
        // Each recycled row sets the stock label to GONE or VISIBLE explicitly, so a previous
        // item's stock text never shows through.
        if (TextUtils.isEmpty(item.getFStockQty())) {
            tv_stock.setVisibility(View.GONE);
        } else {
            tv_stock.setVisibility(View.VISIBLE);
            tv_stock.setText(item.getFStockQty());
        }


        tv_name.setText(item.getFName());
        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);

        //主要用于隐藏价格标签
        if (UserModel.isHidePrice() && item.getItemType() != 2
                && item.getItemType() != 3) {
            tv_price.setVisibility(View.INVISIBLE);
            tv_total.setVisibility(View.INVISIBLE);
            tv_total_str.setVisibility(View.INVISIBLE);
        }

        switch (item.getItemType()) {
            case 1://商品
                // INVISIBLE rather than GONE keeps the checkbox column's width, so rows that
                // cannot be deleted still line up with the others.
                fl_select.setVisibility(item.getFDisDel() == 1 ? View.INVISIBLE : View.VISIBLE);
                cb_select.setChecked(item.getFSelected() == 1);

                tv_amount.setText(item.getFQty());
                tv_total.setText("¥" + item.getFAmount());
                tv_promotion.setText("¥" + item.getFYhAmount());
                // The promotion amount text is set first and then hidden if it is empty, so an
                // item without a discount shows no "¥" with nothing after it.
                tv_promotion_str.setVisibility(TextUtils.isEmpty(item.getFYhAmount()) ? View.GONE : View.VISIBLE);
                tv_promotion.setVisibility(TextUtils.isEmpty(item.getFYhAmount()) ? View.GONE : View.VISIBLE);
                tv_memo.setText(item.getFmemo());
                tv_amount_unit.setText(item.getFAuxQty());
                tv_price.setText(item.getFPrice());

                //无库存标签
                switch (item.getFNoQtyImageID()) {
                    case 0:
                        iv_goods_status.setVisibility(View.GONE);
                        break;
                    case 1:
                        iv_goods_status.setVisibility(View.VISIBLE);
                        iv_goods_status.setImageResource(R.mipmap.ic_goods_status_4);
                        break;
                    case 2:
                        iv_goods_status.setVisibility(View.VISIBLE);
                        iv_goods_status.setImageResource(R.mipmap.ic_goods_status_3);
                        break;
                }

                TextView tv_integral = helper.getView(R.id.tv_integral);
                LinearLayout ll_integral = helper.getView(R.id.ll_integral);
                LinearLayout ll_integral_pay = helper.getView(R.id.ll_integral_pay);
                // getView returns null when the inflated layout lacks the id, so these integral
                // views are guarded in case a layout does not contain them.
                if (ll_integral != null) {
                    if (TextUtils.isEmpty(item.getFJd())) {
                        ll_integral.setVisibility(View.GONE);
                    } else {
                        ll_integral.setVisibility(View.VISIBLE);
                        tv_integral.setText(item.getFJd());
                    }
                }

                if (ll_integral_pay != null) {
                    ll_integral_pay.setVisibility(item.getFJdPay() == 1 ? View.VISIBLE : View.GONE);
                }

                LinearLayout ll_promotion = helper.getView(R.id.ll_promotion);
                if (ll_promotion != null) {
                    // Recycled rows keep labels from their previous item, so all labels are
                    // cleared before the new ones are added.
                    ll_promotion.removeAllViews();
                    // Labels are iterated from last to first and each one is inserted at index 0,
                    // which leaves them in list order. For example, [A, B, C] inserts C, then B
                    // before C, then A before B.
                    for (int i = item.getFCxLabel().size() - 1; i >= 0; i--) {
                        View view = View.inflate(mContext, R.layout.item_view_text_4, null);
                        ll_promotion.addView(view, 0);
                        TextView tvPromotion = view.findViewById(R.id.tv_text);
                        tvPromotion.setText(item.getFCxLabel().get(i).getFValue());
                        // The comparison uses the text just set on the view. Two specific label
                        // texts get their own background and color, and every other label uses the
                        // accent color.
                        if ("新品".equals(tvPromotion.getText())) {
                            tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_1);
                            tvPromotion.setTextColor(Color.parseColor("#0ab40a"));
                        } else if ("特价".equals(tvPromotion.getText())) {
                            tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_2);
                            tvPromotion.setTextColor(Color.parseColor("#ff8503"));
                        } else {
                            tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_3);
                            tvPromotion.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                        }
                        //缺货、到货通知
                        if (item.getFNoQtyImageID() == 2) {
                            // When the badge id is 2, only the background is replaced. The text
                            // color chosen above stays.
                            tvPromotion.setBackgroundResource(R.drawable.img_bg_promotion_4);
                        }
                    }
                }

                break;
            case 2://赠品
                tv_price.setText(item.getFPrice());
                tv_amount.setText(item.getFQty());
                switch (item.getFNoQtyImageID()) {
                    case 0:
                        iv_goods_status.setVisibility(View.GONE);
                        // Every gift branch registers the same three child click targets. This is
                        // needed because the return below skips the registration at the end of
                        // convert.
                        helper.addOnClickListener(R.id.fl_select)
                                .addOnClickListener(R.id.ll_del)
                                .addOnClickListener(R.id.cl_content);
                        break;
                    case 1:
                        iv_goods_status.setVisibility(View.VISIBLE);
                        iv_goods_status.setImageResource(R.mipmap.ic_goods_status_4);
                        helper.addOnClickListener(R.id.fl_select)
                                .addOnClickListener(R.id.ll_del)
                                .addOnClickListener(R.id.cl_content);
                        break;
                    case 2:
                        iv_goods_status.setVisibility(View.VISIBLE);
                        iv_goods_status.setImageResource(R.mipmap.ic_goods_status_3);
                        helper.addOnClickListener(R.id.fl_select)
                                .addOnClickListener(R.id.ll_del)
                                .addOnClickListener(R.id.cl_content);
                        break;
                    default:
                        helper.addOnClickListener(R.id.fl_select)
                                .addOnClickListener(R.id.ll_del)
                                .addOnClickListener(R.id.cl_content);
                        break;
                }
                // Returning here skips the common listener registration at the end of convert, so
                // gift rows rely on the registration done inside the inner switch.
                return;
            case 4:
                cb_select.setChecked(item.getFSelected() == 1);
                fl_select.setVisibility(item.getFDisDel() == 1 ? View.INVISIBLE : View.VISIBLE);
                tv_total.setText("¥" + item.getFAmount());
                //页面
                GoodsAdapterHelper.initItemPage(helper, item,
                        5, 1, getRecyclerView(), callBack, mContext);
                break;
        }
        // Types 1, 3 and 4 reach this point. Type 3 has no case of its own, so disabled rows get
        // only the shared setup above and these click targets.
        helper.addOnClickListener(R.id.fl_select)
                .addOnClickListener(R.id.ll_del)
                .addOnClickListener(R.id.cl_content);
    }

    public void setCallBack(GoodsAdapter.CallBack callBack) {
        this.callBack = callBack;
    }
}
