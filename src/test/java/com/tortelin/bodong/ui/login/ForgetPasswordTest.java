/*
 * Runs the forgotten-password path against the stub server. The login screen's tv_forget starts
 * UpdatePwdActivity with way 3. The test then asks for a code and reads the code the server
 * stored. It tries a wrong code and then the right one, and sets a new password. Finally it logs
 * in twice with LoginActivityTest's helpers to check that only the new password is accepted. The
 * server store gives the test the code and is also where the code's use is checked.
 */
package com.tortelin.bodong.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.me.userinfo.UpdatePwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.tortelin.bodong.ui.login.LoginActivityTest.assertOpensMain;
import static com.tortelin.bodong.ui.login.LoginActivityTest.logIn;
import static com.tortelin.bodong.ui.login.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgotten password: tv_forget opens UpdatePwdActivity with way 3; code, check, new password.
 */
public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void resetByCodeThenOnlyTheNewPasswordLogsIn() {
        // The account must already be in the stub store, because the reset asks for a code for
        // this phone.
        String phone = "13800000001";
        LoginActivity login = open();
        click(login, R.id.tv_forget);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdatePwdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("way", 0));

        UpdatePwdActivity forget = Robolectric.buildActivity(UpdatePwdActivity.class, intent).setup().get();
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.title)).getText().toString());
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.btn_code);
        // The button leaves its 获取验证码 label only after the code request is answered, so reading
        // the store before this could find no code.
        waitFor(() -> !"获取验证码".contentEquals(((Button) forget.findViewById(R.id.btn_code)).getText()));
        String code = server.store().lastCode(phone, "forget");

        // Appending a digit gives a code that differs from the stored one, so this first check has
        // to be refused with the server's message.
        type(forget, R.id.et_code, code + "0");
        click(forget, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_code, code);
        click(forget, R.id.btn_next);
        // A passed check swaps the first step (ll_first) for the second (ll_second), and both
        // visibilities are checked.
        waitFor(() -> forget.findViewById(R.id.ll_second).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forget.findViewById(R.id.ll_first).getVisibility());
        // A code that was used is gone from the store, so the same code cannot pass a second
        // check.
        assertNull(server.store().lastCode(phone, "forget"));

        type(forget, R.id.et_pwd, "newpass");
        type(forget, R.id.et_confirm, "newpass");
        click(forget, R.id.btn_sure);
        // The screen finishing is the only sign the test takes that the new password was accepted.
        waitFor(forget::isFinishing);

        // The old password must now be refused.
        logIn(phone, "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertOpensMain(logIn(phone, "newpass"));
    }
}
