// Stand-in for the com.szx utility library's SPManager: SharedPreferences access; objects are kept Serializable as Base64 text.
package com.szx.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPManager {

    public static SharedPreferences getDefaultPre() {
        return PreferenceManager.getDefaultSharedPreferences(ActivityManager.getApp());
    }

    public static SharedPreferences.Editor getDefaultPreEditor() {
        return getDefaultPre().edit();
    }

    public static SharedPreferences getPre(String name) {
        return ActivityManager.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreEditor(String name) {
        return getPre(name).edit();
    }

    /** Writes the object (which must be Serializable) under the key. */
    public static void saveObject(Object value, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            getDefaultPreEditor().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot save " + key, e);
        }
    }

    /** The object saved under the key, or null when there is none or it no longer reads. */
    public static Object getObject(String key) {
        String text = getDefaultPre().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public static void delObject(String key) {
        getDefaultPreEditor().remove(key).commit();
    }
}
