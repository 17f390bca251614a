/*
 * Feeds a ViewPager with five order tabs. Each tab is a fresh
 * OrderCenterFragment.newInstance(position) for positions 0 to 4, titled from the array given to
 * the constructor.
 */
package com.tortelin.bodong.adapter.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.bodong.ui.me.myorder.OrderCenterFragment;

public class FragmentOrderAdp extends FragmentPagerAdapter {


    private String oderid;
    String[] str = new String[5];

    public FragmentOrderAdp(FragmentManager fm, String[] str) {
        super(fm);
        this.str = str;
    }

    @Override
    public Fragment getItem(int position) {
        return OrderCenterFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount is fixed at 5, so the title array must hold at least five entries or this
        // throws.
        return str[position];
    }

    @Override
    public int getCount() {
        // 返回Tab总个数
        return 5;
    }


}
