/*
 * Tests of the address list, add and edit screens, run against the stub server's store. addAddress
 * puts a further address at the head of the store's list, so it lists first while the seeded
 * default follows it. openList starts the list through ManageAddressActivity.newIntent and waits
 * for a given row count, and mine() rereads the user's addresses from the store after each change.
 * The region picker chain is walked with pick(), whose screens started each other; their results
 * are then handed back in reverse order with answer, ending at the add screen. confirm presses the
 * positive button of the latest AlertDialog for both list and edit-screen deletes.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.address.AddressListEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address list (paging, delete, default, pick for an order), adding through the region
 * picker, editing and deleting on the edit screen.
 */
public class AddressTest extends MeTestBase {
    private Store.User user;

    @Before
    public void signInUser() {
        user = signIn("13800000001");
    }

    /** A further address of the user, first in the list; the seeded one stays the default. */
    private Store.Address addAddress(String name) {
        Store.Address address = new Store.Address();
        // The store hands out the id, so the new address cannot clash with the seeded one.
        address.id = server.store().newId();
        address.userId = user.id;
        address.name = name;
        address.phone = "13911110000";
        address.province = "北京市";
        address.provinceCode = "110000";
        address.city = "北京市";
        address.cityCode = "110100";
        address.area = "朝阳区";
        address.areaCode = "110105";
        address.address = "建国路88号";
        // Index 0 puts the address first in the store, so it comes back as row 0, before the
        // seeded default.
        server.store().addresses.add(0, address);
        return address;
    }

