/*
 * Tests the splash screen. The SP flag "first" decides the path. While the flag is set, the
 * agreement dialog shows. Agreeing starts MainActivity and clears the flag, and declining closes
 * the screen and keeps the flag. With the flag cleared, no dialog appears, and MainActivity is
 * started after a delay.
 */
package com.tortelin.bodong.ui.login;

import android.app.Dialog;
import android.content.Intent;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.util.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first launch asks for the agreement; later launches go on after the delay.
 */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAgreeOpensMainAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // tv_signout is the button that agrees here. It must start MainActivity, finish the splash
        // and clear the flag.
        dialog.findViewById(R.id.tv_signout).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SP.isFirst(context));
    }

    @Test
    public void declineClosesAndAsksAgainNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // tv_unsignout declines: the splash finishes without starting anything, so the dialog will
        // show again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unsignout).performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SP.isFirst(context));
    }

    @Test
    public void laterLaunchOpensMainAfterTheDelay() {
        // The flag is cleared before the activity is built, so the dialog is skipped.
        SP.put(context, "first", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // The wait lasts through the splash delay. Peeking leaves the intent for the check below.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
