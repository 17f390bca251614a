/*
 * Tests the logistics and goods screens reached from orders, using OrderTestBase helpers. The
 * first test opens the index-3 tab and taps its row's left button to reach OrderFollowActivity.
 * The other two build an order in the store and read ProductInfoActivity's rows. They check the
 * heading each row shows and whether it is visible.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.view.View;

import com.tortelin.bodong.R;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/**
 * A shipped order's row opens its logistics, newest record first; the detail's goods row opens
 * the ordered goods under their front-wheel / rear-wheel / tyre headings.
 */
public class LogisticsAndProductsTest extends OrderTestBase {

    @Test
    public void rowShowsLogisticsNewestFirst() {
        signIn("13800000001");
        // Index 3 is the tab that the me tab's ll_wait_receive entry opens.
        MyOrderActivity list = start(MyOrderActivity.class, new Intent(context, MyOrderActivity.class).putExtra("index", 3));
        OrderCenterFragment page = page(list, 3);
        waitFor(() -> page.list.size() == 1);
        click(row(page.mRv, 0).findViewById(R.id.btn_left));

        OrderFollowActivity follow = follow(list, OrderFollowActivity.class);
        // All three records must be in the list before any row is read.
        waitFor(() -> follow.mRv.getAdapter().getItemCount() == 3);
        assertEquals("【上海市】快件已到达 上海浦东转运中心", text(row(follow.mRv, 0), R.id.tv_title));
        // Row 0 is the newest record, and its R.id.view stays hidden on that row.
        assertEquals(View.GONE, row(follow.mRv, 0).findViewById(R.id.view).getVisibility());
        // Row 2, the last row, holds the oldest record.
        assertEquals("【广州市】商家已发货，顺丰速运 已揽收", text(row(follow.mRv, 2), R.id.tv_title));
        assertEquals(View.GONE, follow.mEmpty.getVisibility());
    }

    @Test
    public void detailShowsGoodsUnderTheirHeadings() {
        Store.User user = signIn("13800000001");
        // Status 2 is the state that OrderActionsTest shows as 待发货 after payment.
        Store.Order order = order(user, "2", "0", "奥迪");
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("id", String.valueOf(order.id)));
        waitFor(() -> detail.mSv.getVisibility() == View.VISIBLE);
        // rlDetail is the detail's goods row, which leads to ProductInfoActivity.
        click(detail.rlDetail);

        ProductInfoActivity goods = follow(detail, ProductInfoActivity.class);
        waitFor(() -> goods.list.size() == 3);
        // The rows must come front wheel, rear wheel, tyre, each with its heading visible and its
        // code prefixed by 物料代码：.
        String[] headings = {"前轮毂", "后轮毂", "轮胎"};
        String[] codes = {"WH-F05-1985", "WH-F05-1995", "TY-PC6-2454019"};
        for (int i = 0; i < 3; i++) {
            View row = row(goods.mRv, i);
            assertEquals(headings[i], text(row, R.id.tv));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv).getVisibility());
            assertEquals("物料代码：" + codes[i], text(row, R.id.tv_code));
        }
        // The first row's count and price are read from the same row as its heading.
        assertEquals("x2", text(row(goods.mRv, 0), R.id.tv_num));
        assertEquals("¥1599.00", text(row(goods.mRv, 0), R.id.tv_now_price));
    }

    @Test
    public void wheelsForAllFourAfterRearWheelsGetTheirHeading() {
        Store.User user = signIn("13800000001");
        Store.Order order = order(user, "2", "0", "奥迪");
        Store.Goods wheels = new Store.Goods();
        // A ptype 1 item with its own code and count 4 is added to the first entry. The screen
        // must show it at row 2 under its own visible 轮毂 heading.
        wheels.ptype = "1";
        wheels.code = "WH-R01-1880";
        wheels.num = 4;
        order.entries.get(0).goods.add(wheels);
        ProductInfoActivity goods = start(ProductInfoActivity.class,
                new Intent(context, ProductInfoActivity.class).putExtra("id", String.valueOf(order.id)));
        waitFor(() -> goods.list.size() == 4);
        View row = row(goods.mRv, 2);
        assertEquals("轮毂", text(row, R.id.tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv).getVisibility());
    }
}
