package com.oblania.ordergoods.szx.module.promotion;

import android.content.Context;
import android.content.Intent;

/**
 * Buy-more gift promotion (policy type 6). Same flow as MultiBuyGiftAct, with head type 6 sent
 * with the goods requests.
 */
public class WholeBuyGiftAct extends MultiBuyGiftAct {

    @Override
    protected int getHeadType() {
        return 6;
    }

    @Override
    protected String getTitleStr() {
        return "多买赠";
    }

    public static void action(String selectId, int type, int billId, Context context) {
        Intent intent = new Intent(context, WholeBuyGiftAct.class);
        intent.putExtra("value", selectId);
        intent.putExtra("flag", type);
        intent.putExtra("title", billId);
        context.startActivity(intent);
    }
}
