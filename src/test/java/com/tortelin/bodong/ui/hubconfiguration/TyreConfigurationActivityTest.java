/*
 * Walks the tyre configuration screen for car 501. It has size tabs and a page per size and
 * position, each with a tyre list and an inner list of wheels that fit the picked tyre, and
 * tvAddCar writes both picks to the local goods store. The rear page must list only tyres offered
 * for the rear. After a pick it must list only wheels of the matching rim size that are offered
 * for the rear. The second test builds the screen with an empty table list and checks that it
 * still shows both tabs without an error toast.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tyres by size and position, then the wheels that go with the picked tyre, kept for the cart.
 */
public class TyreConfigurationActivityTest extends AppTestBase {

    @Test
    public void picksARearTyreThenAMatchingWheel() {
        signIn("13800000001");
        CarConfigurationActivity car = CarConfigurationActivityTest.open("501");
        Views.click(car.btnTire);
        Intent intent = shadowOf(car).getNextStartedActivity();
        TyreConfigurationActivity tyre = Robolectric.buildActivity(TyreConfigurationActivity.class, intent).setup().get();
        // Two size tabs; the floating button shows the lists, then tab 1, the 18 page, is chosen.
        waitFor(() -> tyre.mTl.getTabCount() == 2);
        Views.click(tyre.mFab);
        tyre.mTl.getTabAt(1).select();
        waitFor(() -> Views.list(tyre, "18", "1", R.id.rv_hub) != null);
        // Switches the 18 page from position 1 to position 2; both pages must then hold two tyres.
        Views.positionTab(tyre, 1, 2);
        waitFor(() -> Views.list(tyre, "18", "2", R.id.rv_hub) != null
                && Views.list(tyre, "18", "2", R.id.rv_hub).getChildCount() == 2
                && Views.list(tyre, "18", "1", R.id.rv_hub).getChildCount() == 2);
        // Front and rear pages each list the tyres offered for that position.
        assertNotNull(Views.row(Views.list(tyre, "18", "1", R.id.rv_hub), "库存48"));
        RecyclerView rear = Views.list(tyre, "18", "2", R.id.rv_hub);
        // The tyre with stock 48 is listed only for position 1.
        assertNull(Views.row(rear, "库存48"));

        Views.click(Views.row(rear, "库存40"));
        RecyclerView wheels = Views.list(tyre, "18", "2", R.id.rv_hub_inner);
        waitFor(() -> wheels.getChildCount() > 0);
        // Wheels of the tyre's rim size that are offered for the rear: not the front-only one.
        assertEquals(3, wheels.getAdapter().getItemCount());
        assertNotNull(Views.row(wheels, "锻造 Y 辐轮毂 加宽"));
        assertNull(Views.row(wheels, "锻造 Y 辐轮毂 18x8.5J"));
        // Picking the widened wheel pairs it with the rear tyre.
        Views.click(Views.row(wheels, "加宽"));

        Views.click(tyre.tvAddCar);
        assertEquals("商品已加入购物车", ShadowToast.getTextOfLatestToast());
        List<HubRvEntity> goods = new GoodsDBManager(context).getGoods();
        assertEquals(2, goods.size());
        // Here the tyre is stored before its wheel, both at position 2, the reverse of the wheel
        // screen's order.
        assertEquals("204|2|2|501", HubConfigurationActivityTest.key(goods.get(0)));
        assertEquals("104|1|2|501", HubConfigurationActivityTest.key(goods.get(1)));

        Views.row(rear, "库存40").performLongClick();
        // The tyre's long press shows a details popup with its spec.
        waitFor(() -> Views.popup() != null && Views.texts(Views.popup().getContentView()).contains("规格型号 255/35 R18"));
        Views.row(wheels, "加宽").performLongClick();
        Intent page = shadowOf(tyre).getNextStartedActivity();
        assertEquals(HubDetailH5Activity.class.getName(), page.getComponent().getClassName());
        // The wheel's long press opens wheel 104's H5 page.
        assertTrue(page.getStringExtra("url").startsWith("https://www.wheelshop.example/api/index.php/h5/wheel_info/104?token="));
    }

    @Test
    public void aCarWithoutConfigurationTablesOpensWithoutAnError() {
        signIn("13800000001");
        // An empty table list for car 501, as a car without configuration tables would have.
        TyreConfigurationActivity tyre = Robolectric.buildActivity(TyreConfigurationActivity.class,
                TyreConfigurationActivity.getIntent(context, new ArrayList<>(), "501")).setup().get();
        waitFor(() -> tyre.mTl.getTabCount() == 2);
        // No "网络状况不好" for the tyre sizes that came.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
