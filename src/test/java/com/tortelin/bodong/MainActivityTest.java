package com.tortelin.bodong;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.tortelin.bodong.ui.login.LoginActivity;
import com.tortelin.bodong.ui.news.NewsFragment;
import com.tortelin.bodong.util.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A2: the four tabs, login first for the cart and me tabs, back twice to leave; B4: code 9997
 * sends the user to log in again.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchAndCartAndMeAskForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.mRbNews.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).isVisible());

        for (RadioButton tab : new RadioButton[]{main.mRbBuy, main.mRbMe}) {
            waitFor(() -> true);
            tab.performClick();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(main.mRbNews.isChecked());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        server.store().newToken(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.mRbBuy.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SP.isLogin(context));
    }
}
