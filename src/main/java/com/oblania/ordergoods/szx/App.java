/*
 * Keeps the running Application in a static field so code without a Context can reach it, and
 * hands it to ActivityManager at start.
 */
package com.oblania.ordergoods.szx;

import android.app.Application;

import com.szx.common.manager.ActivityManager;

/**
 * 应用入口，供无 Context 的静态工具使用
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        ActivityManager.init(this);
    }
}
