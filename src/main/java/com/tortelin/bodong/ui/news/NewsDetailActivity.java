/*
 * Shows a news detail screen that only sets its layout, binds the title and toolbar views, and
 * configures the toolbar. Nothing here fills mTitle.
 */
package com.tortelin.bodong.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.util.ToolbarHelper;

public class NewsDetailActivity extends BaseAct {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The toolbar gets an empty title and a back icon whose click runs onBackPressed, the same
        // as the system back key.
        ToolbarHelper.setup(mContext,"",R.mipmap.back_black,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
