package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.view.View;

import com.tortelin.bodong.R;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/**
 * The order list opens on the tab its caller names, lists each tab's orders, pages on scroll
 * and reloads on pull-to-refresh.
 */
public class OrderListTest extends OrderTestBase {

    @Test
    public void tabsListOrdersByStatePageAndRefresh() {
        Store.User user = signIn("13800000001");
        // As the me tab's "to pay" entry opens it.
        MyOrderActivity activity = start(MyOrderActivity.class,
                new Intent(context, MyOrderActivity.class).putExtra("index", 1));
        assertEquals(1, activity.mVp.getCurrentItem());
        OrderCenterFragment toPay = page(activity, 1);
        waitFor(() -> toPay.list.size() == 1);
        View row = row(toPay.mRv, 0);
        assertEquals("待付款", text(row, R.id.tv_status));
        assertEquals("宝马 3系 2019款 325Li", text(row, R.id.tv_title));
        assertEquals("x8", text(row, R.id.tv_num));
        assertEquals("11592.00", text(row, R.id.tv_price));
        assertEquals("取消订单", text(row, R.id.btn_left));
        assertEquals("立即付款", text(row, R.id.btn_right));

        // Finished: done and refunded orders, the refunded one offering delete.
        activity.mVp.setCurrentItem(4);
        OrderCenterFragment done = page(activity, 4);
        waitFor(() -> done.list.size() == 7);
        assertEquals("已退款", text(row(done.mRv, 2), R.id.tv_status));
        assertEquals("删除订单", text(row(done.mRv, 2), R.id.btn_right));

        // All: 12 orders, 10 a page; scrolling to the end loads the rest.
        activity.mVp.setCurrentItem(0);
        OrderCenterFragment all = page(activity, 0);
        waitFor(() -> all.list.size() == 10);
        all.mRv.smoothScrollToPosition(all.mRv.getAdapter().getItemCount() - 1);
        waitFor(() -> all.list.size() == 12);

        // The server's state changed meanwhile; pull-to-refresh shows it from page 1.
        order(user, "1", "0", "宝马").status = "0";
        all.onRefresh();
        waitFor(() -> all.list.size() == 10 && all.list.get(0).getStatus().equals("0"));
        assertEquals("订单关闭", text(row(all.mRv, 0), R.id.tv_status));
    }
}
