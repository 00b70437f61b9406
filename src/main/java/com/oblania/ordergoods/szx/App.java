package com.oblania.ordergoods.szx;

import android.app.Application;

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
        instance = this;
    }
}
