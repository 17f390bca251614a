/*
 * Walks the wheel configuration screen opened from car 501's configuration. It has size tabs and a
 * page per size and position, each with a wheel list and an inner list of tyres that fit the
 * picked wheel, and the car drawing is resized for the picked wheel. tvAddCar writes the picks to
 * the local goods store, which the build screen reads later. The second test makes the preview
 * data request fail and checks that picking a wheel still works with no EventBus error logged. key
 * flattens a goods row to id, hub, front wheel and car id for comparison, and the tyre test uses
 * it too.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Refusal;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wheels by size and position, then the tyres that go with the picked wheel, kept for the cart.
 */
public class HubConfigurationActivityTest extends AppTestBase {

    @Test
    public void picksAWheelOfTheChosenSizeThenItsTyresAndKeepsThem() {
        Store.User user = signIn("13800000001");
        CarConfigurationActivity car = CarConfigurationActivityTest.open("501");
        Views.click(car.btnHub);
        Intent intent = shadowOf(car).getNextStartedActivity();
        // The window gets the focus as it does on a device.
        HubConfigurationActivity hub = Robolectric.buildActivity(HubConfigurationActivity.class, intent).setup()
                .windowFocusChanged(true).get();
        // Two size tabs, and the front wheel drawing has been given a width.
        waitFor(() -> hub.mTl.getTabCount() == 2 && hub.ivFrontWheel.getLayoutParams().width > 0);
        assertEquals("17", hub.mTl.getTabAt(0).getText().toString());

        // First visit: the tips, closed by a tap.
        PopupWindow tips = Views.popup();
        assertTrue(tips.isShowing());
        Views.click(tips.getContentView());
        assertFalse(tips.isShowing());

        Views.click(hub.tvAddCar);
        // Adding with nothing picked only toasts.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // After the floating button, the 17 and 18 pages at position 0 must each list one wheel.
        Views.click(hub.mFab);
        waitFor(() -> Views.list(hub, "17", "0", R.id.rv_hub) != null
                && Views.list(hub, "17", "0", R.id.rv_hub).getChildCount() == 1
                && Views.list(hub, "18", "0", R.id.rv_hub) != null
                && Views.list(hub, "18", "0", R.id.rv_hub).getChildCount() == 1);
        // Each size page lists its own size's wheels.
        RecyclerView wheels = Views.list(hub, "17", "0", R.id.rv_hub);
        assertNotNull(Views.row(wheels, "17\""));
        // The 17-inch wheel shows on the 17 page only.
        assertNull(Views.row(Views.list(hub, "18", "0", R.id.rv_hub), "17\""));

        Views.click(Views.row(wheels, "17\""));
        RecyclerView tyres = Views.list(hub, "17", "0", R.id.rv_hub_inner);
        // Picking the wheel loads its two fitting tyres and redraws the car: 56 × 0.85 = 47.6,
        // held as 47.
        waitFor(() -> tyres.getChildCount() == 2);
        assertNotNull(Views.row(tyres, "舒适静音轮胎 225/45 R17"));
        // The picked wheel is drawn on the car: max_wheel 56 x proportion 0.85 for 17".
        assertEquals(47, hub.ivFrontWheel.getLayoutParams().width);
        Views.click(Views.row(tyres, "舒适静音轮胎"));
        assertEquals(View.VISIBLE, Views.row(tyres, "舒适静音轮胎").findViewById(R.id.iv_selected).getVisibility());

        Views.click(hub.tvAddCar);
        assertEquals("商品已加入购物车", ShadowToast.getTextOfLatestToast());
        List<HubRvEntity> goods = new GoodsDBManager(context).getGoods();
        assertEquals(2, goods.size());
        // The wheel is stored before its tyre, with hub 1 and 2 respectively, both at front-wheel
        // 0 for car 501.
        assertEquals("111|1|0|501", key(goods.get(0)));
        assertEquals("201|2|0|501", key(goods.get(1)));

        // Long presses: the wheel's H5 page, the tyre's details.
        Views.row(wheels, "17\"").performLongClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(HubDetailH5Activity.class.getName(), page.getComponent().getClassName());
        // The wheel's long press opens its H5 page with the user's token in the url.
        assertEquals("https://www.wheelshop.example/api/index.php/h5/wheel_info/111?token=" + user.token, page.getStringExtra("url"));
        Views.row(tyres, "舒适静音轮胎").performLongClick();
        // The tyre's long press shows a details popup, a new one rather than the tips.
        waitFor(() -> Views.popup() != tips);
        List<String> details = Views.texts(Views.popup().getContentView());
        assertTrue(details.toString(), details.contains("品牌 ：耐途") && details.contains("规格型号 225/45 R17")
                && details.contains("库存 80") && details.contains("¥560.00"));

        // An 18" wheel redraws the car, and undoing the pick leaves it out of the cart.
        RecyclerView wheels18 = Views.list(hub, "18", "0", R.id.rv_hub);
        Views.click(Views.row(wheels18, "18\""));
        waitFor(() -> Views.list(hub, "18", "0", R.id.rv_hub_inner).getChildCount() > 0);
        // The 18-inch wheel has three tyres and redraws the car at 56 × 0.9 = 50.4, held as 50.
        assertEquals(3, Views.list(hub, "18", "0", R.id.rv_hub_inner).getAdapter().getItemCount());
        assertEquals(50, hub.ivFrontWheel.getLayoutParams().width);
        // A second tap on the 18-inch wheel undoes the pick; with the store cleared, adding again
        // writes only tyre 201, which is still picked.
        Views.click(Views.row(wheels18, "18\""));
        new GoodsDBManager(context).delAllData();
        Views.click(hub.tvAddCar);
        goods = new GoodsDBManager(context).getGoods();
        assertEquals(1, goods.size());
        assertEquals("201|2|0|501", key(goods.get(0)));

        // tvAll leads on to the build screen.
        Views.click(hub.tvAll);
        assertEquals(BuildConfigurationActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWheelPickedBeforeThePreviewDataThrowsNothing() {
        signIn("13800000001");
        // Every preview data request is refused, so no preview data has arrived when the wheel is
        // picked.
        server.on("simulation/index", req -> {
            throw new Refusal("仿真数据暂不可用");
        });
        CarConfigurationActivity car = CarConfigurationActivityTest.open("501");
        Views.click(car.btnHub);
        HubConfigurationActivity hub = Robolectric.buildActivity(HubConfigurationActivity.class,
                shadowOf(car).getNextStartedActivity()).setup().get();
        Views.click(hub.mFab);
        waitFor(() -> Views.list(hub, "17", "0", R.id.rv_hub) != null
                && Views.list(hub, "17", "0", R.id.rv_hub).getChildCount() == 1);
        View wheel = Views.row(Views.list(hub, "17", "0", R.id.rv_hub), "17\"");
        Views.click(wheel);
        // The pick must still be marked, and no EventBus error may be logged for it.
        waitFor(() -> wheel.findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE);
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) {
            assertNotEquals(log.msg, Log.ERROR, log.type);
        }
    }

    /**
     * Compact form of a goods row, joined with bars, for comparing whole rows in one assertion.
     */
    static String key(HubRvEntity goods) {
        return goods.getId() + "|" + goods.getHub() + "|" + goods.getFrontWheel() + "|" + goods.getCar_id();
    }
}
