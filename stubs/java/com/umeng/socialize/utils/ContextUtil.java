/*
 * Stand-in for UMeng share's ContextUtil (not served by any registry; not rebuilt): the context
 * that UMConfigure.init was given.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
