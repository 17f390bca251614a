package com.tortelin.bodong.ui.me.myorder;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.ApiException;
import com.tortelin.bodong.api.ApiService;

import org.junit.Test;

import rx.Observable;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The server's order rules, through the app's own service: only an unpaid order cancels (and gets
 * its held balance back), only a closed, done or refunded one deletes, a refund needs a paid order
 * and one open request at a time, and an unpaid order closes itself when its time runs out.
 */
public class OrderRulesTest extends OrderTestBase {

    /** The server's refusal, or null when it agreed. */
    private static String refusal(Observable<?> call) {
        try {
            call.toBlocking().first();
            return null;
        } catch (ApiException e) {
            return e.getMessage();
        }
    }

    private ApiService api() {
        return Api.getInstance().getService();
    }

    @Test
    public void onlyTheRightStatesCancelDeleteAndRefund() {
        Store.User user = signIn("13800000001");
        String token = user.token;
        String toPay = String.valueOf(order(user, "1", "0", "宝马").id);
        String toShip = String.valueOf(order(user, "2", "0", "奥迪").id);
        String done = String.valueOf(order(user, "4", "0", "奥迪").id);
        String refunding = String.valueOf(order(user, "2", "1", "大众").id);

        assertEquals("只有待付款的订单可以取消", refusal(api().cancelOrder(token, toShip)));
        assertEquals("只有已关闭、已完成或已退款的订单可以删除", refusal(api().delOrder(token, toShip)));
        assertEquals("只有已关闭、已完成或已退款的订单可以删除", refusal(api().delOrder(token, toPay)));
        assertEquals("订单未支付，不能退款", refusal(api().orderRefund(token, toPay, "不要了")));
        assertEquals("退款申请处理中", refusal(api().orderRefund(token, refunding, "不要了")));
        assertEquals("只有待收货的订单可以确认收货", refusal(api().receiveOrder(token, toShip)));
        assertEquals("只有待发货的订单可以提醒发货", refusal(api().remindOrder(token, done)));

        assertNull(refusal(api().cancelOrder(token, toPay)));
        assertEquals("订单未支付，不能退款", refusal(api().orderRefund(token, toPay, "不要了")));
        assertNull(refusal(api().delOrder(token, toPay)));
        assertNull(refusal(api().delOrder(token, done)));
        assertEquals("订单不存在", refusal(api().orderInfo(token, done)));
        // Someone else's order is not found either.
        Store.User other = signIn("13800000002");
        assertEquals("订单不存在", refusal(api().orderInfo(other.token, toShip)));
    }

    @Test
    public void unpaidOrderGivesBackHeldBalanceWhenCancelledOrTimedOut() {
        Store.User user = signIn("13800000001");
        Store.Order held = order(user, "1", "0", "宝马");
        held.balancePaid = 1000;
        user.balance -= 1000;
        user.frozen += 1000;
        assertNull(refusal(api().cancelOrder(user.token, String.valueOf(held.id))));
        assertEquals(5000, user.balance, 0.001);
        assertEquals(0, user.frozen, 0.001);

        Store.Order late = order(signIn("13800000002"), "1", "0", "大众");
        late.createTime -= 31 * 60;
        Store.User owner = server.store().userById(late.userId);
        api().getOrderList(owner.token, 1, 10, 1).toBlocking().first();
        assertEquals("0", late.status);
        assertFalse(server.store().orders(owner).stream().anyMatch(o -> o.status.equals("1")));
        assertEquals("只有待付款的订单可以取消", refusal(api().cancelOrder(owner.token, String.valueOf(late.id))));
    }
}
