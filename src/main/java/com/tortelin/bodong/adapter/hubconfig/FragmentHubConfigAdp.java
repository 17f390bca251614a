package com.tortelin.bodong.adapter.hubconfig;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.ui.hubconfiguration.HubConfigFragment;

import java.util.List;

/**
 * One page per size in the hub index. Each page gets the whole entity and its own position to pick
 * its size.
 */
public class FragmentHubConfigAdp extends FragmentPagerAdapter {
    private HubIndexEntity hubIndexEntity;
    private List<HubIndexEntity.SizeBean> size;
    private String collectId;
    private boolean isWheel;

    /**
     * @param fm             FragmentManager
     * @param hubIndexEntity 配置列表
     * @param collectId      collectId
     * @param isWheel        轮子还是轮胎
     */
    public FragmentHubConfigAdp(FragmentManager fm, HubIndexEntity hubIndexEntity, String collectId, boolean isWheel) {
        super(fm);
        this.collectId = collectId;
        // The entity must be non-null and carry a size list when the adapter is built.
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

        return HubConfigFragment.newInstance(collectId, position, hubIndexEntity, isWheel);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles are the size strings, in list order.
        return size.get(position).getSize();
    }


}
