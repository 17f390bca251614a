/*
 * Shows the activity_tips layout and closes on a tap on its root view, which ButterKnife wires to
 * clickClose.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;

/**
 * The configuration tips as a screen of their own; a tap anywhere closes it.
 */
public class TipsActivity extends AppCompatActivity {
    @BindView(R.id.tips_rootview)
    RelativeLayout mRlRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        // bind must follow setContentView, because the root view and its click handler are looked
        // up in the content just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tips_rootview)
    public void clickClose() {
        finish();
    }
}
