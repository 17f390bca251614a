/*
 * Walks the add-a-car screens against the server the tests run against and reads back the user's
 * cars through carsOf. MyCarActivity and AddCarActivity open SelectBrandActivity for a result,
 * which opens SelectModelActivity or SearchActivity for its own. Each test builds the next screen
 * from the intent that startedForResult took, and feeds a finished screen's result back by hand
 * with receiveResult, so results climb the chain one screen at a time. Index-bar touches are sent
 * as MotionEvents whose y is worked out from the bar's height.
 */
package com.tortelin.bodong.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a car: by brand and model from my cars, by keyword search, and the first-login
 * screen that LoginActivity opens.
 */
public class AddCarTest extends HomeTestBase {

    private static String title(SearchActivity find, int position) {
        // Reads a search row's title once row has scrolled it into view.
        return ((TextView) row(find.mRv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void addByBrandAndModelThroughTheIndexBar() {
        Store.User user = signIn("13800000001");
        MyCarActivity cars = open(new Intent(context, MyCarActivity.class));
        // This user starts with two cars, model 101 as the default and 201.
        waitFor(() -> cars.list.size() == 2);
        click(cars.mTv);
        Intent brands = startedForResult(cars, SelectBrandActivity.class, 1);
        SelectBrandActivity brand = open(brands);
        waitFor(() -> brand.mAdp.getItemCount() == 10);

        // a touch on D, third of the letters ABDFJLWX, shows it and brings 大众 to the top
        settle();
        // The settle just before lets the bar be laid out, since a zero height would put y at 0;
        // eight letters share the height, and 2.5/8 is the middle of the third slot, D.
        float y = brand.mIndexBar.getHeight() * 2.5f / 8;
        long now = SystemClock.uptimeMillis();
        brand.mIndexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals("D", brand.mTvSideBarHint.getText().toString());
        assertEquals(View.VISIBLE, brand.mTvSideBarHint.getVisibility());
        // Settling lets the jump to D land before child 0 is read.
        settle();
        assertEquals("大众", ((TextView) brand.mRv.getChildAt(0).findViewById(R.id.tvCity)).getText().toString());
        // Lifting the finger hides the letter hint again.
        brand.mIndexBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(View.GONE, brand.mTvSideBarHint.getVisibility());

        // The brand at position 3 is opened; its first model is the one the server records as 601.
        click(row(brand.mRv, 3));
        Intent models = startedForResult(brand, SelectModelActivity.class, 1);
        // way is "add" here and "home" when the home tab opens the same screen.
        assertEquals("add", models.getStringExtra("way"));
        SelectModelActivity model = open(models);
        waitFor(() -> model.list.size() == 2);
        click(row(model.mRv, 0));
        // Picking a model adds it on the server and finishes the model screen.
        waitFor(model::isFinishing);

        // Results are handed back model to brand, then brand to cars, with no data intent, after
        // which my cars reloads.
        shadowOf(brand).receiveResult(models, shadowOf(model).getResultCode(), null);
        shadowOf(cars).receiveResult(brands, shadowOf(brand).getResultCode(), null);
        waitFor(() -> cars.list.size() == 3);
        // The screen lists the new car first, while carsOf, oldest first, puts 601 last and keeps
        // 101 the default.
        assertEquals("本田 思域 2020款", cars.list.get(0).getTitle());
        assertEquals("101* 201 601", carsOf(user));
    }

    @Test
    public void searchAnswersOnlyMatchingModelsAndAddsTheOnePicked() {
        Store.User user = signIn("13800000001");
        SelectBrandActivity brand = open(new Intent(context, SelectBrandActivity.class));
        click(brand.mIvSearch);
        Intent search = startedForResult(brand, SearchActivity.class, 3);
        SearchActivity find = open(search);
        // Eight hot keywords load before any search.
        waitFor(() -> find.kwList.size() == 8);

        click(find.mTv);
        // An empty box only toasts.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        // "款" is in every model's title: a first page of 10, the rest at the list's end
        find.mEtSearch.setText("款");
        click(find.mTv);
        waitFor(() -> find.mAdp.getItemCount() == 10);
        settle();
        find.mRv.scrollBy(0, 100000);
        // 10 + 8 = 18: scrolling to the end loads the second page.
        waitFor(() -> find.mAdp.getItemCount() == 18);

        find.mEtSearch.setText("x5");
        // The keyboard's search action runs the same search as mTv, and the lower-case "x5" still
        // finds the X5 model.
        find.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find.mAdp.getItemCount() == 1);
        assertEquals("宝马 X5 2020款", title(find, 0));

        // clearing the box brings the hot keywords back
        click(find.mIvSearchClear);
        assertEquals(View.VISIBLE, find.mRvGrid.getVisibility());
        // Tapping a hot keyword fills the box and searches at once, here giving three 奥迪 models.
        click(row(find.mRvGrid, 0));
        assertEquals("奥迪", find.mEtSearch.getText().toString());
        waitFor(() -> find.mAdp.getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(title(find, i).startsWith("奥迪"));
        }

        // a model already among my cars is refused
        click(row(find.mRv, 0));
        // The first 奥迪 model is already among this user's cars, so the add is refused and the
        // screen stays open.
        waitFor(() -> "已添加过该车型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());

        click(row(find.mRv, 1));
        waitFor(find::isFinishing);
        // The second is model 102, added without becoming the default, after which the search
        // screen finishes.
        assertEquals("101* 201 102", carsOf(user));
        shadowOf(brand).receiveResult(search, shadowOf(find).getResultCode(), null);
        // Handing the search result back makes the brand screen finish too, with RESULT_OK for
        // whoever started it.
        assertTrue(brand.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(brand).getResultCode());
    }

    @Test
    public void aNewSearchWhileResultsShowLaysOutBeforeItsAnswer() {
        signIn("13800000001");
        SearchActivity find = open(new Intent(context, SearchActivity.class));
        find.mEtSearch.setText("款");
        click(find.mTv);
        waitFor(() -> find.mAdp.getItemCount() == 10);
        settle();

        find.mEtSearch.setText("x5");
        // The click, a scroll and a layout pass all run while this thread holds the lock on
        // server; once the block ends, the single x5 row must still replace the ten "款" rows.
        synchronized (server) {
            click(find.mTv);
            find.mRv.scrollBy(0, 300);
            settle();
        }
        waitFor(() -> find.mAdp.getItemCount() == 1);
        assertEquals("宝马 X5 2020款", title(find, 0));
    }

    @Test
    public void firstLoginScreenAddsTheFirstCarAsTheDefault() {
        // This user has no cars yet.
        Store.User user = signIn("13800000002");
        AddCarActivity add = open(new Intent(context, AddCarActivity.class));

        click(add.findViewById(R.id.tv_add));
        // Adding with no model, or choosing a model with no brand, only toasts.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_model));
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.ll_brand));
        Intent brands = startedForResult(add, SelectBrandActivity.class, 1);
        SelectBrandActivity brand = open(brands);
        waitFor(() -> brand.mAdp.getItemCount() == 10);
        click(row(brand.mRv, 0));
        // Brand row 0 is 奥迪; its result intent carries the brand back, and its id "1" goes to the
        // model screen, asked for with request code 2.
        shadowOf(add).receiveResult(brands, shadowOf(brand).getResultCode(), shadowOf(brand).getResultIntent());
        assertEquals("奥迪", add.mTvBrand.getText().toString());

        click(add.findViewById(R.id.ll_model));
        Intent models = startedForResult(add, SelectModelActivity.class, 2);
        assertEquals("1", models.getStringExtra("id"));
        SelectModelActivity model = open(models);
        waitFor(() -> model.list.size() == 3);
        // Row 1 of the three 奥迪 models is 奥迪 A6L 2021款, model 102.
        click(row(model.mRv, 1));
        shadowOf(add).receiveResult(models, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        assertEquals("奥迪 A6L 2021款", add.mTvModel.getText().toString());

        click(add.findViewById(R.id.tv_add));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The add restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK set, and the only car is
        // stored as the default.
        assertTrue((started(add, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("102*", carsOf(user));
    }
}
