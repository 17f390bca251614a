package com.tortelin.bodong.ui.me.couponaquare;

import android.view.View;
import android.widget.Button;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.me.MoreTestBase;
import com.tortelin.bodong.ui.me.mycoupon.MyCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Claim a coupon in the coupon square; it then shows as claimed and among my coupons. A coupon
 * is claimed once per user, and no more copies than are on offer.
 */
public class CouponTest extends MoreTestBase {

    @Test
    public void claimedCouponShowsClaimedAndInMyCoupons() {
        Store.User user = signIn(USER);
        LuRecyclerView square = square();
        // Row 0 is the banner; coupon 2 is the second coupon.
        View coupon = row(square, 2);
        assertTrue(texts(coupon).contains("轮毂满减券|剩余20张|"));
        click(coupon.findViewById(R.id.btn_receive));
        waitFor(() -> ((Button) row(square, 2).findViewById(R.id.btn_receive)).getText().toString().equals("已领取"));
        assertTrue(texts(row(square, 2)).contains("剩余19张"));
        assertEquals(2, server.store().userCoupons(user).get(0).coupon.id);

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        LuRecyclerView list = mine.findViewById(R.id.rv);
        // the load-more footer is a row before the coupons come
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        String text = texts(row(list, 0));
        assertTrue(text, text.contains("¥200.00|") && text.contains("满3000减200|") && text.contains("轮毂满减券|"));
    }

    @Test
    public void aCouponIsClaimedOnceAndNoMoreThanOnOffer() {
        signIn(USER);
        LuRecyclerView first = square();
        LuRecyclerView second = square();
        click(row(first, 3).findViewById(R.id.btn_receive));
        waitFor(() -> ((Button) row(first, 3).findViewById(R.id.btn_receive)).getText().toString().equals("已领取"));
        // The second screen still offers it: the server refuses a second claim.
        click(row(second, 3).findViewById(R.id.btn_receive));
        waitFor(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        Store.User merchant = signIn(MERCHANT);
        LuRecyclerView other = square();
        assertTrue(texts(row(other, 3)).contains("剩余0张"));
        click(row(other, 3).findViewById(R.id.btn_receive));
        waitFor(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().userCoupons(merchant).isEmpty());
    }

    private LuRecyclerView square() {
        CouponSquareActivity square = Robolectric.buildActivity(CouponSquareActivity.class).setup().get();
        LuRecyclerView list = square.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        return list;
    }
}
