/*
 * Works the cart's settle button and ConfirmOrderActivity against the server the tests run
 * against. The cart fragment starts the confirm screen with the ticked entry ids in "shopcarids"
 * and, for a merchant, the pay password in "user_pwd", typed into a dialog that settleWith fills.
 * The confirm screen is built from that started intent; its last row leads to UsedCouponActivity,
 * whose result pickCoupon hands back, and tv_delete submits the order and shows the pay popup.
 * Each test then reads the server's orders, coupons and cart to see what the submit changed.
 */
package com.tortelin.bodong.ui.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling ticked cart entries (merchants first give their pay password), then confirming the
 * order with the default address and a coupon.
 */
public class SettleTest extends BuyTestBase {

    @Test
    public void settleAndConfirmWithAddressAndCoupon() {
        BuyFragment cart = openCart(USER);
        Store.User user = server.store().userByPhone(USER);
        Store.Address address = address(user);
        // Counting the seeded orders lets the refused submit below be shown to add none.
        int seededOrders = server.store().orders(user).size();
        // The second argument is the amount taken off and the third the minimum total, as the
        // -500.00 row and the 10000.00 toast for the second coupon show.
        Store.UserCoupon coupon = coupon(user, 500, 8000);
        coupon(user, 1000, 10000);
        RecyclerView rv = cart.getView().findViewById(R.id.rv);
        // Ticking row 1 selects the user's first cart entry, whose id alone goes into
        // "shopcarids".
        row(rv, 1).findViewById(R.id.cbll).performClick();
        cart.getView().findViewById(R.id.tv_settle).performClick();
        ShadowActivity main = shadowOf(cart.getActivity());
        waitFor(() -> main.peekNextStartedActivity() != null);
        Intent intent = main.getNextStartedActivity();
        String entryId = String.valueOf(server.store().cart(user).get(0).id);
        assertEquals(entryId, intent.getStringExtra("shopcarids"));

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        RecyclerView list = confirm.findViewById(R.id.rv);
        // Three rows mean the data has come: the address at 0, the goods at 1 and the coupon row
        // at 2, which the assertions below read.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("收货人：" + address.name, text(row(list, 0), R.id.tv_name));
        assertEquals("结算价:￥8560.00", text(row(list, 1), R.id.tv_price));
        assertEquals("合计:¥8560.0", text(confirm.findViewById(R.id.ll_bottom), R.id.tv_all));

        // a coupon the total does not reach is refused; the one it reaches comes off the total
        pickCoupon(confirm, 1);
        // 8560 is below the second coupon's 10000 minimum, so the submit is refused with a toast
        // and no order is made.
        confirm.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "订单金额未满10000.00元，不能使用该优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(seededOrders, server.store().orders(user).size());
        pickCoupon(confirm, 0);
        // 8560 - 500 = 8060: the coupon row shows the discount and the bottom total drops to it.
        assertEquals("-500.00元", text(row(list, 2), R.id.tv_money));
        assertEquals("合计:8060.0", text(confirm.findViewById(R.id.ll_bottom), R.id.tv_all));
        // Idling first lets the work queued by the coupon pick finish before the second submit.
        idle();
        confirm.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> popup() != null);
        assertEquals("支付金额：¥8060.0", text(popup().getContentView(), R.id.tv_pay_money));

        Store.Order order = newestOrder(user);
        // The server keeps both sums: total is the goods price, 8560, and money what is left to
        // pay, 8060.
        assertEquals(8560, order.total, 0.001);
        assertEquals(8060, order.money, 0.001);
        assertEquals("1", order.status);
        assertEquals(address.id, order.address.id);
        assertTrue(coupon.used);
        // The user had two cart entries and one was settled, so one is left.
        assertEquals(1, server.store().cart(user).size());
    }

    @Test
    public void merchantsGiveTheirPayPasswordFirst() {
        BuyFragment cart = openCart(MERCHANT);
        Store.User merchant = server.store().userByPhone(MERCHANT);
        address(merchant);
        int seededOrders = server.store().orders(merchant).size();
        RecyclerView rv = cart.getView().findViewById(R.id.rv);
        row(rv, 0).findViewById(R.id.cbll).performClick();
        ShadowActivity main = shadowOf(cart.getActivity());

        // An empty password is stopped with a toast before anything is sent on.
        settleWith(cart, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        settleWith(cart, "123456");
        // A wrong password is answered by the server, hence the wait; no screen is started.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.peekNextStartedActivity());

        settleWith(cart, "654321");
        waitFor(() -> main.peekNextStartedActivity() != null);
        Intent intent = main.getNextStartedActivity();
        // The right password rides on the intent as "user_pwd" for the confirm screen to use.
        assertEquals("654321", intent.getStringExtra("user_pwd"));
        // the order is made with that password
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        confirm.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> popup() != null);
        // Exactly one order is added and the merchant's cart is left empty.
        assertEquals(seededOrders + 1, server.store().orders(merchant).size());
        assertTrue(server.store().cart(merchant).isEmpty());
    }

    @Test
    public void theTotalOfDecimalPricesIsExact() {
        List<Store.CartEntry> entries = server.store().cart(server.store().userByPhone(USER));
        // A fraction added to one goods price in each entry gives totals with cents that a double
        // cannot hold exactly, so a plain sum of doubles could show stray digits.
        entries.get(0).goods.get(0).price += 0.025;
        entries.get(1).goods.get(2).price += 0.05;
        BuyFragment cart = openCart(USER);
        // ll_all ticks both of the user's entries, so the confirm list has four rows: address, two
        // goods rows and the coupon row.
        cart.getView().findViewById(R.id.ll_all).performClick();
        cart.getView().findViewById(R.id.tv_settle).performClick();
        ShadowActivity main = shadowOf(cart.getActivity());
        waitFor(() -> main.peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, main.getNextStartedActivity()).setup().get();
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.rv)).getAdapter().getItemCount() == 4);
        // 8560.10 + 15040.20
        assertEquals("合计:¥23600.3", text(confirm.findViewById(R.id.ll_bottom), R.id.tv_all));
    }

    private static void settleWith(BuyFragment cart, String password) {
        cart.getView().findViewById(R.id.tv_settle).performClick();
        // The settle tap brings up the password dialog, read here as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.tv_right).performClick();
        // The dialog closes on every confirm, whatever the password, so each call opens a new one.
        assertFalse(dialog.isShowing());
    }

    /** Taps the coupon row, picks the coupon at the position and hands the choice back. */
    private static void pickCoupon(ConfirmOrderActivity confirm, int position) {
        RecyclerView list = confirm.findViewById(R.id.rv);
        // The coupon row is always the last of the confirm list, however many goods rows come
        // before it.
        row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.rl_feedback).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(confirm).getNextStartedActivityForResult();
        // The coupon screen is built from the intent the confirm screen started for a result.
        UsedCouponActivity coupons = Robolectric.buildActivity(UsedCouponActivity.class, forResult.intent).setup().get();
        row(coupons.findViewById(R.id.rv), position).performClick();
        ShadowActivity shadow = shadowOf(coupons);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // receiveResult delivers the pick to the confirm screen's result handler with the code and
        // intent the coupon screen set, as a real return would.
        shadowOf(confirm).receiveResult(forResult.intent, shadow.getResultCode(), shadow.getResultIntent());
    }
}
