/*
 * Checks the home tab inside MainActivity, plus HomeFragment's letter list, against the server the
 * tests run against. Clicks on the banner, the modify row and a brand row start screens whose
 * intents started reads back, and a model screen is then opened from its intent. The last three
 * tests rebuild a fragment's view with remakeView, a detach and then an attach on the main
 * screen's fragment manager, to see that its event registration and lists outlast the rebuild.
 */
package com.tortelin.bodong.ui.home;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.tortelin.bodong.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab: brands lettered by the index bar, the news banner, my default car; a brand
 * leads to its models and a model to its configuration.
 */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void homeShowsBrandsBannerAndMyCarAndABrandLeadsToAModel() {
        Store.User user = signIn("13800000001");
        HomeCollapsingFragment home = openHome();

        StringBuilder letters = new StringBuilder();
        for (CarBrandEntity.BrandListBean brand : home.mAdp.getDatas()) {
            letters.append(brand.getSuspensionTag());
        }
        // One suspension tag per brand, so the three B brands each repeat the letter, while the
        // index bar in AddCarTest shows each letter once.
        assertEquals("ABBBDFJLWX", letters.toString());
        assertEquals("奥迪", home.mAdp.getDatas().get(0).getTitle());
        assertEquals("雪佛兰", home.mAdp.getDatas().get(9).getTitle());
        // The text is the user's default car, model 101.
        assertEquals("奥迪 A4L 2020款", home.mTvCar.getText().toString());
        assertEquals(View.VISIBLE, home.mConvenientBanner.getVisibility());
        assertEquals(3, home.mLlIndicator.getChildCount());

        // a banner page opens its news article
        settle();
        // The settle before lets the banner lay out its first page so it can be clicked.
        click(((ViewGroup) home.mConvenientBanner.getChildAt(0)).getChildAt(0));
        assertEquals("http://www.app.example/api/index.php/h5/news_info/1",
                started(main, HubDetailH5Activity.class).getStringExtra("url"));

        click(main.findViewById(R.id.ll_modify));
        // The modify row passes the default car's model id, which carId holds.
        assertEquals("101", started(main, CarConfigurationActivity.class).getStringExtra("id"));

        // a pull to refresh shows the default car changed elsewhere
        server.store().userCars(user).get(0).isDefault = false;
        // Swapping the default on the server shows up only after onRefresh reloads; carId then
        // becomes 201.
        server.store().userCars(user).get(1).isDefault = true;
        home.onRefresh();
        waitFor(() -> home.mTvCar.getText().toString().equals("宝马 3系 2020款"));
        assertEquals("201", home.carId);

        // Row 1 is 宝马, brand id "2"; way "home" marks the model screen as reached from the home
        // tab.
        click(row(home.mRv, 1));
        Intent models = started(main, SelectModelActivity.class);
        assertEquals("home", models.getStringExtra("way"));
        assertEquals("2", models.getStringExtra("id"));

        SelectModelActivity select = open(models);
        waitFor(() -> select.list.size() == 3);
        assertEquals("宝马", select.mTvBrand.getText().toString());
        assertEquals("宝马 X5 2020款", select.list.get(2).getTitle());
        click(row(select.mRv, 2));
        // From here a model opens its configuration, model 203, rather than being added as a car.
        assertEquals("203", started(select, CarConfigurationActivity.class).getStringExtra("id"));
    }

    @Test
    public void loggedOutHomeHasNoCarToModifyAndMyCarsAskForLogin() {
        // There is no signIn, so there is no car and carId stays null.
        HomeCollapsingFragment home = openHome();

        assertEquals("", home.mTvCar.getText().toString());
        assertNull(home.carId);
        click(main.findViewById(R.id.ll_modify));
        assertEquals("没有车可以改装", ShadowToast.getTextOfLatestToast());

        click(home.mImg);
        started(main, LoginActivity.class);
    }

    /** The letter-indexed home list, shown in the main screen's container. */
    private HomeFragment openHomeList() {
        // main is replaced by a new screen, and the list is added to its container directly.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment list = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, list).commitNow();
        settle();
        return list;
    }

    /** Destroys the fragment's view and makes it again, as a return from the back stack does. */
    private void remakeView(Fragment fragment) {
        // commitNow makes the detach, which destroys the view, and the attach, which makes a new
        // one, happen before the assertions.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void aRemadeHomeViewStillHearsOfTheDefaultCar() {
        HomeCollapsingFragment home = openHome();
        remakeView(home);
        // The fragment must stay registered with the default EventBus after its view is rebuilt.
        assertTrue(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void aLetterOfTheSideBarBringsItsFirstEntryToTheTop() {
        HomeFragment list = openHomeList();
        // the bar shows once the list is scrolled
        list.mLv.scrollBy(0, 50);
        // The letter bar stays hidden until the list is scrolled.
        settle();
        assertEquals(View.VISIBLE, list.mLetterbar.getVisibility());

        // G is the seventh of the 27 letters A-Z and #; a low list has room for the rows below it
        long now = SystemClock.uptimeMillis();
        // 6.5/27 is the middle of the seventh of 27 equal slots, the one for G.
        float y = list.mLetterbar.getHeight() * 6.5f / 27;
        list.mLetterbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        int width = list.mLv.getWidth();
        // Measuring and laying out the list again at 100 px applies the jump, so child 0 is the
        // top row, the first g entry.
        list.mLv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.mLv.layout(0, 0, width, 100);
        assertEquals("gabc", text(list.mLv.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aRemadeHomeListShowsItsEntriesAndBannerPagesOnce() {
        HomeFragment list = openHomeList();
        remakeView(list);
        // A rebuild that added its data a second time would show 16 entries and 6 dots; the list
        // keeps 8 and 3.
        assertEquals(8, list.mAdp.getItemCount());
        assertEquals(3, list.mIndicator.getChildCount());
    }
}
