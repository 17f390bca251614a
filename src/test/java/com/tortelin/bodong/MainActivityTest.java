/*
 * Drives MainActivity under Robolectric against the shared server. Tab taps are checked through
 * the fragment tagged with its class name, or through the LoginActivity intent that the tap
 * starts. Two back presses are checked through the exit toast and isFinishing. A signed-in user
 * whose token is reissued after signIn taps the cart tab to reach the code 9997 path. The go-home
 * test posts its event before the activity resumes.
 */
package com.tortelin.bodong;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.home.HomeCollapsingFragment;
import com.tortelin.bodong.ui.login.LoginActivity;
import com.tortelin.bodong.ui.news.NewsFragment;
import com.tortelin.bodong.util.SP;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four tabs, login first for the cart and me tabs, back twice to leave; code 9997
 * sends the user to log in again.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchAndCartAndMeAskForLogin() {
        // setup() takes the activity through create, start, resume and visible, as a normal launch
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.mRbNews.performClick();
        // The fragment is added through posted work, so the test waits until the tag resolves
        // before checking it is visible.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).isVisible());

        // Without a login, each of the cart and me tabs must start LoginActivity and leave the
        // news tab checked.
        for (RadioButton tab : new RadioButton[]{main.mRbBuy, main.mRbMe}) {
            // The condition already holds, so this only runs the main looper's pending work before
            // the tap.
            waitFor(() -> true);
            tab.performClick();
            // getNextStartedActivity removes the intent it returns, so the next pass sees only the
            // intent that the me tab started.
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(main.mRbNews.isChecked());
        }
    }

    @Test
    public void aGoHomeEventThatCameBeforeTheResumeOpensHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("index", 1)).create().start().postCreate(null);
        EventBus.getDefault().post(new MessageEvent("gotohome", "yes"));
        // The event was posted while the activity was not resumed; after the resume the home tab
        // must still open.
        MainActivity main = controller.resume().visible().get();

        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeCollapsingFragment.class.getName()) != null);
        assertTrue(main.mRbHome.isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same down event is dispatched twice in a row, well inside the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void code9997ClearsTheLoginAndOpensLogin() {
        Store.User user = signIn("13800000001");
        // A second newToken after signIn, which saved the earlier token in SP.
        server.store().newToken(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.mRbBuy.performClick();
        // peekNextStartedActivity leaves the intent in place, so the line below can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen must start a new task, clearing MainActivity beneath it; the SP login
        // flag must also be cleared.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SP.isLogin(context));
    }
}
