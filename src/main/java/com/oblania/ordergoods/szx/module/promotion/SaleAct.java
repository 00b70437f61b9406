package com.oblania.ordergoods.szx.module.promotion;

import android.content.Context;
import android.content.Intent;

/**
 * Batch promotion (policy type 1). Same flow as MultiBuyGiftAct, with head type 1 sent with the
 * goods requests.
 */
public class SaleAct extends MultiBuyGiftAct {

    @Override
    protected int getHeadType() {
        return 1;
    }

    @Override
    protected String getTitleStr() {
        return "批量促销";
    }

    public static void action(String selectId, int type, int billId, Context context) {
        Intent intent = new Intent(context, SaleAct.class);
        intent.putExtra("value", selectId);
        intent.putExtra("flag", type);
        intent.putExtra("title", billId);
        context.startActivity(intent);
    }
}
