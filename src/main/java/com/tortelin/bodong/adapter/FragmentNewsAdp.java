/*
 * Supplies the three news tabs to a ViewPager. The page count is fixed at three, and getItem
 * creates a new fragment for each index. Titles come from the array given to the constructor,
 * which therefore needs at least three entries.
 */
package com.tortelin.bodong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.bodong.ui.news.ActivityFragment;
import com.tortelin.bodong.ui.news.BrandStoryFragment;
import com.tortelin.bodong.ui.news.VideoFragment;

public class FragmentNewsAdp extends FragmentPagerAdapter {
    String[] titles = new String[3];

    public FragmentNewsAdp(FragmentManager fm, String[] title) {
        super(fm);
        titles = title;
    }

    @Override
    public Fragment getItem(int i) {
        // Index 1 is the video page and index 2 the brand story page; index 0 and any other index
        // fall through to the activity page.
        if (i == 1) {
            return new VideoFragment();
        } else if (i == 2) {
            return new BrandStoryFragment();
        }
        return new ActivityFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }


}
