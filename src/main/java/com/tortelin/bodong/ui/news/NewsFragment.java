/*
 * Shows a tab strip above a swipeable pager of three pages. The tabs come from the pager's
 * adapter, which gets the three title strings. onCreateView inflates the layout, binds the views,
 * then calls initView. initView must run after binding because it uses the bound tab strip and
 * pager.
 */
package com.tortelin.bodong.ui.news;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.FragmentNewsAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // From Lollipop on, the tab strip gets new params whose top margin equals the status bar
        // height, which pushes it below the bar. On older versions the layout's own params stay
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            mTl.setLayoutParams(lp);
        }
        String[] tabTitle = {"活动事件", "视频展示", "品牌故事"};
        FragmentNewsAdp adp = new FragmentNewsAdp(getChildFragmentManager(), tabTitle);
        mVp.setAdapter(adp);
        // A limit of 2 with three pages keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        mVp.setOffscreenPageLimit(2);
        // This runs after setAdapter so the tabs can be built from the adapter that is already
        // set.
        mTl.setupWithViewPager(mVp);
        mTl.setTabMode(TabLayout.MODE_FIXED);
    }
}
