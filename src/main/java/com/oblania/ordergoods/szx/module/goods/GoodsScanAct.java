/*
 * Has no screen of its own. It launches ScanAct once, opens the search results for the scanned
 * code on return, and then closes.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.ScanAct;

/**
 * Scans a goods code and opens the search results for it.
 */
public class GoodsScanAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated, so it does not launch a second scanner.
        if (savedInstanceState == null) {
            ScanAct.action(this, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The code is searched across all classes (class 0) as the keyword.
            GoodsSearchListAct.action(0, data.getStringExtra("value"), "", this);
        }
        // Finishes for any result, including a cancel, so backing out of the scanner also leaves
        // this page.
        finish();
    }
}
