package com.oblania.ordergoods.szx.module.promotion;

/**
 * Buy-more reduction promotion (policy type 7), started with no extras, so no promotion id is
 * sent. Same flow as MultiBuyGiftAct, with head type 7 sent with the goods requests.
 */
public class WholeBuyReduceAct extends MultiBuyGiftAct {

    @Override
    protected int getHeadType() {
        return 7;
    }

    @Override
    protected String getTitleStr() {
        return "多买减";
    }
}
