// Stand-in for the com.szx utility library's ListUtils: joins list items with commas.
package com.szx.common.utils;

import java.util.List;

public class ListUtils {

    public interface CallBack<T> {
        Object getValue(T item);
    }

    public static String list2String(List<String> list) {
        return list2String(list, new CallBack<String>() {
            @Override
            public Object getValue(String item) {
                return item;
            }
        });
    }

    public static <T> String list2String(List<T> list, CallBack<T> callBack) {
        StringBuilder sb = new StringBuilder();
        for (T item : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(callBack.getValue(item));
        }
        return sb.toString();
    }
}
