/*
 * Three tests walk the refund flow against the stub server's store. A paid order's detail opens
 * the refund form, where an empty reason is refused and a real one is written into the store
 * order. The same detail instance then labels its button 退款中 and opens the refund detail instead.
 * A stubbed order/order_info answer covers an order whose refund window has passed. A refused
 * refund is asked again from its detail, which resets the store's refund state and clears the old
 * answer.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A paid order asks for a refund from its detail, which then shows 退款中 and opens the refund
 * detail; a refused refund can be asked again from its detail.
 */
public class RefundTest extends OrderTestBase {

    @Test
    public void detailAsksRefundThenShowsItsState() {
        Store.User user = signIn("13800000001");
        // Status "2" with refund "0" is a paid order with no refund asked, the only case in these
        // tests that shows the 退款 label.
        Store.Order order = order(user, "2", "0", "奥迪");
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("id", String.valueOf(order.id)));
        waitFor(() -> detail.mSv.getVisibility() == View.VISIBLE);
        assertEquals("退款", detail.mBtnRefund.getText().toString());
        click(detail.mBtnRefund);

        RefundActivity refund = follow(detail, RefundActivity.class);
        assertEquals("￥10892.00", refund.mTvRefund.getText().toString());
        click(refund.mBtnSubmit);
        // The toast is read at once, without waitFor, because the empty reason is refused before
        // any request goes out.
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        refund.mEtReason.setText("轮毂颜色和图片不一样");
        click(refund.mBtnSubmit);
        // The form finishes once the server has taken the refund, so the store fields below can be
        // read only after this.
        waitFor(refund::isFinishing);
        assertEquals("1", order.refund);
        assertEquals("轮毂颜色和图片不一样", order.refundContent);
        // The label is read on the same detail instance, with no result handed back to it, so the
        // detail picks up the new refund state by itself.
        assertEquals("退款中", detail.mBtnRefund.getText().toString());

        click(detail.mBtnRefund);
        RefundDetailActivity info = follow(detail, RefundDetailActivity.class);
        waitFor(() -> info.mTvResult.getText().length() > 0);
        assertEquals("待处理", info.mTvResult.getText().toString());
        assertEquals("轮毂颜色和图片不一样", info.mTvRefundReason.getText().toString());
        assertEquals("￥10892.00", info.mTvMoney.getText().toString());
        // While the refund is pending (待处理) the result block stays hidden; it only matters once
        // there is an answer.
        assertEquals(View.GONE, info.mLlResult.getVisibility());
    }

    @Test
    public void refundButtonStaysHiddenOnceTheWindowHasPassed() {
        signIn("13800000001");
        // A shipped order that asked no refund and whose refund window has passed.
        server.on("order/order_info", req -> Json.map("info", Json.map("refund", 0, "exceed_refund", "1",
                "status", "3", "money", "100.00", "should_pay", "100.00", "timeline", "1700000000")));
        // The id "1" only has to reach the stubbed order/order_info handler, which answers the
        // same map whatever the id.
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("id", "1"));
        waitFor(() -> detail.mSv.getVisibility() == View.VISIBLE);
        assertEquals("待收货", detail.mTvStatus.getText().toString());
        // State "3" with refund 0 would offer a refund, so exceed_refund "1" alone is what keeps
        // the button GONE here.
        assertEquals(View.GONE, detail.mBtnRefund.getVisibility());
    }

    @Test
    public void refusedRefundShowsTheAnswerAndAsksAgain() {
        Store.User user = signIn("13800000001");
        // Refund state "3" is the refused case, which the refund detail shows as 退款失败 together
        // with the seller's reason.
        Store.Order order = order(user, "4", "3", "大众");
        RefundDetailActivity info = start(RefundDetailActivity.class,
                new Intent(context, RefundDetailActivity.class).putExtra("id", String.valueOf(order.id)));
        waitFor(() -> info.mTvResult.getText().length() > 0);
        assertEquals("退款失败", info.mTvResult.getText().toString());
        assertEquals("商品已安装使用，不支持退款", info.mTvReason.getText().toString());
        // mLlLast holds the button that asks again and is shown for the refused answer.
        assertEquals(View.VISIBLE, info.mLlLast.getVisibility());
        click(info.mBtnReset);

        RefundActivity again = follow(info, RefundActivity.class);
        assertEquals("￥2796.00", again.mTvRefund.getText().toString());
        again.mEtReason.setText("轮胎尚未安装，请重新审核");
        click(again.mBtnSubmit);
        waitFor(again::isFinishing);
        assertEquals("1", order.refund);
        // A new request moves refund back to "1" and empties the earlier refusal in the store.
        assertTrue(order.refundResult.isEmpty());
    }
}
