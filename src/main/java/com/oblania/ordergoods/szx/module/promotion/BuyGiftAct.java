package com.oblania.ordergoods.szx.module.promotion;

import android.content.Context;
import android.content.Intent;

/**
 * Buy-and-get-gift promotion (policy type 2). Same flow as MultiBuyGiftAct, with head type 2 sent
 * with the goods requests.
 */
public class BuyGiftAct extends MultiBuyGiftAct {

    @Override
    protected int getHeadType() {
        return 2;
    }

    @Override
    protected String getTitleStr() {
        return "买赠促销";
    }

    /**
     * Both callers pass 0 for billId; the layout type is left at 0 (one column).
     */
    public static void action(String selectId, int billId, Context context) {
        Intent intent = new Intent(context, BuyGiftAct.class);
        intent.putExtra("value", selectId);
        intent.putExtra("title", billId);
        context.startActivity(intent);
    }
}
