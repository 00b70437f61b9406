/*
 * Reuses the whole mixed-buy screen, changing only the title, the head type sent with the goods
 * request (5), and the launcher that opens this class.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MultiBuyReduceAct extends MultiBuyGiftAct {

    @Override
    protected int getHeadType() {
        return 5;
    }

    @Override
    protected String getTitleStr() {
        return "混搭满减";
    }

    /**
     * Uses the same extras as MultiBuyGiftAct.action but starts this class.
     */
    public static void action(String selectId, int type, int billId, Context context) {
        Intent intent = new Intent(context, MultiBuyReduceAct.class);
        intent.putExtra("value", selectId);
        intent.putExtra("flag", type);
        intent.putExtra("title", billId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
