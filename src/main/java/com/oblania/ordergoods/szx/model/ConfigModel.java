/*
 * Reads and stores per-user display settings and version-tip flags in shared preferences. The
 * goods layout comes first from the user's server parameter and falls back to a stored per-user
 * integer. Version tips are booleans keyed by the version string in the default preferences.
 */
package com.oblania.ordergoods.szx.model;

import android.content.SharedPreferences;

import com.szx.common.manager.SPManager;

public class ConfigModel {

    public static int getGoodsArrayType() {
        String goodsListShow = UserModel.getPara("ydhGoodsListShowStyle");
        if ("一行一个".equals(goodsListShow)) {
            return 1;
        }
        if ("一行两个".equals(goodsListShow)) {
            return 2;
        }
        if ("一行三个".equals(goodsListShow)) {
            return 3;
        }
        if ("一行四个".equals(goodsListShow)) {
            return 4;
        }
        if ("表格式".equals(goodsListShow)) {
            return 9;
        }
        if ("一行一个+".equals(goodsListShow)) {
            return 5;
        }
        // Any unrecognized label, including an empty parameter, falls back to the value saved by
        // setGoodsArrayType under the current user's id, defaulting to 1.
        return  SPManager.getPre(UserModel.getUser().getId()).getInt("goodsArrayType", 1);
    }

    public static void setGoodsArrayType(int type, String userId) {
        SPManager.getPreEditor(userId).putInt("goodsArrayType", type).commit();
    }

    public static boolean getVersionTips(String ver) {
        SharedPreferences sp = SPManager.getDefaultPre();
        return sp.getBoolean(ver, false);
    }

    public static void setVersionTips(String ver) {
        SPManager.getDefaultPreEditor().putBoolean(ver, true).commit();
    }


}
