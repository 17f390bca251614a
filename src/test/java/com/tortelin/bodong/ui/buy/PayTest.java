/*
 * Drives the pay popup that appears once ConfirmOrderActivity has submitted an order, then checks
 * the order and user records on the server the tests run against. Each test signs in, submits the
 * user's first cart entry through submit, and works the popup's views: the balance switch, the
 * Alipay and WeChat rows and the sure button. The merchant's balance covers the order and leads to
 * PayFinishActivity. The plain user's balance does not, and the other two ways leave the order at
 * status "1" with the balance part frozen.
 */
package com.tortelin.bodong.ui.buy;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay popup after an order is made. The balance pays on the server and the finish
 * screen shows the paid order; Alipay and WeChat come back unpaid from their stand-ins.
 */
public class PayTest extends BuyTestBase {

    @Test
    public void balancePaysAndTheFinishScreenShowsTheOrder() {
        // The merchant starts with 20000 and this entry settles at 2240, so the balance alone
        // covers it and the amount still due shows as 0.
        Store.User merchant = signIn(MERCHANT);
        ConfirmOrderActivity confirm = submit(merchant, server.store().cart(merchant).get(0), "654321");
        View pop = popup().getContentView();
        assertEquals("账户余额：¥20000.00", text(pop, R.id.tv_balance_money));
        pop.findViewById(R.id.iv_switch).performClick();
        assertEquals("还需再支付：¥0", text(pop, R.id.tv_more_money));
        pop.findViewById(R.id.btn_sure).performClick();
        // Paying goes through the server, so the test waits until the confirm screen has started
        // its next screen, which is the finish screen built below.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        Store.Order order = newestOrder(merchant);
        assertEquals("2", order.status);
        // 20000 - 2240 = 17760 is left on the account; status "2" is the paid state, against "1"
        // for an order not yet paid.
        assertEquals(17760, merchant.balance, 0.001);
        Intent finish = shadowOf(confirm).getNextStartedActivity();
        // The finish screen is built from the very intent the confirm screen started, so it shows
        // the order that intent names.
        PayFinishActivity screen = Robolectric.buildActivity(PayFinishActivity.class, finish).setup().get();
        assertEquals("收货人：" + order.address.name, text(screen.findViewById(android.R.id.content), R.id.tv_name));
        RecyclerView orders = screen.findViewById(R.id.rv);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("结算价:￥2240.00", text(row(orders, 0), R.id.tv_price));
        assertEquals("共4件", text(row(orders, 0), R.id.tv_all));
    }

    @Test
    public void balanceNotEnoughOrNoWayPaysNothing() {
        // The plain user holds 5000 and submits with an empty pay password.
        Store.User user = signIn(USER);
        ConfirmOrderActivity confirm = submit(user, server.store().cart(user).get(0), "");
        View pop = popup().getContentView();
        // With no way chosen yet, the sure button only toasts.
        pop.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.iv_switch).performClick();
        // This entry settles at 8560 (see SettleTest), so 8560 - 5000 = 3560 is still owed once
        // the balance is switched on.
        assertEquals("还需再支付：¥3560.00", text(pop, R.id.tv_more_money));
        pop.findViewById(R.id.btn_sure).performClick();
        assertEquals("余额不足以支付", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued work run, so the null check below also rules out a late start;
        // the order stays at "1" and the 5000 is untouched.
        idle();
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertEquals("1", newestOrder(user).status);
        assertEquals(5000, user.balance, 0.001);
    }

    @Test
    public void cancelledAlipayAndWechatLeaveTheOrderUnpaid() {
        Store.User user = signIn(USER);
        ConfirmOrderActivity confirm = submit(user, server.store().cart(user).get(0), "");
        View pop = popup().getContentView();
        // the balance part is held while Alipay is asked for the rest, and the user cancels there
        pop.findViewById(R.id.iv_switch).performClick();
        pop.findViewById(R.id.rl_alipay).performClick();
        pop.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Store.Order order = newestOrder(user);
        assertEquals("1", order.status);
        // All 5000 of the balance is recorded on the order and moved to frozen, leaving 0 to spend
        // while the rest is unpaid.
        assertEquals(5000, order.balancePaid, 0.001);
        assertEquals(0, user.balance, 0.001);
        assertEquals(5000, user.frozen, 0.001);
        // The popup stays up after the cancel, so another way can be tried on the same order.
        assertTrue(popup().isShowing());

        // WeChat returns to the app's entry screen with the user's cancel
        ShadowToast.reset();
        // The toasts were cleared just before, so the cancel toast read later can only come from
        // the WeChat entry screen.
        pop.findViewById(R.id.rl_wx).performClick();
        pop.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent back = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), back.getComponent().getClassName());
        // Built from the started intent, the entry screen handles the cancel at once: it toasts
        // and finishes itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, back).setup().get();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        idle();
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        // order is the same Store.Order read before, so this shows the WeChat cancel also left its
        // status at "1".
        assertEquals("1", order.status);
    }

    /** The confirm screen for a cart entry as the cart starts it, with the order submitted. */
    private ConfirmOrderActivity submit(Store.User user, Store.CartEntry entry, String password) {
        // The user gets an address before the confirm screen loads, since its first row shows the
        // receiver.
        address(user);
        Intent intent = ConfirmOrderActivity.newIntent(context, String.valueOf(entry.id), password, null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // Three rows (address, goods, coupon) mean the confirm data has arrived; tv_delete then
        // submits the order, which brings up the pay popup.
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        confirm.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> popup() != null);
        return confirm;
    }
}
