/*
 * Covers two ways an H5 page opens. The splash agreement dialog's text carries clickable spans;
 * firing one starts an intent that is replayed into HubDetailH5Activity, and the test reads the
 * last URL its WebView was asked to load. WebviewActivity chooses its title and page from an int
 * extra named type: none, then type 2.
 */
package com.tortelin.bodong.h5;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An H5 page opens from its link and loads in the web screen.
 */
public class H5PagesTest extends AppTestBase {

    @Test
    public void agreementLinkOpensItsPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement dialog that setup leaves showing on a first launch holds the linked text.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_context);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Fires the second span that getSpans returns; the first one would open the other page.
        links[1].onClick(text);

        Intent page = shadowOf(splash).getNextStartedActivity();
        // The started intent is passed unchanged, so the extras that the splash put into it decide
        // which URL is loaded.
        HubDetailH5Activity h5 = Robolectric.buildActivity(HubDetailH5Activity.class, page).setup().get();

        WebView web = h5.findViewById(R.id.web);
        assertEquals("http://www.app.example/api/index.php/h5/help_info/8", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webviewShowsAgreementOrPrivacyByType() {
        // Built with no extras, so this screen takes the default type, which must be the user
        // agreement.
        WebviewActivity agreement = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        WebviewActivity privacy = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra("type", 2)).setup().get();

        assertEquals("用户协议", agreement.title.getText().toString());
        assertEquals("http://www.wheelshop.example/api/index.php/h5/help_info/7",
                shadowOf(agreement.webview).getLastLoadedUrl());
        assertEquals("隐私协议", privacy.title.getText().toString());
        assertEquals("http://www.wheelshop.example/api/index.php/h5/help_info/8",
                shadowOf(privacy.webview).getLastLoadedUrl());
    }
}
