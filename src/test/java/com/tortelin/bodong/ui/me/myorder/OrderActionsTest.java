/*
 * Tests order actions against the stub server: cancelling and deleting from a list row, paying
 * with the balance through a popup, and reminding shipment and confirming receipt from the detail.
 * Each test checks the store's order and what the row or the detail then shows. Two tests check
 * that a change reaches only the right order. A detail's change must not touch another tab's list,
 * and a payment event posted from elsewhere must leave the list as it was.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.tortelin.bodong.R;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.buy.PayFinishActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order actions of the list rows and of the detail change the order on the server, and
 * the row or the detail shows its new state.
 */
public class OrderActionsTest extends OrderTestBase {

    /**
     * tab becomes the "index" extra, which picks the page shown first.
     */
    private MyOrderActivity list(int tab) {
        return start(MyOrderActivity.class, new Intent(context, MyOrderActivity.class).putExtra("index", tab));
    }

    private OrderDetailActivity detail(Store.Order order) {
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("id", String.valueOf(order.id)));
        // Later reads of the detail's buttons wait for mSv to become visible, so they see the
        // loaded order.
        waitFor(() -> detail.mSv.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void listCancelsThenDeletesAnUnpaidOrder() {
        Store.User user = signIn("13800000001");
        // Status 1 puts the order on tab 1. There its left button cancels it, and once it is
        // closed its right button deletes it.
        Store.Order order = order(user, "1", "0", "宝马");
        OrderCenterFragment page = page(list(1), 1);
        waitFor(() -> page.list.size() == 1);

        click(row(page.mRv, 0).findViewById(R.id.btn_left));
        // The store's order changes first and the page's copy later, so waiting on both makes sure
        // the reply reached the screen.
        waitFor(() -> order.status.equals("0"));
        waitFor(() -> page.list.get(0).getStatus().equals("0"));
        assertEquals("订单关闭", text(row(page.mRv, 0), R.id.tv_status));

        // On the closed order the right button deletes it from the store and from the page.
        click(row(page.mRv, 0).findViewById(R.id.btn_right));
        waitFor(() -> page.list.isEmpty());
        assertFalse(server.store().orders.contains(order));
    }

    @Test
    public void listPaysAnOrderWithTheBalance() {
        Store.User user = signIn("13800000002");
        Store.Order order = order(user, "1", "0", "大众");
        MyOrderActivity activity = list(1);
        OrderCenterFragment page = page(activity, 1);
        waitFor(() -> page.list.size() == 1);

        // On an unpaid row the right button pays, through a popup.
        click(row(page.mRv, 0).findViewById(R.id.btn_right));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // iv_switch is tapped before btn_sure confirms the payment.
        click(pop.getContentView().findViewById(R.id.iv_switch));
        click(pop.getContentView().findViewById(R.id.btn_sure));

        waitFor(() -> order.status.equals("2"));
        waitFor(() -> page.list.get(0).getStatus().equals("2"));
        // The balance drops by the order total: 20000 − 2796 = 17204, compared within 0.001
        // because the balance is a double.
        assertEquals(20000 - 2796, user.balance, 0.001);
        assertEquals("待发货", text(row(page.mRv, 0), R.id.tv_status));
        // Paying must also start PayFinishActivity.
        follow(activity, PayFinishActivity.class);
    }

    @Test
    public void detailChangesOnlyItsOwnOrderInTheTabs() {
        signIn("13800000001");
        MyOrderActivity activity = list(2);
        OrderCenterFragment toShip = page(activity, 2);
        waitFor(() -> toShip.list.size() == 2);
        // Moving to page 3 makes its fragment load, while page 2 keeps its two orders.
        activity.mVp.setCurrentItem(3);
        OrderCenterFragment toReceive = page(activity, 3);
        waitFor(() -> toReceive.list.size() == 1);
        click(row(toReceive.mRv, 0));

        OrderDetailActivity detail = follow(activity, OrderDetailActivity.class);
        waitFor(() -> detail.mSv.getVisibility() == View.VISIBLE);
        // mBtnTwoRight confirms receipt, which moves this order to status 4.
        click(detail.mBtnTwoRight);
        waitFor(() -> toReceive.list.get(0).getStatus().equals("4"));
        // Both orders on the to-ship tab must still be at status 2.
        assertEquals("2", toShip.list.get(0).getStatus());
        assertEquals("2", toShip.list.get(1).getStatus());
    }

    @Test
    public void aPaymentMadeElsewhereLeavesTheTabsAlone() {
        signIn("13800000001");
        OrderCenterFragment page = page(list(1), 1);
        waitFor(() -> page.list.size() == 1);
        // As Alipay reports a payment that the order's detail started.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.PAY));
        // The event must pass without EventBus logging anything, and the row must keep status 1.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        assertEquals("1", page.list.get(0).getStatus());
    }

    @Test
    public void detailRemindsShipmentAndConfirmsReceipt() {
        Store.User user = signIn("13800000001");
        Store.Order toShip = order(user, "2", "0", "奥迪");
        OrderDetailActivity shipping = detail(toShip);
        // A to-ship order's detail offers the shipment reminder on mBtnOne.
        assertEquals("提醒发货", shipping.mBtnOne.getText().toString());
        click(shipping.mBtnOne);
        waitFor(() -> "提醒发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store marks the order as reminded.
        assertTrue(toShip.reminded);

        Store.Order toReceive = order(user, "3", "0", "宝马");
        OrderDetailActivity receiving = detail(toReceive);
        // On an order in status 3, mBtnTwoRight confirms receipt.
        click(receiving.mBtnTwoRight);
        waitFor(() -> toReceive.status.equals("4"));
        waitFor(() -> receiving.mTvStatus.getText().toString().equals("已完成"));
        // Once the order is complete, mBtnOne changes to 查看物流.
        assertEquals("查看物流", receiving.mBtnOne.getText().toString());
        // Confirming also puts a newest logistics record at index 0.
        assertEquals("买家已确认收货", toReceive.logistics.get(0).get("context"));
    }
}
