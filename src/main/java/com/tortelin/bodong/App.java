package com.tortelin.bodong;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * The application: starts the UMeng SDK, which hands the app's context to ContextUtil.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
