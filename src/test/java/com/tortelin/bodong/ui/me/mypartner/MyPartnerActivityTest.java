/*
 * Two tests build MyPartnerActivity without an Intent and read its views by id. The first waits
 * for the money figures, takes the commission and team fragments from the fragment manager by
 * their order, and polls their view texts for the stub store's rows. It then changes the balance
 * in the store and calls onRefresh with the spinner on, and expects both the new figure and the
 * spinner off. The second opens the invite popup three times: copy puts the invite link on the
 * clipboard, the code option draws an image, and share ends in a failure toast. popup() reads the
 * latest PopupWindow that the application's shadow recorded.
 */
package com.tortelin.bodong.ui.me.mypartner;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.me.MoreTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partner dashboard, its commission and team tabs, pull-to-refresh, and the invite.
 */
public class MyPartnerActivityTest extends MoreTestBase {

    @Test
    public void dashboardShowsMoneyCommissionsAndTeamAndRefreshStops() {
        Store.User user = signIn(USER);
        MyPartnerActivity partner = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        TextView money = partner.findViewById(R.id.tv_money);
        // The balance arrives asynchronously and is shown with two decimals, so waiting on
        // "5000.00" also waits for the first load.
        waitFor(() -> money.getText().toString().equals("5000.00"));
        assertEquals("88.00元", ((TextView) partner.findViewById(R.id.tv_today)).getText().toString());
        assertEquals("274.50元", ((TextView) partner.findViewById(R.id.tv_all)).getText().toString());

        // Index 0 and 1 take the fragment manager's order as the tab order; only the first
        // fragment's type is checked.
        Fragment commissions = partner.getSupportFragmentManager().getFragments().get(0);
        Fragment team = partner.getSupportFragmentManager().getFragments().get(1);
        assertTrue(commissions instanceof CommissionRecordFragment);
        waitFor(() -> texts(commissions.getView()).contains("订单编号：BD20240301001")
                && texts(team.getView()).contains("张师傅"));
        assertTrue(texts(commissions.getView()).contains("+120.50元"));
        assertTrue(texts(team.getView()).contains("张师傅|13911110001|+154.00元"));

        // A pull reloads the figures, and the tabs' answer stops the spinner.
        user.balance = 4321;
        SwipeRefreshLayout refresh = partner.findViewById(R.id.sr);
        // Setting the spinner on by hand stands in for the pull gesture, so the wait below can see
        // the tabs' answers turn it off.
        refresh.setRefreshing(true);
        partner.onRefresh();
        // Balance 4321 in the store must come back as "4321.00", which proves the refresh fetched
        // the figures again.
        waitFor(() -> !refresh.isRefreshing() && money.getText().toString().equals("4321.00"));
    }

    @Test
    public void inviteCopiesTheLinkDrawsItsCodeAndShareIsNotDone() {
        Store.User user = signIn(USER);
        // The storage permission is granted before the activity is built, so it is already in
        // place for the invite options.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyPartnerActivity partner = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        // Until the link has come, a tap only asks for it again.
        waitFor(() -> {
            // The click runs inside the wait, so it is repeated until the link has arrived and a
            // tap finally shows the popup.
            click(partner.findViewById(R.id.btn_inviter));
            return popup() != null;
        });
        click(popup().getContentView().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) partner.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the stub server's root plus "/invite/" and the signed-in user's id.
        assertEquals(server.root() + "/invite/" + user.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(partner.findViewById(R.id.btn_inviter));
        click(popup().getContentView().findViewById(R.id.tv_sign));
        ImageView code = popup().getContentView().findViewById(R.id.iv_sign);
        assertNotNull(code.getDrawable());
        // The code image the popup draws is 800 pixels wide.
        assertEquals(800, code.getDrawable().getIntrinsicWidth());

        click(partner.findViewById(R.id.btn_inviter));
        click(popup().getContentView().findViewById(R.id.tv_wx));
        // In this test environment the share option ends in the 分享失败 toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    private PopupWindow popup() {
        return shadowOf((Application) context).getLatestPopupWindow();
    }
}
