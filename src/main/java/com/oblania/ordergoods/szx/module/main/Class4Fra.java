package com.oblania.ordergoods.szx.module.main;

import com.oblania.ordergoods.szx.module.main.adapter.ClassMoreAdapter;

/**
 * Class page for group type 3: as Class3Fra, with pictures in the subclass grids.
 */
public class Class4Fra extends Class3Fra {

    @Override
    protected ClassMoreAdapter initAdapter() {
        return new ClassMore1Adapter();
    }
}
