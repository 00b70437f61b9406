/*
 * Returns scanned text to the caller. The user types a code, and confirming a non-empty trimmed
 * value sets RESULT_OK with the code in "value" and closes the page.
 */
package com.oblania.ordergoods.szx.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 扫码：返回识别到的内容（extra "value"）。本机没有相机，扫到的内容由输入框给出。
 */
public class ScanAct extends BaseAct {

    @BindView(R.id.et_value)
    EditText etValue;

    /**
     * The caller handles the reply in onActivityResult under the same requestCode; GoodsScanAct,
     * for example, uses 1000.
     */
    public static void action(Activity mContext, int requestCode) {
        mContext.startActivityForResult(new Intent(mContext, ScanAct.class), requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
    }

    @Override
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        String value = etValue.getText().toString().trim();
        // Blank input keeps the page open and sets no result, so backing out returns
        // RESULT_CANCELED.
        if (!TextUtils.isEmpty(value)) {
            setResult(RESULT_OK, new Intent().putExtra("value", value));
            finish();
        }
    }
}
