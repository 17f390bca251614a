package com.tortelin.bodong.ui.me.withdrawcash;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.me.MoreTestBase;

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
 * Withdraw cash in two steps; the balance goes down and the record shows it. Amounts above the
 * balance and wrong codes are refused.
 */
public class WithdrawTest extends MoreTestBase {

    @Test
    public void withdrawalTakesTheBalanceAndShowsInTheRecords() {
        Store.User user = signIn(USER);
        WithdrawCashNextActivity next = stepTwo("1200");
        ((EditText) next.findViewById(R.id.et_code)).setText(tapForCode(next.findViewById(R.id.btn_code), USER, "cash"));
        ((EditText) next.findViewById(R.id.et_alipay)).setText("wang@example.com");
        click(next.findViewById(R.id.btn_next));
        waitFor(next::isFinishing);
        assertEquals(3800, user.balance, 0.001);

        WithdrawalsRecordActivity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        LuRecyclerView list = records.findViewById(R.id.rv);
        waitFor(() -> records.mAdp.getItemCount() > 0);
        String first = texts(row(list, 0));
        assertTrue(first, first.startsWith("1200.00元|") && first.endsWith("提现中|"));
        assertTrue(texts(row(list, 1)).contains("提现失败"));
    }

    @Test
    public void tooLittleTooMuchAndWrongCodesAreRefused() {
        Store.User user = signIn(USER);
        WithdrawCashActivity first = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        EditText amount = first.findViewById(R.id.et_balance);
        waitFor(() -> amount.getHint() != null);
        amount.setText("500");
        click(first.findViewById(R.id.btn_next));
        assertEquals("单次提现金额不低于1000元", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        click(first.findViewById(R.id.btn_next));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("5000.01");
        click(first.findViewById(R.id.btn_next));
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).getNextStartedActivity());

        WithdrawCashNextActivity next = stepTwo("1200");
        String code = tapForCode(next.findViewById(R.id.btn_code), USER, "cash");
        ((EditText) next.findViewById(R.id.et_code)).setText(code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        ((EditText) next.findViewById(R.id.et_alipay)).setText("wang@example.com");
        click(next.findViewById(R.id.btn_next));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(next.isFinishing());
        assertEquals(5000, user.balance, 0.001);
    }

    @Test
    public void codeButtonWaitsOutItsCountdown() {
        signIn(USER);
        WithdrawCashNextActivity next = stepTwo("1200");
        Button button = next.findViewById(R.id.btn_code);
        tapForCode(button, USER, "cash");
        waitFor(() -> button.getText().toString().matches("\\d+"));
        assertFalse(button.isClickable());
    }

    /** Step one with the amount, then the step-two screen that it starts. */
    private WithdrawCashNextActivity stepTwo(String money) {
        WithdrawCashActivity first = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        EditText amount = first.findViewById(R.id.et_balance);
        waitFor(() -> "可提现5000.00元".equals(String.valueOf(amount.getHint())));
        amount.setText(money);
        click(first.findViewById(R.id.btn_next));
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(money, intent.getStringExtra("money"));
        assertTrue(first.isFinishing());
        return Robolectric.buildActivity(WithdrawCashNextActivity.class, intent).setup().get();
    }
}
