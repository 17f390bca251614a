/*
 * Checks the configuration screen for one car model against the stub server. It covers the title,
 * the text carrying 5x114.3, the type chips with one table each, the advert banner, the history
 * record and the collect toggle. The static open helper, also used by the other configuration
 * tests, builds the screen for a car id and waits until the title has loaded. Actions that need an
 * account open the login screen until signIn runs. Once signed in, the wheel and tyre buttons pass
 * the car id and tables on to their screens.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Intent;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A car's configuration (car/car_info, adverts) and collecting it.
 */
public class CarConfigurationActivityTest extends AppTestBase {

    static CarConfigurationActivity open(String carId) {
        // As the model list and the collection list start it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarConfigurationActivity.class).putExtra("id", carId);
        CarConfigurationActivity activity = Robolectric.buildActivity(CarConfigurationActivity.class, intent).setup().get();
        // Only a known car fills the title, so an unknown id would never satisfy this wait; the
        // refusal test builds its activity directly.
        waitFor(() -> activity.mTvTitle.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheCarItsTablesAndAdvertsAndCollectsIt() {
        Store.User user = signIn("13800000001");
        CarConfigurationActivity activity = open("501");

        assertEquals("丰田 卡罗拉 2020款", activity.mTvTitle.getText().toString());
        assertTrue(activity.tvUsdm.getText().toString().contains("5x114.3"));
        // Two type chips, and the first chip's table has a single row.
        waitFor(() -> activity.recycle.getChildCount() == 2 && activity.rv.getChildCount() == 1);
        assertNotNull(Views.row(activity.rv, "225/45 R17"));
        // The second type chip shows its own table.
        Views.click(Views.row(activity.recycle, "升级"));
        waitFor(() -> Views.row(activity.rv, "235/40 R18") != null);
        // Three adverts, with one indicator dot each.
        waitFor(() -> activity.banner.getRealCount() == 3);
        assertEquals(3, activity.llPoint.getChildCount());
        // The view is in the user's history.
        assertEquals("501", server.store().marks(server.store().history, user).get(0).modelId);

        // mIvR2 toggles collecting: the first tap adds a collection record for the user, the
        // second removes it.
        Views.click(activity.mIvR2);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().marks(server.store().collections, user).size());
        Views.click(activity.mIvR2);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().marks(server.store().collections, user).isEmpty());

        // A collected car shows as collected when opened again.
        Views.click(activity.mIvR2);
        waitFor(() -> server.store().marks(server.store().collections, user).size() == 1);
        CarConfigurationActivity again = open("501");
        // The reopened screen learns from the server that the car is collected and holds that
        // record's id.
        assertEquals(String.valueOf(server.store().collections.get(0).id), again.collectId);
    }

    @Test
    public void collectingAndConfiguringAskForLoginFirst() {
        CarConfigurationActivity activity = open("501");
        // Without a signed-in user, both collecting and the wheel button open the login screen,
        // and nothing is recorded.
        Views.click(activity.mIvR2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Views.click(activity.btnHub);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store().collections.isEmpty());

        // Logged in, the buttons hand the car and its tables on.
        signIn("13800000001");
        Views.click(activity.btnHub);
        Intent hub = shadowOf(activity).getNextStartedActivity();
        assertEquals(HubConfigurationActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("501", hub.getStringExtra("id"));
        // config_list carries the car's two tables, matching the two chips.
        assertEquals(2, ((ArrayList<?>) hub.getSerializableExtra("config_list")).size());
        Views.click(activity.btnTire);
        assertEquals(TyreConfigurationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownCarIsRefused() {
        Intent intent = new Intent(context, CarConfigurationActivity.class).putExtra("id", "nope");
        CarConfigurationActivity activity = Robolectric.buildActivity(CarConfigurationActivity.class, intent).setup().get();
        // The unknown id gets a toast and leaves the title empty.
        waitFor(() -> "车型不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.mTvTitle.getText().toString());
    }
}
