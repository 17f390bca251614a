/*
 * Pager adapter with one page per entry in the more list of a single size entry, each titled with
 * that entry's title. The fragment class for every page is fixed by the isWheel flag given at
 * construction.
 */
package com.tortelin.bodong.adapter.hubconfig;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.ui.hubconfiguration.HubConfigInnerFragment;
import com.tortelin.bodong.ui.hubconfiguration.TyreConfigInnerFragment;

public class FragmentHubConfigInnerAdp extends FragmentPagerAdapter {
    private HubIndexEntity.SizeBean sizeBean;
    private String carId;
    private String size;

    private boolean isWheel;

    public FragmentHubConfigInnerAdp(FragmentManager fm, String size, HubIndexEntity.SizeBean sizeBean, String carId, boolean isWheel) {
        super(fm);
        this.size = size;
        this.carId = carId;
        this.isWheel = isWheel;
        this.sizeBean = sizeBean;
    }

    @Override
    public int getCount() {
        // The more list is read on every call, so it must be non-null, and a change in its length
        // must be followed by notifyDataSetChanged.
        return sizeBean.getMore().size();
    }

    @Override
    public Fragment getItem(int position) {
        // A true isWheel picks TyreConfigInnerFragment and a false one HubConfigInnerFragment.
        // Both get the same carId, size and entry id.
        if (isWheel)
            return TyreConfigInnerFragment.newInstance(carId, size, sizeBean.getMore().get(position).getId());
        else
            return HubConfigInnerFragment.newInstance(carId, size, sizeBean.getMore().get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sizeBean.getMore().get(position).getTitle();
    }
}
