/*
 * Hosts the order center: five order tabs in a ViewPager built by FragmentOrderAdp from their
 * titles, with a scrollable TabLayout, opening on the tab the "index" extra names, 0 by default.
 * An "orderFrag" event switches to the second tab.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.order.FragmentOrderAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.util.ToolbarHelper;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 我的订单
 */

public class MyOrderActivity extends BaseAct {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;
    private String orderid;

    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ToolbarHelper.setup(mContext, getString(R.string.order_center), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String[] strings = new String[]{"全部", "待付款", "待发货", "待收货", "售后"};
        // index picks the opening page: 0 to 4 match the five titles in order.
        index = getIntent().getIntExtra("index", 0);
        orderid = getIntent().getStringExtra("order_id");

        FragmentOrderAdp adp = new FragmentOrderAdp(getSupportFragmentManager(), strings);
        mVp.setAdapter(adp);
        // With five pages, a limit of 4 keeps every page's fragment alive wherever the current
        // page is, so switching tabs does not rebuild them.
        mVp.setOffscreenPageLimit(4);//设置viewPager的缓存界面数
        mTl.setupWithViewPager(mVp);
        mTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mVp.setCurrentItem(index);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType().equals("orderFrag")) {
            // Position 1 is the second title; OrderCenterFragment posts "orderFrag" when its pay
            // pop-up is closed.
            mVp.setCurrentItem(1);
        }
    }
}
