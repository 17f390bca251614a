/*
 * Signs in, opens the me tab of MainActivity and taps each entry in turn. For every entry it
 * checks which activity was started and the "index" extra. The order entries use that extra to
 * pick the order tab, and the other entries must not carry it.
 */
package com.tortelin.bodong.ui.me.me;

import android.content.Intent;
import android.view.View;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.boss.BossActivity;
import com.tortelin.bodong.ui.me.browsehistory.BrowseHistoryActivity;
import com.tortelin.bodong.ui.me.couponaquare.CouponSquareActivity;
import com.tortelin.bodong.ui.me.help.HelpCenterActivity;
import com.tortelin.bodong.ui.me.mycollect.MyCollectActivity;
import com.tortelin.bodong.ui.me.mycoupon.MyCouponActivity;
import com.tortelin.bodong.ui.me.myorder.MyOrderActivity;
import com.tortelin.bodong.ui.me.mypartner.MyPartnerActivity;
import com.tortelin.bodong.ui.me.userinfo.MeTestBase;
import com.tortelin.bodong.ui.me.userinfo.UserInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab shows the user's name and hands on to every me-area screen (orders by state).
 */
public class MeFragmentTest extends MeTestBase {

    @Test
    public void showsTheUserAndOpensEveryScreen() {
        signIn("13800000002");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_me);
        // The me fragment is looked up by a tag equal to its class name.
        View me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).getView();
        assertEquals("轮胎店老李", text(me, R.id.tv_name));

        // Each row holds the view to tap, the screen it must start and the expected index. -1 is
        // also the default given to getIntExtra below, so it means the extra is absent. The order
        // entries run 0 for rl_order and 1 to 4 for the state shortcuts.
        Object[][] entries = {{R.id.ll_head, UserInfoActivity.class, -1}, {R.id.rl_order, MyOrderActivity.class, 0},
                {R.id.ll_wait_pay, MyOrderActivity.class, 1}, {R.id.ll_wait_send, MyOrderActivity.class, 2},
                {R.id.ll_wait_receive, MyOrderActivity.class, 3}, {R.id.ll_refund, MyOrderActivity.class, 4},
                {R.id.rl_collect, MyCollectActivity.class, -1}, {R.id.rl_history, BrowseHistoryActivity.class, -1},
                {R.id.rl_coupon, MyCouponActivity.class, -1}, {R.id.rl_coupon_square, CouponSquareActivity.class, -1},
                {R.id.rl_partner, MyPartnerActivity.class, -1}, {R.id.rl_boss, BossActivity.class, -1},
                {R.id.rl_help, HelpCenterActivity.class, -1}};
        for (Object[] entry : entries) {
            click(me.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertEquals(entry[2], started.getIntExtra("index", -1));
        }
    }
}
