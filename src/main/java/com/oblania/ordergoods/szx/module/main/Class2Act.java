package com.oblania.ordergoods.szx.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * The next class level: the classes under groupId in a Class2Fra, titled groupName.
 */
public class Class2Act extends BaseAct {

    public static void action(int groupId, String groupName, Context context) {
        Intent intent = new Intent(context, Class2Act.class);
        intent.putExtra("value", groupId);
        intent.putExtra("title", groupName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_class2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // With arguments and no "flag" the fragment hides its own toolbar.
        Class2Fra class2Fra = new Class2Fra();
        Bundle bundle = new Bundle();
        bundle.putInt("value", getIntent().getIntExtra("value", 0));
        class2Fra.setArguments(bundle);
        displayFra(class2Fra);
    }
}
