/*
 * Drives the my-cars screen under Robolectric against the stub server. Each test signs in the same
 * user, whose store already holds two cars, acts on list rows through their child views, waits for
 * the list to catch up, then checks the server's record through carsOf. Where the home fragment is
 * open, it also checks its car text and carId. In carsOf's string, as these assertions read it,
 * each car is a model id and the starred one is the default. The edit test feeds the brand and
 * model screens' results back by hand.
 */
package com.tortelin.bodong.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tortelin.bodong.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My cars: the paged list, setting the default car (the home tab follows), deleting with its
 * confirm dialog, and changing a car's model through the brand and model screens.
 */
public class MyCarTest extends HomeTestBase {

    /**
     * Opens the screen and waits until it holds rows entries, so callers pass the count the server
     * sends first; with twelve cars that first page holds ten.
     */
    private MyCarActivity openMyCars(int rows) {
        MyCarActivity cars = open(new Intent(context, MyCarActivity.class));
        waitFor(() -> cars.list.size() == rows);
        return cars;
    }

    @Test
    public void listLoadsMoreAtItsEnd() {
        Store.User user = signIn("13800000001");
        // Ten kept models plus the two the user starts with make twelve cars.
        for (String model : new String[]{"102", "103", "202", "203", "301", "302", "401", "402", "501", "502"}) {
            keep(user, model);
        }
        MyCarActivity cars = openMyCars(10);
        assertEquals("丰田 凯美瑞 2021款", cars.list.get(0).getTitle());

        settle();
        // Scrolling far past the last row reaches the end, which asks for the next page: the two
        // remaining cars bring the list to twelve.
        cars.mRv.scrollBy(0, 100000);
        waitFor(() -> cars.list.size() == 12);
        assertEquals("奥迪 A4L 2020款", cars.list.get(11).getTitle());
        // The twelfth row is the starting default car, so the ten newly kept ones are listed ahead
        // of it.
        assertEquals("1", cars.list.get(11).getDefaultX());
        // Once every car is in, the footer's second child shows the no-more text.
        assertEquals("没有更多了", ((TextView) ((ViewGroup) cars.mRv.getFootView()).getChildAt(1)).getText().toString());
    }

    @Test
    public void settingTheDefaultMovesItAndTheHomeTabFollows() {
        Store.User user = signIn("13800000001");
        HomeCollapsingFragment home = openHome();
        click(home.mImg);
        MyCarActivity cars = open(started(main, MyCarActivity.class));
        waitFor(() -> cars.list.size() == 2);

        // Row 1 is already the default, so its set-default button only toasts and changes nothing.
        click(row(cars.mRv, 1).findViewById(R.id.ll_set));
        assertEquals("已设为首页默认", ShadowToast.getTextOfLatestToast());

        // Ticking row 0 makes car 201 the default; the flag moves without reordering rows, and the
        // open home tab picks up the new car's name and id without being reopened.
        click(row(cars.mRv, 0).findViewById(R.id.cb));
        waitFor(() -> "1".equals(cars.list.get(0).getDefaultX()));
        assertEquals("0", cars.list.get(1).getDefaultX());
        assertEquals("101 201*", carsOf(user));
        assertEquals("宝马 3系 2020款", home.mTvCar.getText().toString());
        assertEquals("201", home.carId);
    }

    @Test
    public void deleteAsksFirstTheDefaultMovesAndTheLastCarLeavesHomeEmpty() {
        Store.User user = signIn("13800000001");
        HomeCollapsingFragment home = openHome();
        MyCarActivity cars = openMyCars(2);

        click(row(cars.mRv, 1).findViewById(R.id.btn_del));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the confirm dialog leaves both cars on the server.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("101* 201", carsOf(user));

        click(row(cars.mRv, 1).findViewById(R.id.btn_del));
        // Deleting the default car 101 hands the default to 201, which the home tab then shows.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> cars.list.size() == 1);
        assertEquals("201*", carsOf(user));
        assertEquals("宝马 3系 2020款", home.mTvCar.getText().toString());

        click(row(cars.mRv, 0).findViewById(R.id.btn_del));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> cars.list.isEmpty());
        assertEquals("", carsOf(user));
        // With the last car gone the empty view shows, and the home tab clears both its text and
        // carId.
        assertEquals(View.VISIBLE, cars.mEmpty.getVisibility());
        assertEquals("", home.mTvCar.getText().toString());
        assertNull(home.carId);
    }

    @Test
    public void twoDeletesBeforeTheAnswersTakeOutTheirOwnCars() {
        Store.User user = signIn("13800000001");
        keep(user, "301");
        MyCarActivity cars = openMyCars(3);
        // The row at position 2 is the only one not tapped, so it must be the one left.
        String last = cars.list.get(2).getTitle();

        // Both deletes are confirmed while synchronized on the server, so the second tap still
        // finds the list unchanged; each answer must then remove the car that was tapped, not
        // whatever sits at its position later.
        synchronized (server) {
            for (int position = 0; position < 2; position++) {
                click(row(cars.mRv, position).findViewById(R.id.btn_del));
                click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            }
        }
        waitFor(() -> cars.list.size() == 1);
        assertEquals("101*", carsOf(user));
        assertEquals(last, cars.list.get(0).getTitle());
    }

    @Test
    public void editChangesTheModelOfThatCar() {
        Store.User user = signIn("13800000001");
        MyCarActivity cars = openMyCars(2);

        click(row(cars.mRv, 0).findViewById(R.id.ll_edit));
        // Editing starts the brand screen for result with request code 2, passing the edit mode
        // and the id of the car to update.
        Intent brands = startedForResult(cars, SelectBrandActivity.class, 2);
        assertEquals("edit", brands.getStringExtra("way"));
        assertEquals(cars.list.get(0).getId(), brands.getStringExtra("updateId"));
        SelectBrandActivity brand = open(brands);
        waitFor(() -> brand.mAdp.getItemCount() == 10);

        click(row(brand.mRv, 2));
        Intent models = startedForResult(brand, SelectModelActivity.class, 2);
        // Row 2 of the brand list is passed on to the model screen as its brand.
        assertEquals("奔驰", models.getStringExtra("brand"));
        SelectModelActivity model = open(models);
        waitFor(() -> model.list.size() == 2);
        click(row(model.mRv, 1));
        // Picking model row 1 finishes the model screen with RESULT_OK.
        waitFor(model::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(model).getResultCode());
        // The brand screen finishes on the model's OK, and the car list reloads on the brand
        // screen's result code.
        shadowOf(brand).receiveResult(models, Activity.RESULT_OK, null);
        assertTrue(brand.isFinishing());
        shadowOf(cars).receiveResult(brands, shadowOf(brand).getResultCode(), null);
        waitFor(() -> cars.list.get(0).getTitle().equals("奔驰 E级 2021款"));
        // Car 201 now has model 302, while 101 stays the default.
        assertEquals("101* 302", carsOf(user));
    }
}
