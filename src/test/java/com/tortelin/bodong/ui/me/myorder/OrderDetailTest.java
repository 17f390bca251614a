/*
 * Two tests drive the order detail screen against the stub server's store and poll with waitFor
 * until its asynchronous load has filled the views. The first reaches the detail the way a user
 * does: it opens the order list on tab 3, taps the only row and starts whatever Intent that tap
 * produced. The second starts the detail directly with the order id as a String extra. It shifts
 * the seeded order's createTime so the pay countdown has a known remainder, then cancels the order
 * and runs the clock on to show that no later tick overwrites the closed text.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A row of the list opens the order's detail, which shows its state, receiver, goods, amounts
 * and latest logistics; an unpaid order counts down its time to pay.
 */
public class OrderDetailTest extends OrderTestBase {

    @Test
    public void rowOpensDetailWithStateAmountsAndLogistics() {
        Store.User user = signIn("13800000001");
        // Status "3" with refund "0" is the state the detail shows as 待收货 and whose buttons offer
        // logistics and confirm receipt.
        Store.Order order = order(user, "3", "0", "宝马");
        // Index 3 makes the list open on the tab that page(list, 3) returns, and that tab must
        // hold exactly this one order for the next wait to end.
        MyOrderActivity list = start(MyOrderActivity.class, new Intent(context, MyOrderActivity.class).putExtra("index", 3));
        OrderCenterFragment toReceive = page(list, 3);
        waitFor(() -> toReceive.list.size() == 1);
        click(row(toReceive.mRv, 0));

        // follow checks that the row tap asked for OrderDetailActivity, then starts it with that
        // same Intent, so the order id comes from the list's own code.
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        // mSv only turns visible once the detail has loaded, so reading the texts earlier would
        // see layout defaults.
        waitFor(() -> detail.mSv.getVisibility() == View.VISIBLE);
        assertEquals("待收货", detail.mTvStatus.getText().toString());
        assertEquals("收货人：王小明", detail.mTvName.getText().toString());
        assertEquals("收货地址：上海市上海市浦东新区世纪大道100号 8楼", detail.mTvAddress.getText().toString());
        assertEquals("锻造轮毂 R-01 / 运动轮胎 PS4x8", detail.mTvDetail.getText().toString());
        assertEquals("￥11592.00", detail.mTvMoneyTotal.getText().toString());
        assertEquals("订单编号：" + order.orderNo, detail.mTvOrderNo.getText().toString());
        assertEquals("【上海市】快件已到达 上海浦东转运中心", detail.tvLogisticsMsg.getText().toString());
        assertEquals(View.VISIBLE, detail.mRlExpress.getVisibility());
        assertEquals("查看物流", detail.mBtnTwoLeft.getText().toString());
        assertEquals("确认收货", detail.mBtnTwoRight.getText().toString());
    }

    @Test
    public void unpaidOrderCountsDownItsTimeToPay() {
        Store.User user = signIn("13800000001");
        Store.Order order = order(user, "1", "0", "宝马");
        // Unpaid orders close 30 minutes after they were made: 125 s are left.
        order.createTime = server.store().now() - 30 * 60 + 125;
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("id", String.valueOf(order.id)));
        // 125 s left is 2 min 5 s, so the minutes field reads 02 while the seconds are free to
        // have ticked down, e.g. 00时02分05秒 to 00时02分00秒.
        waitFor(() -> detail.mTvStatusDesc.getText().toString().matches("请在\\d\\d时02分\\d\\d秒内完成支付，超时订单自动取消"));
        assertEquals("待付款", detail.mTvStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.mLlTwo.getVisibility());
        assertEquals("立即付款", detail.mBtnTwoRight.getText().toString());

        // Cancelling ends the countdown.
        click(detail.mBtnTwoLeft);
        waitFor(() -> detail.mTvStatus.getText().toString().equals("订单关闭"));
        // Three seconds of main-looper time let any pending countdown ticks run; the closed text
        // must survive them, which shows that cancelling stopped the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("您的订单已关闭", detail.mTvStatusDesc.getText().toString());
    }
}
