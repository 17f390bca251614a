/*
 * Stand-in for the UMeng common SDK (not served by any registry; not rebuilt): init only keeps
 * the application context, which ContextUtil hands out.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        ContextUtil.setContext(context.getApplicationContext());
    }
}
