/*
 * Lists the promotion policies returned by listPromotionPolicy, each row showing a type icon,
 * caption, date range, count and memo. Tapping a row opens the screen that matches its FTypeID,
 * passing the policy id and the configured goods layout type where that screen's launcher accepts
 * them. The item click listener is set before initPage starts the load.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.model.ConfigModel;
import com.oblania.ordergoods.szx.module.me.CouponAct;
import com.oblania.ordergoods.szx.module.promotion.vo.PolicyVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.ResUtils;
import com.szx.ui.recycleview.SpacingItemDecoration;

import java.util.List;

public class PolicyAct extends ListAct<BaseAdapter<PolicyVo>> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("促销政策");
        listView.addItemDecoration(new SpacingItemDecoration(1));
        loadLayout.setEmptyImgResId(R.mipmap.img_load_no_data);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final PolicyVo policyVo = listAdapter.getData().get(position);
                // Types 3 and 4 both open MultiBuyGiftAct. Type 7 opens WholeBuyReduceAct with no
                // extras, type 8 opens coupons, and any unlisted type does nothing.
                switch (policyVo.getFTypeID()) {
                    case 1:
                        SaleAct.action(policyVo.getFInterID(), ConfigModel.getGoodsArrayType(), 0, mActivity);
                        break;
                    case 2:
                        BuyGiftAct.action(policyVo.getFInterID(), 0,mActivity);
                        break;
                    case 3:
                    case 4:
                        MultiBuyGiftAct.action(policyVo.getFInterID(), ConfigModel.getGoodsArrayType(), 0, mActivity);
                        break;
                    case 5:
                        MultiBuyReduceAct.action(policyVo.getFInterID(), ConfigModel.getGoodsArrayType(), 0, mActivity);
                        break;
                    case 6:
                        WholeBuyGiftAct.action(policyVo.getFInterID(), ConfigModel.getGoodsArrayType(), 0, mActivity);
                        break;
                    case 7:
                        startActivity(new Intent(mActivity, WholeBuyReduceAct.class));
                        break;
                    case 8:
                        CouponAct.action(0, mActivity);
                        break;
                    default:
                        break;
                }
            }
        });
        initPage();
    }


    @Override
    protected BaseAdapter<PolicyVo> initAdapter() {
        return new BaseAdapter<PolicyVo>(R.layout.item_promotion_policy) {
            @Override
            protected void convert(BaseViewHolder helper, PolicyVo item) {
                final TextView tv_name = helper.getView(R.id.tv_name);
                final TextView tv_time = helper.getView(R.id.tv_time);
                final TextView tv_amount = helper.getView(R.id.tv_amount);
                final TextView tv_memo = helper.getView(R.id.tv_memo);
                final ImageView iv_img = helper.getView(R.id.iv_img);

                // fall back to the type 3 icon when no icon exists for this type
                int imgResId = ResUtils.getMipmapResource("ic_promotion_type_" + item.getFTypeID());
                if (imgResId==0){
                    imgResId=R.mipmap.ic_promotion_type_3;
                }
                iv_img.setImageResource(imgResId);

                tv_name.setText(item.getFCaption());
                tv_time.setText(item.getFDateRange());
                // The count is shown with a unit suffix, for example 5 becomes "5条".
                tv_amount.setText(String.format("%s条", item.getFCount()));
                tv_memo.setText(item.getFMemo());
            }

        };
    }

    @Override
    protected void initPage() {
        // The whole policy list comes in one request, with the load layout showing loading and
        // empty states.
        handleNet(Api.getApiService().listPromotionPolicy(), new NetCallBack<List<PolicyVo>>(loadLayout) {
            @Override
            public void doSuccess(List<PolicyVo> vo) {
                initData(vo);

            }
        });
    }

}
