/*
 * Keyword search. When started with flag 1, the trimmed text goes back to the caller with
 * RESULT_OK under "value". Otherwise the result list opens across all classes (class 0). The page
 * closes in both cases.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.szx.ui.XEditText;

/**
 * Keyword search entry. With "flag" 1 the keyword goes back to the caller in "value"; otherwise
 * the result list opens.
 */
public class GoodsSearchAct extends BaseAct {

    @BindView(R.id.et_search)
    XEditText etSearch;

    @Override
    protected int getContentView() {
        return R.layout.act_goods_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
    }

    @Override
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // An empty keyword is not rejected; it is returned or searched as it is.
        String key = etSearch.getTrimmedString();
        // Without a flag extra getIntExtra yields 0, so by default the result list opens.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            setResult(RESULT_OK, new Intent().putExtra("value", key));
        } else {
            GoodsSearchListAct.action(0, key, "", this);
        }
        finish();
    }
}
