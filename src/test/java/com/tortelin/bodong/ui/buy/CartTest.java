/*
 * Opens the cart tab through BuyTestBase for the first seeded user and works on the nested lists.
 * The outer RecyclerView holds cart entries; each row has its own goods RecyclerView, a tick box
 * and a menu popup. The tests check rows through row(), which lays the list out at 720x20000 so
 * that holders exist. They compare deletions with the server store and replay started intents into
 * GoodsListActivity or read them as HubDetailH5Activity intents.
 */
package com.tortelin.bodong.ui.buy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.h5.HubDetailH5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab lists the user's entries; ticking, select all, the goods of an entry, deleting
 * one, and the long-press detail of a good.
 */
public class CartTest extends BuyTestBase {

    @Test
    public void listsTicksShowsGoodsAndDeletes() {
        BuyFragment cart = openCart(USER);
        View view = cart.getView();
        Store.User user = server.store().userByPhone(USER);
        RecyclerView rv = view.findViewById(R.id.rv);
        // The seeded user has exactly two cart entries.
        assertEquals(2, cart.mAdp.getItemCount());
        // newest first, with the total of its goods
        assertEquals("奥迪 A4L 2020款 40TFSI", text(row(rv, 0), R.id.tv_title));
        assertEquals("¥15040.00", text(row(rv, 0), R.id.tv_money));

        // the select-all box of the bottom bar (the rows have boxes of the same id)
        CheckBox all = view.findViewById(R.id.ll_bottom).findViewById(R.id.cb);
        // Tapping ll_all must tick the bar's box and every row's box.
        view.findViewById(R.id.ll_all).performClick();
        assertTrue(all.isChecked());
        assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.cb)).isChecked());
        // Unticking one row must clear select-all again.
        row(rv, 1).findViewById(R.id.cbll).performClick();
        assertFalse(all.isChecked());

        // the row's menu: its goods, hubs before tyres
        row(rv, 1).findViewById(R.id.iv_detail).performClick();
        // popup() returns the application's latest popup window, which is the menu just opened.
        PopupWindow menu = popup();
        menu.getContentView().findViewById(R.id.tv_detail).performClick();
        Intent goods = shadowOf(cart.getActivity()).getNextStartedActivity();
        // The goods screen is built from the intent that the menu started, so the extras the cart
        // put in decide its list.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, goods).setup().get();
        RecyclerView goodsRv = list.findViewById(R.id.rv);
        assertEquals(2, goodsRv.getAdapter().getItemCount());
        assertEquals("轮毂", text(row(goodsRv, 0), R.id.tv));
        assertEquals("物料代码：W18-GT-112", text(row(goodsRv, 0), R.id.tv_code));
        assertEquals("轮胎", text(row(goodsRv, 1), R.id.tv));

        // delete the first row after confirming
        row(rv, 0).findViewById(R.id.iv_detail).performClick();
        popup().getContentView().findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row goes away only after the server replies. Afterwards the former second entry is
        // first and the store keeps one entry.
        waitFor(() -> cart.mAdp.getItemCount() == 1);
        assertEquals("宝马 3系 2019款 325Li", text(row(rv, 0), R.id.tv_title));
        assertEquals(1, server.store().cart(user).size());
    }

    @Test
    public void anAfternoonEntryShowsItsHourOfTheDay() {
        // Every entry of the user gets the same afternoon time in epoch seconds, converted in the
        // system zone. The first row's tv_time must therefore show hour 14, not a 12-hour form.
        long afternoon = LocalDateTime.of(2026, 1, 2, 14, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        for (Store.CartEntry entry : server.store().cart(server.store().userByPhone(USER))) {
            entry.createTime = afternoon;
        }
        BuyFragment cart = openCart(USER);
        assertEquals("2026.01.02 14:00", text(row(cart.getView().findViewById(R.id.rv), 0), R.id.tv_time));
    }

    @Test
    public void longPressShowsTheGoodsDetail() {
        BuyFragment cart = openCart(USER);
        View view = cart.getView();
        RecyclerView rv = view.findViewById(R.id.rv);
        // a hub opens its H5 page
        RecyclerView inner = row(rv, 0).findViewById(R.id.rv);
        row(inner, 0).performLongClick();
        Intent h5 = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(HubDetailH5Activity.class.getName(), h5.getComponent().getClassName());
        // The intent's extras, as text, must contain the page address of wheel 103 followed by a
        // token query.
        assertTrue(h5.getExtras().toString().contains("https://www.shop.example/api/index.php/h5/wheel_info/103?token="));

        // a tyre shows its detail in a popup, each time the tyre's own
        row(row(rv, 1).findViewById(R.id.rv), 1).performLongClick();
        // The popup appears only after the detail arrives, so the test waits for it.
        waitFor(() -> popup() != null);
        PopupWindow detail = popup();
        assertEquals("物料代码 T18-23540-S", text(detail.getContentView(), R.id.tv_code));
        detail.dismiss();
        // Position 2 of row 0's inner list is a tyre; the long press must show the same popup
        // object again.
        row(inner, 2).performLongClick();
        waitFor(() -> detail.isShowing());
        // The code and model must now be this tyre's, with none of the earlier tyre's values left
        // in the popup.
        assertEquals("物料代码 T18-25535-S", text(detail.getContentView(), R.id.tv_code));
        assertEquals("规格型号 255/35 R18", text(detail.getContentView(), R.id.tv_model));
    }
}
