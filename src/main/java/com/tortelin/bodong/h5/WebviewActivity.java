/*
 * Shows one of two agreement pages in a WebView, chosen by the int extra "type". The value 1,
 * which is also the default when the extra is absent, gives the user agreement title and page. Any
 * other value gives the privacy agreement title and page. In both cases the toolbar back button
 * calls onBackPressed.
 */
package com.tortelin.bodong.h5;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.util.ToolbarHelper;

public class WebviewActivity extends BaseAct {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Example: an Intent with no type extra yields 1, so the user agreement loads; type 2 and
        // type 0 both load the privacy page.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            ToolbarHelper.setup(mContext, "用户协议", R.mipmap.back_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            webview.loadUrl("http://www.wheelshop.example/api/index.php/h5/help_info/7");
        } else {
            ToolbarHelper.setup(mContext, "隐私协议", R.mipmap.back_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            webview.loadUrl("http://www.wheelshop.example/api/index.php/h5/help_info/8");
        }
    }
}
