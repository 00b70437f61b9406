// Stand-in for the com.szx utility library's GsonUtils: shared Gson instances.
package com.szx.common.component.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonUtils {

    private static final Gson gson = new Gson();
    private static final Gson gsonExcludeFields = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
            .create();

    public static Gson getInstance() {
        return gson;
    }

    /** Leaves out the fields a class marks transient or static. */
    public static Gson getGsonExcludeFields() {
        return gsonExcludeFields;
    }
}
