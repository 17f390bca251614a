/*
 * Checks the build screen, which reads the goods rows kept in the local GoodsDBManager store. It
 * shows one row per kept item with quantity controls and a running total, and on settling posts
 * them to the stub server as one cart entry. Tests seed the store first, then build a fresh
 * activity with open so it reads what was stored. The first test starts MainActivity beforehand so
 * its cart tab can be checked afterwards. Quantity and delete changes are checked both on screen
 * and in the store they write back to.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.ui.buy.BuyFragment;
import com.tortelin.bodong.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chosen goods with their quantities, generated into a cart entry that the cart then lists.
 */
public class BuildConfigurationActivityTest extends AppTestBase {

    /** The wheel set and the tyres picked for car 501, as the configuration screens keep them. */
    private void storePicks() {
        // Both rows start at quantity 1, priced 1280.00 and 690.00, so a fresh screen totals
        // ¥1970.0.
        GoodsDBManager goods = new GoodsDBManager(context);
        goods.instertGoods(new HubRvEntity("112", "18", "0", "1", "", "1280.00", "W18-GT-114", "1", "501"));
        goods.instertGoods(new HubRvEntity("205", "18", "0", "2", "", "690.00", "T18-23540-A", "1", "501"));
    }

    private BuildConfigurationActivity open() {
        // Each call builds a new activity, which sees the goods store as it is at that moment.
        return Robolectric.buildActivity(BuildConfigurationActivity.class).setup().get();
    }

    @Test
    public void generatesTheCartEntryWithTheQuantitiesAndTheCartListsIt() {
        Store.User user = signIn("13800000001");
        // Entries already in the server's cart, removed from the later list to leave only the new
        // one.
        List<Store.CartEntry> cart = new ArrayList<>(server.store().cart);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        storePicks();
        storePicks();
        BuildConfigurationActivity build = open();

        // Stored twice, shown once: tyres first, then wheels.
        assertEquals(2, build.mRv.getChildCount());
        assertEquals("轮胎", ((TextView) build.mRv.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("轮毂", ((TextView) build.mRv.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        assertEquals("¥1970.0", build.tvAll.getText().toString());
        Views.click(build.mRv.getChildAt(0).findViewById(R.id.tv_add));
        // Adding on the tyres row (690) takes it to 2, while subtracting on the wheels row at 1
        // leaves it at 1: 3 items and 2 × 690 + 1280 = 2660.
        Views.click(build.mRv.getChildAt(1).findViewById(R.id.tv_subtraction));
        assertEquals("生成配置(3)", build.tvSettle.getText().toString());
        assertEquals("¥2660.0", build.tvAll.getText().toString());

        Views.click(build.tvSettle);
        waitFor(() -> "生成配置成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.CartEntry> added = new ArrayList<>(server.store().cart(user));
        added.removeAll(cart);
        // The duplicate rows were merged, so the single entry holds the wheels once and the tyres
        // twice.
        assertEquals(1, added.size());
        Store.CartEntry entry = added.get(0);
        assertEquals("501", entry.carId);
        List<String> goods = new ArrayList<>();
        for (Store.Goods good : entry.goods) {
            goods.add(good.productId + "x" + good.num);
        }
        Collections.sort(goods);
        assertEquals("[112x1, 205x2]", goods.toString());
        // Settling empties the local goods store and returns to MainActivity.
        assertTrue(new GoodsDBManager(context).getGoods().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(build).getNextStartedActivity().getComponent().getClassName());

        // The main screen turns to the cart, which lists the new entry.
        waitFor(() -> {
            Fragment buy = main.getSupportFragmentManager().findFragmentByTag(BuyFragment.class.getName());
            return buy != null && buy.isVisible() && Views.texts(buy.getView()).contains(entry.title);
        });
    }

    @Test
    public void emptyDeletedAndRefusedConfigurations() {
        int cart = server.store().cart.size();
        BuildConfigurationActivity build = open();
        assertEquals(View.VISIBLE, build.empty.getVisibility());
        // With nothing kept, settling only toasts that the configuration can't be empty.
        Views.click(build.tvSettle);
        assertEquals("生成配置不能为空", ShadowToast.getTextOfLatestToast());

        storePicks();
        build = open();
        // A deleted row stays deleted when the quantity of another changes.
        Views.click(build.mRv.getChildAt(0).findViewById(R.id.btnDelete));
        // Once the tyres row is deleted, row 0 is the wheels: 2 × 1280 = 2560, and only that row
        // stays in the store.
        Views.click(build.mRv.getChildAt(0).findViewById(R.id.tv_add));
        assertEquals("¥2560.0", build.tvAll.getText().toString());
        List<HubRvEntity> left = new GoodsDBManager(context).getGoods();
        assertEquals(1, left.size());
        assertEquals("112x2", left.get(0).getId() + "x" + left.get(0).getNum());

        // Not logged in: the server refuses, the goods stay and the login opens.
        Views.click(build.tvSettle);
        // A final copy for the lambda, since build was reassigned.
        BuildConfigurationActivity refused = build;
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new GoodsDBManager(context).getGoods().size());
        // The refused request added nothing to the server's cart.
        assertEquals(cart, server.store().cart.size());
    }

    @Test
    public void theTotalOfDecimalPricesIsExact() {
        GoodsDBManager goods = new GoodsDBManager(context);
        goods.instertGoods(new HubRvEntity("112", "18", "0", "1", "", "1280.10", "W18-GT-114", "1", "501"));
        goods.instertGoods(new HubRvEntity("205", "18", "0", "2", "", "690.20", "T18-23540-A", "1", "501"));
        BuildConfigurationActivity build = open();
        // Row 1 is the wheels, since tyres come first: 2 × 1280.10 + 690.20 = 3250.40, shown as
        // ¥3250.4, so the sum must keep the cents exactly.
        Views.click(build.mRv.getChildAt(1).findViewById(R.id.tv_add));
        assertEquals("¥3250.4", build.tvAll.getText().toString());
    }

    @Test
    public void aQuantityTypedAfterADeleteIsKept() {
        storePicks();
        BuildConfigurationActivity build = open();
        Views.click(build.mRv.getChildAt(0).findViewById(R.id.btnDelete));
        ((TextView) build.mRv.getChildAt(0).findViewById(R.id.et_num)).setText("3");
        // Typing 3 into the wheels row, now row 0, gives 3 × 1280 = 3840 and writes quantity 3 to
        // the store, even after another row was deleted.
        assertEquals("¥3840.0", build.tvAll.getText().toString());
        HubRvEntity left = new GoodsDBManager(context).getGoods().get(0);
        assertEquals("112x3", left.getId() + "x" + left.getNum());
    }
}
