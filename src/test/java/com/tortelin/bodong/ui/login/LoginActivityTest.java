/*
 * Tests the login screen against the stub server and shares three helpers with other tests. open
 * builds the screen, logIn fills the form and waits for the server's answer, and assertOpensMain
 * checks the intent that follows a good login. The tests cover the stored session, the input
 * checks that run before any request, a wrong password, and registering with a code and then
 * logging in with the new account.
 */
package com.tortelin.bodong.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.util.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in and registering as a user, on LoginActivity as LoginUtil opens it.
 */
public class LoginActivityTest extends AppTestBase {

    /**
     * Each call builds a fresh activity through setup, so each login starts from its own empty
     * form.
     */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in through the form; returns the screen once the server has answered. */
    static LoginActivity logIn(String phone, String pwd) {
        LoginActivity login = open();
        type(login, R.id.tel, phone);
        type(login, R.id.pwd, pwd);
        // Toasts are cleared first so that the wait below cannot be ended by a toast from an
        // earlier attempt.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        // Either outcome ends the wait: a started activity on success, or any toast on a refusal.
        // The intent is only peeked, so assertOpensMain can still take it off the queue.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return login;
    }

    static void assertOpensMain(LoginActivity login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK together with CLEAR_TASK, which drops the login from
        // the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        LoginActivity login = logIn("13800000002", "123456");

        assertOpensMain(login);
        Store.User user = server.store().userByPhone("13800000002");
        assertTrue(SP.isLogin(context));
        // The saved token must map back to this same user in the store, which shows it is the
        // token the server issued.
        assertEquals(user, server.store().userByToken(SP.getToken(context)));
        // The session copies phone, identity, name and photo from the server's user record.
        assertEquals("13800000002", SP.getPhone(context));
        assertEquals(2, SP.getIdentity(context));
        assertEquals("轮胎店老李", SP.getName(context));
        assertEquals(user.photo, SP.getPhoto(context));
    }

    @Test
    public void loginInputChecksStopBeforeTheServer() {
        LoginActivity login = open();
        // Each case is phone, password and expected toast: an empty phone, a ten-digit phone, then
        // an empty password.
        String[][] cases = {{"", "123456", "请输入手机号码"}, {"1380000000", "123456", "手机号码输入错误"},
                {"13800000001", "", "请输入密码"}};
        for (String[] c : cases) {
            type(login, R.id.tel, c[0]);
            type(login, R.id.pwd, c[1]);
            click(login, R.id.btn_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The user still has no token, which shows that no login request reached the server for
        // any case.
        assertNull(server.store().userByPhone("13800000001").token);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsAnsweredWithTheServersMessage() {
        LoginActivity login = logIn("13800000001", "654321");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves no session: the user is not logged in and the token reads as
        // empty.
        assertFalse(SP.isLogin(context));
        assertEquals("", SP.getToken(context));
    }

    @Test
    public void registerWithACodeThenLogInWithTheNewAccount() {
        String phone = "13900000009";
        LoginActivity login = open();
        click(login, R.id.tv_register);
        // tv_register swaps the login form for the registration form.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_register_user).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_login).getVisibility());

        type(login, R.id.et_user_phone, phone);
        click(login, R.id.btn_user_code);
        // The wait is for the code button's label to change, after which the server holds a reg
        // code for the phone.
        waitFor(() -> !"获取验证码".contentEquals(((Button) login.findViewById(R.id.btn_user_code)).getText()));
        String code = server.store().lastCode(phone, "reg");

        type(login, R.id.et_user_code, code);
        type(login, R.id.et_user_pwd, "abc123");
        type(login, R.id.et_user_confirm, "abc123");
        click(login, R.id.btn_register_user);
        // Without the agreement ticked, the registration is stopped with this toast before any
        // request.
        assertEquals("请同意《用户注册协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(login, R.id.rl_agree);
        click(login, R.id.btn_register_user);
        // The success popup is the signal that the server created the account.
        waitFor(() -> shadowOf(login.getApplication()).getLatestPopupWindow() != null);

        // A self-registered account is stored with identity 1, and its reg code is removed once
        // used.
        assertEquals(1, server.store().userByPhone(phone).identity);
        assertNull(server.store().lastCode(phone, "reg"));
        PopupWindow success = shadowOf(login.getApplication()).getLatestPopupWindow();
        // The popup's tv_login closes it and brings back the login form.
        success.getContentView().findViewById(R.id.tv_login).performClick();
        assertFalse(success.isShowing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());

        assertOpensMain(logIn(phone, "abc123"));
    }

    @Test
    public void aRegistrationRefusedDuringTheCountdownGivesTheCodeButtonBack() {
        String phone = "13900000009";
        LoginActivity login = open();
        click(login, R.id.tv_register);
        type(login, R.id.et_user_phone, phone);
        Button code = login.findViewById(R.id.btn_user_code);
        // The code that was sent is kept so that a wrong one can be made from it below.
        String sent = tapForCode(code, phone, "reg");
        waitFor(() -> !"获取验证码".contentEquals(code.getText()));

        type(login, R.id.et_user_code, sent + "0");
        type(login, R.id.et_user_pwd, "abc123");
        type(login, R.id.et_user_confirm, "abc123");
        click(login, R.id.rl_agree);
        click(login, R.id.btn_register_user);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the code button must be reset to its first label and be clickable
        // again, even though its countdown had started.
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
    }
}