    private ManageAddressActivity openList(boolean isFinish, int rows) {
        ManageAddressActivity screen = start(ManageAddressActivity.class, ManageAddressActivity.newIntent(context, isFinish));
        // The wait ends only when the adapter holds exactly rows items, so the caller must know
        // the page size.
        waitFor(() -> screen.mAdp.getItemCount() == rows);
        return screen;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private List<Store.Address> mine() {
        // Read from the store on each call, so asserts see the server's state after each request.
        return server.store().addresses(user);
    }

    @Test
    public void listSetsDefaultAndDeletes() {
        Store.Address other = addAddress("赵六");
        ManageAddressActivity screen = openList(false, 2);
        RecyclerView list = screen.mRv;
        assertEquals("收货人：赵六", text(row(list, 0), R.id.tv_name));
        assertEquals("广东省深圳市南山区科技园南区8栋101", text(row(list, 1), R.id.tv_address));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb)).isChecked());

        // Tapping set on the row that is already the default only shows a toast and sends nothing.
        click(row(list, 1).findViewById(R.id.ll_set));
        assertEquals("已经是默认地址", ShadowToast.getTextOfLatestToast());
        click(row(list, 0).findViewById(R.id.ll_set));
        waitFor(() -> ((CheckBox) row(list, 0).findViewById(R.id.cb)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb)).isChecked());
        // Both store flags switch: the added address becomes the default and the seeded one stops
        // being one.
        assertTrue(other.isDefault);
        assertFalse(mine().get(1).isDefault);

        // Deleting row 1 removes the seeded address once the dialog is confirmed; the list drops
        // to the one left.
        click(row(list, 1).findViewById(R.id.btn_delete));
        confirm();
        waitFor(() -> screen.mAdp.getItemCount() == 1);
        assertEquals(1, mine().size());
        assertEquals(other, mine().get(0));
    }

    @Test
    public void loadMoreBringsTheNextPage() {
        // Eleven added plus the seeded one make 12, so the first page of 10 leaves 2 for the next
        // page.
        for (int i = 0; i < 11; i++) {
            addAddress("收货人" + i);
        }
        ManageAddressActivity screen = openList(false, 10);
        // Laying out row 9 brings the last row of the first page on screen before the idle scroll
        // state is sent.
        row(screen.mRv, 9);
        screen.mRv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> screen.mAdp.getItemCount() == 12);
    }

    @Test
    public void rowIsPickedForAnOrderOnlyWhenAsked() {
        // With isFinish false, tapping a row must leave the list open.
        ManageAddressActivity browse = openList(false, 1);
        click(row(browse.mRv, 0).findViewById(R.id.ll_item));
        assertFalse(browse.isFinishing());

        ManageAddressActivity pick = openList(true, 1);
        click(row(pick.mRv, 0).findViewById(R.id.ll_item));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked address comes back as a parcelable under "addressinfo", and its id is the
        // store id as a String.
        AddressListEntity.ListBean address = shadowOf(pick).getResultIntent().getParcelableExtra("addressinfo");
        assertEquals(String.valueOf(mine().get(0).id), address.getId());
        assertEquals("王小明", address.getUname());
    }

    /** Taps the row of the picker list whose text is name, and returns the screen it started. */
    private static <T extends Activity> T pick(Activity picker, RecyclerView list, String name, Class<T> next) {
        // The loop has no bound; it ends by finding name, and a position past the list has no view
        // holder and throws.
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (text(row, R.id.tv).equals(name)) {
                click(row);
                // A null next is for the last picker step, which finishes instead of starting a
                // screen.
                return next == null ? null : follow(picker, next);
            }
        }
    }

    @Test
    public void addWithTheRegionPicker() {
        ManageAddressActivity screen = openList(false, 1);
        click(screen, R.id.tv_bottom);
        AddAddressActivity add = follow(screen, AddAddressActivity.class);

        // Each row gives name, phone and the toast expected; the rows follow the order the screen
        // checks its fields, e.g. the 7-digit phone fails with 手机号输入错误.
        String[][] checks = {{"", "", "", "请输入姓名"}, {"钱七", "", "", "请输入手机号"}, {"钱七", "1391111", "", "手机号输入错误"},
                {"钱七", "13911112222", "", "请选择所在地区"}};
        for (String[] check : checks) {
            type(add, R.id.et_name, check[0]);
            type(add, R.id.et_phone, check[1]);
            click(add, R.id.tv_other);
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }

        click(add, R.id.rl_address);
        SelectProviceActivity provinces = follow(add, SelectProviceActivity.class);
        waitFor(() -> provinces.mAdp.getItemCount() == 4);
        SelectCityActivity cities = pick(provinces, provinces.mRv, "浙江省", SelectCityActivity.class);
        waitFor(() -> cities.mAdp.getItemCount() == 2);
        SelectAreaActivity areas = pick(cities, cities.mRv, "宁波市", SelectAreaActivity.class);
        waitFor(() -> areas.mAdp.getItemCount() == 2);
        pick(areas, areas.mRv, "鄞州区", null);
        // Results go back area to city, city to province, then province to the add screen, the
        // reverse of the order the screens were started in.
        answer(areas, cities);
        answer(cities, provinces);
        answer(provinces, add);
        assertEquals("浙江省 宁波市 鄞州区", text(add, R.id.tv_address));

        type(add, R.id.tv_detail_address, "天童南路");
        click(add, R.id.tv_other);
        // "天童南路" has four characters, one short of the five the screen asks for.
        assertEquals("详细地址不能少于5个字", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_detail_address, "天童南路588号");
        // Toggling st before saving makes the new address the default, as the store asserts below
        // show.
        click(add, R.id.st);
        click(add, R.id.tv_other);
        waitFor(add::isFinishing);

        Store.Address added = mine().get(0);
        assertEquals("钱七", added.name);
        // The codes stored are those of the area and city picked in the region screens.
        assertEquals("330212", added.areaCode);
        assertEquals("330200", added.cityCode);
        assertTrue(added.isDefault);
        assertFalse(mine().get(1).isDefault);
        // Handing the add screen's result back makes the list reload, now with two rows.
        answer(add, screen);
        waitFor(() -> screen.mAdp.getItemCount() == 2);
        assertEquals("收货人：钱七", text(row(screen.mRv, 0), R.id.tv_name));
    }

    @Test
    public void editThenDeleteOnTheEditScreen() {
        ManageAddressActivity screen = openList(false, 1);
        click(row(screen.mRv, 0).findViewById(R.id.ll_edit));
        EditAddressActivity edit = follow(screen, EditAddressActivity.class);
        waitFor(() -> text(edit, R.id.et_name).equals("王小明"));
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.tv_address));

        type(edit, R.id.et_name, "王大明");
        type(edit, R.id.tv_detail_address, "科技园北区1栋");
        // Toggling st here takes the default away from the seeded address, so the saved copy has
        // isDefault false.
        click(edit, R.id.st);
        click(edit, R.id.tv_other);
        waitFor(edit::isFinishing);
        Store.Address address = mine().get(0);
        assertEquals("王大明", address.name);
        assertEquals("科技园北区1栋", address.address);
        assertFalse(address.isDefault);
        answer(edit, screen);
        View row = row(screen.mRv, 0);
        assertEquals("收货人：王大明", text(row, R.id.tv_name));
        assertEquals("广东省深圳市南山区科技园北区1栋", text(row, R.id.tv_address));
        assertFalse(((CheckBox) row.findViewById(R.id.cb)).isChecked());

        click(row.findViewById(R.id.ll_edit));
        EditAddressActivity again = follow(screen, EditAddressActivity.class);
        waitFor(() -> text(again, R.id.et_name).equals("王大明"));
        // Deleting from the edit screen also asks for confirmation, then finishes the screen.
        click(again, R.id.tv_del);
        confirm();
        waitFor(again::isFinishing);
        assertTrue(mine().isEmpty());
        answer(again, screen);
        assertEquals(0, screen.mAdp.getItemCount());
        // With no addresses left the list shows its empty view.
        assertEquals(View.VISIBLE, screen.mEmpty.getVisibility());
    }
}
