package com.tortelin.bodong.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home and my-cars tests: open the screen an intent names, follow what a screen
 * started, click views and list rows as a finger would.
 */
abstract class HomeTestBase extends AppTestBase {
    protected MainActivity main;

    /** The main screen on its home tab, once the brands have come. */
    protected HomeCollapsingFragment openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeCollapsingFragment home = (HomeCollapsingFragment) main.getSupportFragmentManager()
                .findFragmentByTag(HomeCollapsingFragment.class.getName());
        waitFor(() -> home.mAdp.getItemCount() > 0);
        return home;
    }

    /** Starts the activity that the intent names, with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the screen started last, which must be of the expected class. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The same for a start for a result, with its request code. Robolectric keeps that start in
     * both of its lists: it leaves both, so that a later wait for a start sees only new ones.
     */
    protected static Intent startedForResult(Activity from, Class<?> expected, int requestCode) {
        shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** Lets layout and the click debounce settle, then clicks. */
    protected static void click(View view) {
        settle();
        assertTrue(view.performClick());
        settle();
    }

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row of the list at that position of its adapter, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds a car to the user's cars on the server, as an earlier add would have. */
    protected static Store.UserCar keep(Store.User user, String modelId) {
        Store.UserCar car = new Store.UserCar();
        car.id = server.store().newId();
        car.userId = user.id;
        car.modelId = modelId;
        server.store().userCars.add(car);
        return car;
    }

    /** The model ids of the user's cars on the server, oldest first, the default one marked "*". */
    protected static String carsOf(Store.User user) {
        StringBuilder cars = new StringBuilder();
        for (Store.UserCar car : server.store().userCars(user)) {
            cars.append(cars.length() > 0 ? " " : "").append(car.modelId).append(car.isDefault ? "*" : "");
        }
        return cars.toString();
    }
}
