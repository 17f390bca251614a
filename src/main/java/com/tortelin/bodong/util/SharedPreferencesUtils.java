package com.tortelin.bodong.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the private SharedPreferences file of the given name.
 */
public class SharedPreferencesUtils {
    private SharedPreferences mPreferences;

    public SharedPreferencesUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
