/*
 * Tests that the help center loads its articles in pages. Ten load on open, and the last two load
 * after scrolling to the end, followed by a no-more footer. Tapping a row opens its page in
 * HubDetailH5Activity.
 */
package com.tortelin.bodong.ui.me.help;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.tortelin.bodong.R;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.me.MoreTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help center pages its articles (10, then the last 2 at the list's end) and a row opens
 * its page.
 */
public class HelpCenterActivityTest extends MoreTestBase {

    @Test
    public void pagesArticlesAndOpensOne() {
        signIn(USER);
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        LuRecyclerView list = help.findViewById(R.id.rv);
        // The wait also needs laid-out children, not just ten items, so that row 0 can be read.
        waitFor(() -> help.mAdp.getItemCount() == 10 && list.getChildCount() > 0);
        assertTrue(texts(row(list, 0)).startsWith("如何选择轮毂尺寸|"));

        // Scrolling far past the list's height reaches the end and triggers the second page.
        list.scrollBy(0, 100000);
        waitFor(() -> help.mAdp.getItemCount() == 12);
        assertTrue(texts(list.getFootView()).contains("没有更多了"));

        // Row 11 counts from zero, so it is the twelfth article, and its page path ends in
        // /help/12.
        click(row(list, 11));
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(HubDetailH5Activity.class.getName(), page.getComponent().getClassName());
        // The extras are matched as text, so only the URL is checked and not the key it is stored
        // under.
        assertTrue(page.getExtras().toString().contains(server.root() + "/help/12"));
    }
}
