/*
 * Opens the login screen by starting LoginActivity from the given context, with no extras.
 */
package com.tortelin.bodong.util;

import android.content.Context;
import android.content.Intent;

import com.tortelin.bodong.ui.login.LoginActivity;

/**
 * Sends the user to log in.
 */
public class LoginUtil {
    public static void login(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
