// Stand-in for the com.smart.library IntentUtil: starts an activity with a bundle of extras.
package com.smart.library.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

    public static void mStartActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
