/*
 * Wraps one private SharedPreferences file for app-wide key/value storage. put and get pick the
 * typed accessor from the runtime type of the value or default. The named getters read fixed keys
 * with fixed defaults through get. Writes go through apply, which commits to memory at once and to
 * disk in the background.
 */
package com.tortelin.bodong.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Description: SharedPreferences工具类
 */
public class SP {
    public static String FILE_NAME = "shared_prefs";

    private static final String IS_LOGIN = "isLogin";
    private static final String FIRST = "first";
    private static final String IDENTITY = "identity";
    private static final String PHONE = "phone";
    private static final String PHOTO = "photo";
    private static final String NAME = "name";
    private static final String TOKEN = "token";

    /**
     * Public keys, unlike the private ones above, so callers can pass them to put, get or remove
     * directly.
     */
    public static final String ADP = "adp";
    public static final String INNERRVADP = "innerrvadp";

    /**
     * String, Integer, Boolean, Float and Long are stored with their own type. Any other object is
     * stored as its toString() text, so it reads back only as a String.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static boolean isLogin(Context context) {
        // The key must have been stored as a Boolean. A value of another type makes
        // SharedPreferences or this cast throw ClassCastException.
        return (boolean) get(context, IS_LOGIN, false);
    }

    public static boolean isFirst(Context context) {
        // Defaults to true when nothing has been stored yet.
        return (boolean) get(context, FIRST, true);
    }

    public static int getIdentity(Context context) {
        // Defaults to 1 when no identity has been saved.
        return (int) get(context, IDENTITY, 1);
    }

    public static String getPhone(Context context) {
        return (String) get(context, PHONE, "");
    }

    public static String getPhoto(Context context) {
        return (String) get(context, PHOTO, "");
    }
    public static String getName(Context context){
        return  (String)get(context,NAME,"");
    }

    public static String getToken(Context context) {
        return (String) get(context, TOKEN, "");
    }

    @NonNull
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every key in this file, login state and token included.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * The returned map holds values in their stored types, so callers must check each value's type
     * before casting it.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }
}
