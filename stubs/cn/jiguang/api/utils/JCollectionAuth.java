// Stand-in for JPush's JCollectionAuth: records whether the user consented to data collection by the push service.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jcollection_auth", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
