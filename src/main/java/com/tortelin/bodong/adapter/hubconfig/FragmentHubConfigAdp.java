/*
 * Pager adapter with one HubConfigFragment page per size entry of the given index entity, each
 * titled with that entry's size text. Every page receives the car id, its position, the whole
 * entity and the isWheel flag.
 */
package com.tortelin.bodong.adapter.hubconfig;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.ui.hubconfiguration.HubConfigFragment;

import java.util.List;

public class FragmentHubConfigAdp extends FragmentPagerAdapter {
    private HubIndexEntity hubIndexEntity;
    private List<HubIndexEntity.SizeBean> size;
    private String carId;
    private boolean isWheel;

    /**
     * @param fm             FragmentManager
     * @param hubIndexEntity 配置列表
     * @param carId          car id
     * @param isWheel        轮子还是轮胎
     */
    public FragmentHubConfigAdp(FragmentManager fm, HubIndexEntity hubIndexEntity, String carId, boolean isWheel) {
        super(fm);
        this.carId = carId;
        // The size list is read once here and used for the count and titles, so the entity and its
        // list must be non-null.
        this.size = hubIndexEntity.getSize();
        this.hubIndexEntity = hubIndexEntity;
        this.isWheel = isWheel;
    }

    @Override
    public int getCount() {
        return size.size();
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each page is built once and then kept.
        return HubConfigFragment.newInstance(carId, position, hubIndexEntity, isWheel);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return size.get(position).getSize();
    }


}
