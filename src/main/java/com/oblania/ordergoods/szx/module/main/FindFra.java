package com.oblania.ordergoods.szx.module.main;

import android.os.Bundle;

/**
 * The "发现" feed: the home feed for the page type given (MainAct uses -2), without the toolbar.
 */
public class FindFra extends HomeFra {

    public static FindFra newInstance(int value) {
        FindFra fra = new FindFra();
        Bundle bundle = new Bundle();
        bundle.putInt("value", value);
        fra.setArguments(bundle);
        return fra;
    }
}
