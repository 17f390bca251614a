/*
 * Tests the collection and browse-history screens through one shared routine. Two car marks go
 * straight into the store's list, and the screen loads them. The routine deletes the newest
 * through its confirm dialog, and the remaining row opens CarConfigurationActivity for its car. A
 * third test sends two deletes inside a block synchronized on the server object.
 */
package com.tortelin.bodong.ui.me.mycollect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.tortelin.bodong.ui.me.MoreTestBase;
import com.tortelin.bodong.ui.me.browsehistory.BrowseHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My collection and browse history: the user's cars, newest first; a row's delete removes it
 * on the server and in the list; a row opens that car's configuration.
 */
public class CollectionAndHistoryTest extends MoreTestBase {

    @Test
    public void collectionListsDeletesAndOpensTheCar() {
        Store.User user = signIn(USER);
        // The same routine runs over the store's collections list here and its history list in the
        // next test.
        listDeleteAndOpen(MyCollectActivity.class, server.store().collections, user);
    }

    @Test
    public void historyListsDeletesAndOpensTheCar() {
        Store.User user = signIn(USER);
        listDeleteAndOpen(BrowseHistoryActivity.class, server.store().history, user);
    }

    @Test
    public void twoDeletesBeforeTheFirstReplyRemoveBothRows() {
        Store.User user = signIn(USER);
        List<Store.CarMark> marks = server.store().collections;
        mark(marks, user);
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        LuRecyclerView list = activity.findViewById(R.id.rv);
        waitFor(() -> activity.mAdp.getItemCount() == 2);
        // Both deletes are issued while this thread holds the server object's monitor, so any
        // server step that locks on that object waits until both have been sent.
        synchronized (server) {
            for (int position : new int[]{0, 1}) {
                // Positions 0 and 1 are taken as the list shows them before any reply arrives.
                click(row(list, position).findViewById(R.id.btn_del));
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // Both marks must leave the store and the list, not just the first one.
        waitFor(() -> marks.isEmpty() && activity.mAdp.getItemCount() == 0);
    }

    /** Marks cars 101 and then 201. */
    private void mark(List<Store.CarMark> marks, Store.User user) {
        // Car 201 is added after car 101, so with newest first it becomes row 0.
        for (String model : new String[]{"101", "201"}) {
            Store.CarMark mark = new Store.CarMark();
            // Each mark takes a new id from the store, so a delete can name exactly one mark.
            mark.id = server.store().newId();
            mark.userId = user.id;
            mark.modelId = model;
            marks.add(mark);
        }
    }

    /** Marks cars 101 and then 201, opens the screen, deletes the newest row and opens the other. */
    private void listDeleteAndOpen(Class<? extends Activity> screen, List<Store.CarMark> marks, Store.User user) {
        mark(marks, user);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        LuRecyclerView list = activity.findViewById(R.id.rv);
        // Three items means the two marks plus one extra row, like the load-more footer that the
        // coupon test notes.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Row 0 is car 201, so after its delete only the mark for 101 is left, as checked below.
        click(row(list, 0).findViewById(R.id.btn_del));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> marks.size() == 1 && list.getAdapter().getItemCount() == 2);
        assertEquals("101", marks.get(0).modelId);

        // The former row 1 is now row 0. Its ll area must open the configuration with id 101.
        click(row(list, 0).findViewById(R.id.ll));
        Intent car = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarConfigurationActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("101", car.getStringExtra("id"));
    }
}
