package com.tortelin.bodong.ui.me.myorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;

import org.robolectric.Robolectric;

import java.time.Duration;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the order tests: the seeded orders, starting screens with the Intents their callers
 * build, clicks, and the texts of list rows.
 */
abstract class OrderTestBase extends AppTestBase {

    /** The newest seeded order of the user in the state (and refund state) whose title starts so. */
    Store.Order order(Store.User user, String status, String refund, String title) {
        for (Store.Order order : server.store().orders(user)) {
            if (order.status.equals(status) && order.refund.equals(refund) && order.entries.get(0).title.startsWith(title)) {
                return order;
            }
        }
        throw new AssertionError("no seeded order " + status + "/" + refund + " " + title);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the screen just asked for, with its Intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        return start(type, next);
    }

    /** The row view at the position, scrolled to and laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The order list page of the tab. */
    static OrderCenterFragment page(MyOrderActivity activity, int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("position") == tab) {
                return (OrderCenterFragment) fragment;
            }
        }
        throw new AssertionError("no page " + tab);
    }
}
