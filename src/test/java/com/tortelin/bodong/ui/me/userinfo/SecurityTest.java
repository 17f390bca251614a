/*
 * Tests change the login and pay passwords and the phone, and check the effect through real logins
 * and the store. changePassword runs the two steps of the password screen. It types the code that
 * tapForCode gives for the shown phone and purpose, waits for the second step, enters the password
 * twice and waits for the screen to finish. logsIn then calls login through the app's own service,
 * so a passing test means the server really took the change. The phone change runs over two
 * screens, old phone and new phone, each refusing a wrong code or phone with a toast before moving
 * on.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.util.SP;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and pay password changed with a code (a wrong code is refused), the phone changed in
 * two steps; afterwards login takes the new password or phone.
 */
public class SecurityTest extends MeTestBase {

    /** Sends the code of the screen's phone, then checks code and sets pwd. */
    private void changePassword(UpdatePwdActivity screen, String purpose, String pwd) {
        // The phone is read from the screen, which fills it in from the signed-in account.
        String phone = text(screen, R.id.et_phone);
        type(screen, R.id.et_code, tapForCode(screen.findViewById(R.id.btn_code), phone, purpose));
        click(screen, R.id.btn_next);
        // The second step only shows after the server accepts the code, so the password fields are
        // typed after this.
        waitFor(() -> screen.findViewById(R.id.ll_second).getVisibility() == View.VISIBLE);
        type(screen, R.id.et_pwd, pwd);
        type(screen, R.id.et_confirm, pwd);
        click(screen, R.id.btn_sure);
        waitFor(screen::isFinishing);
    }

    @Test
    public void loginPasswordTakesEffect() {
        signIn("13800000001");
        SecuritySettingActivity settings = start(SecuritySettingActivity.class);
        // For this user the pay password row is hidden; the signed-in user 13800000002 taps it in
        // another test.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_pay).getVisibility());
        click(settings, R.id.rl_login);
        UpdatePwdActivity screen = follow(settings, UpdatePwdActivity.class);
        assertEquals("13800000001", text(screen, R.id.et_phone));

        // The "x" prefix makes the code wrong, so the screen must stay on its first step.
        type(screen, R.id.et_code, "x" + tapForCode(screen.findViewById(R.id.btn_code), "13800000001", "change_pwd"));
        click(screen, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_second).getVisibility());

        changePassword(screen, "change_pwd", "abc123");
        // The new password logs in and the old 123456 no longer does.
        assertTrue(logsIn("13800000001", "abc123"));
        assertFalse(logsIn("13800000001", "123456"));
    }

    @Test
    public void merchantChangesPayPassword() {
        Store.User merchant = signIn("13800000002");
        SecuritySettingActivity settings = start(SecuritySettingActivity.class);
        click(settings, R.id.rl_pay);
        changePassword(follow(settings, UpdatePwdActivity.class), "change_pay_pwd", "888888");
        assertEquals("888888", merchant.payPwd);
        // Changing the pay password leaves the login password at 123456.
        assertTrue(logsIn("13800000002", "123456"));
    }

    @Test
    public void phoneCodeButtonWaitsOutItsCountdown() {
        signIn("13800000001");
        UpdatePhoneActivity old = start(UpdatePhoneActivity.class);
        type(old, R.id.et_phone, "13800000001");
        TextView button = old.findViewById(R.id.btn_code);
        tapForCode(button, "13800000001", "old_phone");
        // After a send the button shows digits counting down and stops taking taps.
        waitFor(() -> button.getText().toString().matches("\\d+"));
        assertFalse(button.isClickable());
    }

    @Test
    public void phoneChangesAfterBothCodes() {
        Store.User user = signIn("13800000001");
        UpdatePhoneActivity old = start(UpdatePhoneActivity.class);
        type(old, R.id.et_phone, "13900000000");
        click(old, R.id.btn_code);
        // A phone other than the account's own is refused before any code is sent.
        waitFor(() -> "手机号与当前账号不一致".equals(ShadowToast.getTextOfLatestToast()));
        type(old, R.id.et_phone, "13800000001");
        String oldCode = tapForCode(old.findViewById(R.id.btn_code), "13800000001", "old_phone");
        type(old, R.id.et_code, "x");
        click(old, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(old, R.id.et_code, oldCode);
        click(old, R.id.btn_next);
        // peekNextStartedActivity leaves the Intent in place, so follow can still take it.
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);

        UpdatePhoneNextActivity next = follow(old, UpdatePhoneNextActivity.class);
        type(next, R.id.et_phone, "13800000002");
        click(next, R.id.btn_code);
        // 13800000002 is the store's other user, so it is refused as already registered.
        waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        type(next, R.id.et_phone, "13911112222");
        type(next, R.id.et_code, tapForCode(next.findViewById(R.id.btn_code), "13911112222", "new_phone"));
        click(next, R.id.btn_next);
        waitFor(next::isFinishing);

        assertEquals("13911112222", user.phone);
        // The phone kept in SP is updated as well as the server's.
        assertEquals("13911112222", SP.getPhone(context));
        Intent profile = shadowOf(next).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is reopened with CLEAR_TOP, so the screens stacked above it are closed.
        assertTrue((profile.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(logsIn("13911112222", "123456"));
        assertFalse(logsIn("13800000001", "123456"));
    }
}
