package com.tortelin.bodong.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Lets a screen draw under a translucent status bar.
 */
public class TranspatentUtil {
    public static void transparent(Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
