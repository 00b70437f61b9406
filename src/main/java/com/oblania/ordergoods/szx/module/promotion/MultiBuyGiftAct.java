/*
 * Shows the goods of one mixed-buy promotion in a grid, with the promotion's gift goods in a
 * footer list below it. The column count and item layout both follow the "flag" extra. initPage
 * loads the page 1 goods, then the page 2 gifts, and separately asks whether the one-key buy
 * button tv_go should be visible. Tapping tv_go after the goods have loaded fetches the promotion
 * details and opens a dialog for a per-item quantity bounded by stock. Confirming that dialog
 * submits the purchase and runs initPage again.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.promotion.vo.MultiBuyGiftVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.ui.manager.ToastManager;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.math.BigDecimal;
import java.util.List;

public class MultiBuyGiftAct extends BaseTabPromotionAct<GoodsAdapter> {
    @BindView(R.id.tv_go)
    AppCompatTextView tvGo;
    private RecyclerView rvGift;
    private ImageView ivGift;
    private GoodsAdapter giftGoodsAdapter;
    /**
     * Page 1 goods from the latest load; it stays null until the first load succeeds, which keeps
     * onViewClicked inert, and its size multiplies the dialog quantity into the total.
     */
    private List<GoodsVo> goodsVos;
    private int pageType;
    /**
     * Count of page 1 goods, shown in the dialog description.
     */
    private int goodsCount;
    /**
     * Layout type taken from the "flag" extra; it drives both the grid column count and the item
     * layout chosen in getGoodsAdapter.
     */
    protected int type;

    @Override
    protected int getContentView() {
        return R.layout.act_promotion_tab_2;
    }


    @Override
    protected String getTitleStr() {
        return "混搭满送";
    }

    @Override
    protected int getHeadType() {
        // Passed as the third argument of listGoodsMultiBuyGift; MultiBuyReduceAct returns 5
        // instead.
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that type is already set if the base setup builds the
        // layout manager or adapter.
        type = getIntent().getIntExtra("flag", 0);
        super.onCreate(savedInstanceState);
        listView.addItemDecoration(new SpacingItemDecoration(1, 1));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Types 1 to 4 give that many columns; 0 or anything above 4 gives one column, so type 3
        // yields 3 columns and type 5 yields 1.
        return new GridLayoutManager(this, type == 0 || type > 4 ? 1 : type);
    }

    /**
     * The promotion id goes under "value", the layout type under "flag" (read back in onCreate)
     * and the bill id under "title".
     */
    public static void action(String selectId, int type, int billId, Context context) {
        Intent intent = new Intent(context, MultiBuyGiftAct.class);
        intent.putExtra("value", selectId);
        intent.putExtra("flag", type);
        intent.putExtra("title", billId);
        context.startActivity(intent);
    }

    @Override
    protected GoodsAdapter initAdapter() {
        return getGoodsAdapter(false);
    }

    /**
     * Gift lists support only types 2 to 4 with their own layouts; every other type falls back to
     * the input layout with mode 4. Main lists also map 0, 1 and 5, and any other value uses the
     * table layout.
     */
    private GoodsAdapter getGoodsAdapter(boolean isGift) {
        if (isGift) {
            return type == 2 ? new GoodsAdapter(R.layout.item_goods_2, 2) :
                    type == 3 ? new GoodsAdapter(R.layout.item_goods_3, 2) :
                            type == 4 ? new GoodsAdapter(R.layout.item_goods_4, 2) :
                                    new GoodsAdapter(R.layout.item_goods_input_promotion, 4);
        } else {
            return type == 0 ? new GoodsAdapter() :
                    type == 1 ? new GoodsAdapter(R.layout.item_goods_input_promotion, 4) :
                            type == 2 ? new GoodsAdapter(R.layout.item_goods_2, 2) :
                                    type == 3 ? new GoodsAdapter(R.layout.item_goods_3, 2) :
                                            type == 4 ? new GoodsAdapter(R.layout.item_goods_4, 2) :
                                                    type == 5 ? new GoodsAdapter(R.layout.item_goods_input_promotion, 5) :
                                                            new GoodsAdapter(R.layout.item_goods_table, 3);
        }
    }


    @Override
    protected void initPage() {
        pageType = 1;
        // tv_go is shown only when the server answers 1; any other value hides it.
        handleNet(Api.getApiService().showOneKeyBuy(selectId), new NetCallBack<Integer>() {
            @Override
            public void doSuccess(Integer vo) {
                tvGo.setVisibility(vo == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The page 1 goods request drives the load layout, and the gift request is issued only
        // after it succeeds.
        handleNet(Api.getApiService().listGoodsMultiBuyGift(selectId, pageType, getHeadType()), new NetCallBack<List<GoodsVo>>(loadLayout) {
            @Override
            public void doSuccess(List<GoodsVo> vo) {
                goodsVos = vo;
                initData(vo);
                // page 2 holds the gift goods, shown as a footer below the list
                handleNet(Api.getApiService().listGoodsMultiBuyGift(selectId, 2, getHeadType()), new NetCallBack<List<GoodsVo>>() {
                    @Override
                    public void doSuccess(List<GoodsVo> vo) {
                        // Footers are cleared first because initPage runs again after each
                        // confirmed purchase, and the old gift footer would otherwise stack; an
                        // empty gift list leaves no footer.
                        listAdapter.removeAllFooterView();
                        if (vo.size() > 0) {
                            View view = View.inflate(mActivity, R.layout.item_promotion_tab_foot, null);
                            rvGift = view.findViewById(R.id.rv_gift);
                            ivGift = view.findViewById(R.id.iv_gift);
                            rvGift.setLayoutManager(getLayoutManager());
                            giftGoodsAdapter = getGoodsAdapter(true);
                            giftGoodsAdapter.bindToRecyclerView(rvGift);
                            listAdapter.addFooterView(view);
                            giftGoodsAdapter.setNewData(vo);
                        }
                    }
                });
                // Set as soon as page 1 returns, before the nested gift request has answered.
                goodsCount = vo.size();
            }
        });
    }

    @Override
    protected void loadMorePage() {
        // All goods arrive in one response, so paging ends immediately.
        listAdapter.loadMoreEnd();
    }

    @Override
    @OnClick(R.id.tv_go)
    public void onViewClicked(final View view) {
        super.onViewClicked(view);
        // Clicks are ignored until the first goods load has stored goodsVos.
        if (goodsVos != null)
            switch (view.getId()) {
                case R.id.tv_go:

                    handleNet(Api.getApiService().getPromotionMultiBuyGift(selectId), new NetCallBack<MultiBuyGiftVo>(mActivity) {
                        @Override
                        public void doSuccess(MultiBuyGiftVo vo) {
                            showDia(vo);
                        }
                    });
                    break;
                default:
                    break;
            }
    }


    /**
     * Builds the quantity dialog from the promotion details. Minus, plus and typed input all go
     * through etAmount, so its watcher is the single place where the total is recomputed.
     */
    private void showDia(final MultiBuyGiftVo multiBuyGiftVo) {
        View diaView = View.inflate(mActivity, R.layout.dia_promotion_multi_buy_gift, null);
        final Dialog dialog = new AlertDialog.Builder(this).setView(diaView).create();
        dialog.show();

        TextView tv_title = diaView.findViewById(R.id.tv_title);
        tv_title.setText(getTitleStr() + "每样必选");
        final TextView tv_des = diaView.findViewById(R.id.tv_des);
        final ImageView iv_close = diaView.findViewById(R.id.iv_close);
        final ImageButton ibSubtraction = diaView.findViewById(R.id.ib_subtraction);
        final EditText etAmount = diaView.findViewById(R.id.et_amount);
        final ImageButton ibAddition = diaView.findViewById(R.id.ib_addition);
        final TextView tv_sum = diaView.findViewById(R.id.tv_sum);
        final Button btn_confirm = diaView.findViewById(R.id.btn_confirm);

        // initialized stays false until the first value has been processed. This lets the preset
        // amount through even if it exceeds stock.
        etAmount.addTextChangedListener(new TextWatcher() {
            private boolean initialized;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after programmatic setText calls.
                etAmount.setSelection(s.length());
                String amount = s.toString();
                // Empty text or a lone dot counts as 0 for the total and disables the minus
                // button.
                if (TextUtils.isEmpty(amount) | ".".equals(amount)) {
                    amount = "0";
                    ibSubtraction.setEnabled(false);
                } else {
                    if (new BigDecimal(amount).compareTo(new BigDecimal(0)) <= 0) {
                        // Clearing the text re-enters this watcher with empty text, which shows a
                        // total of 0, so this pass stops here.
                        etAmount.setText(null);
                        ibSubtraction.setEnabled(false);

                        return;
                    } else
                        ibSubtraction.setEnabled(true);
                }
                // Stock is compared as a decimal so that fractional amounts are handled.
                String stock = multiBuyGiftVo.getFStockQty() + "";
                int compareResult = new BigDecimal(amount).compareTo(new BigDecimal(stock));
                if (compareResult > 0) {
                    toastFail("库存不足");
                    // the first (initial) value is kept even above stock; later edits are capped
                    if (initialized) {
                        etAmount.setText(stock);
                        return;
                    }
                }
                // The per-item amount times the page 1 goods count gives the total; for example, 3
                // with 4 goods shows 12.
                tv_sum.setText(String.format("总共购买%sPCS", new BigDecimal(amount).multiply(new BigDecimal(MultiBuyGiftAct.this.goodsVos.size())).toString()));
                initialized = true;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.ib_subtraction:
                        // A value above stock is pulled down to stock; for example, text 10 with
                        // stock 5 gives 9, which is over 5, so the text becomes 5. Reaching 0
                        // shows empty text, which disables minus through the watcher.
                        BigDecimal decreased = BigDecimalUtils.string2BigDecimal0(etAmount.getText().toString().trim()).subtract(new BigDecimal(1));
                        if (decreased.compareTo(BigDecimalUtils.string2BigDecimal0(multiBuyGiftVo.getFStockQty() + "")) > 0) {
                            etAmount.setText(multiBuyGiftVo.getFStockQty() + "");

                        } else
                            etAmount.setText(decreased.doubleValue() == 0.0 ? "" : decreased.toString());
                        break;
                    case R.id.ib_addition:
                        BigDecimal increased = BigDecimalUtils.string2BigDecimal0(etAmount.getText().toString().trim()).add(new BigDecimal(1));
                        // Adding stops at stock: text 5 with stock 5 gives 6, so a toast is shown
                        // and the text stays 5.
                        if (increased.compareTo(BigDecimalUtils.string2BigDecimal0(multiBuyGiftVo.getFStockQty() + "")) > 0) {
                            ToastManager.show("库存不足");
                            break;
                        }
                        etAmount.setText(increased.toString());
                        break;
                    case R.id.btn_confirm:
                        String amountStr = etAmount.getText().toString().trim();
                        // An empty or zero amount is rejected before any request is sent.
                        if (TextUtils.isEmpty(etAmount.getText().toString().trim()) || BigDecimalUtils.string2BigDecimal0(amountStr).doubleValue() == 0) {
                            toastFail("请输入数量");
                            break;
                        }
                        // Submits with the current user's stock id, then closes the dialog and
                        // reloads the page on success.
                        handleNet(Api.getApiService().buyPromotionMulti(selectId, UserModel.getUser().getFStockID(), amountStr), new NetCallBack<Object>(mActivity) {
                            @Override
                            public void doSuccess(Object vo) {
                                toastSuccess("提交成功");
                                dialog.dismiss();
                                initPage();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        iv_close.setOnClickListener(onClickListener);
        ibSubtraction.setOnClickListener(onClickListener);
        ibAddition.setOnClickListener(onClickListener);
        btn_confirm.setOnClickListener(onClickListener);
        tv_des.setText(String.format("共%s个商品，每样购买数量", goodsCount));
        // The watcher is attached before this preset, so the preset runs through it; a zero buy
        // quantity leaves the field empty.
        etAmount.setText(multiBuyGiftVo.getFBuyQty() == 0 ? null : multiBuyGiftVo.getFBuyQty() + "");

    }



}
