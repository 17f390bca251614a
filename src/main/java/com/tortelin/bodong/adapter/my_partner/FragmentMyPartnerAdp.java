/*
 * Supplies the two pages of a ViewPager. Page 0 is a new CommissionRecordFragment and any other
 * position is a new MyGroupFragment, each titled from the array passed to the constructor.
 */
package com.tortelin.bodong.adapter.my_partner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.bodong.ui.me.mypartner.CommissionRecordFragment;
import com.tortelin.bodong.ui.me.mypartner.MyGroupFragment;

public class FragmentMyPartnerAdp extends FragmentPagerAdapter {

    String[] str = new String[2];

    public FragmentMyPartnerAdp(FragmentManager fm, String[] str) {
        super(fm);
        this.str = str;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CommissionRecordFragment();
        } else {
            return new MyGroupFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The constructor's array replaces the two-element default, so it needs at least two
        // entries or position 1 throws here.
        return str[position];
    }

    @Override
    public int getCount() {
        return 2;
    }


}
