/*
 * Shows a web page whose address arrives in the launching Intent, in a WebView under a toolbar
 * with a back button and a thin progress bar. newIntent stores the address under the URL key.
 * After binding views, onCreate reads the address back from the same key, enables JavaScript and
 * wide-viewport overview scaling, and loads the page. The WebChromeClient drives the progress bar:
 * it shows the bar when progress is 0, updates it on each report and hides it at 100.
 */
package com.tortelin.bodong.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.util.ToolbarHelper;

public class HubDetailH5Activity extends BaseAct {
    /**
     * The extra key shared by newIntent and onCreate; if only one side changes it, getStringExtra
     * finds nothing and returns null.
     */
    private static final String URL = "url";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.web)
    WebView mWeb;
    WebSettings mWebSettings;
    @BindView(R.id.activity_video_detail)
    LinearLayout mActivityVideoDetail;

    public static Intent newIntent(Context context, String url) {
        Intent mIntent = new Intent(context, HubDetailH5Activity.class);
        mIntent.putExtra(URL, url);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binding must come before the WebView setup below, because mWeb and mMyProgressBar are
        // null until then.
        ButterKnife.bind(this);
        ToolbarHelper.setup(mContext, "", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebSettings = mWeb.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        String url = getIntent().getStringExtra(URL);
        Log.d("test", url);
        mWeb.loadUrl(url);
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);


                // Showing the bar at 0 and hiding it at 100 lets a later navigation inside the
                // page bring the bar back.
                if (newProgress == 0) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }

                mMyProgressBar.setProgress(newProgress);
                mMyProgressBar.postInvalidate();

                if (newProgress == 100) {
                    mMyProgressBar.setVisibility(View.GONE);
                }
            }

        });

    }
}
