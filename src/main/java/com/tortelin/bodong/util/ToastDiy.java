package com.tortelin.bodong.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.tortelin.bodong.R;

/**
 * The toast that tells the user the withdrawal request was handed in, shown in the middle of the
 * screen with its own look (layout toast_diy).
 */
public class ToastDiy {

    private static ToastDiy sInstance;

    public static ToastDiy getInstance() {
        if (sInstance == null) {
            sInstance = new ToastDiy();
        }
        return sInstance;
    }

    public void show(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_diy, null);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
