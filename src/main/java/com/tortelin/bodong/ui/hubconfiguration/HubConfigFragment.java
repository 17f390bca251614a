/*
 * Shows one size group of hub configuration data as scrollable tabs over a pager whose no-scroll
 * mode is on. newInstance packs the car id, the size-group index, the HubIndexEntity and the wheel
 * flag into the arguments. onCreateView then reads them back in setTlWithVp and hands that group's
 * sizes to FragmentHubConfigInnerAdp.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.hubconfig.FragmentHubConfigInnerAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class HubConfigFragment extends BaseFragment {
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    CustomViewPager mVp;
    @BindView(R.id.activity_car_configuration)
    LinearLayout mActivityCarConfiguration;
    /**
     * These argument keys must be the same in newInstance and setTlWithVp.
     */
    private static final String POSITION = "position";
    private static final String CARID = "collectId";
    private static final String HUBINDEXENTITY = "hubindexentity";
    private static final String ISWHEEL = "iswheel";
    boolean isVisibleToUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hub_configuration, container, false);
        ButterKnife.bind(this, view);
        setTlWithVp();
        return view;
    }

    private void setTlWithVp() {
        mVp.setNoScroll(true);
        // Arguments must come from newInstance. A missing position fails when it is unboxed to
        // int, and position must be a valid index into data.getSize().
        HubIndexEntity data = getArguments().getParcelable(HUBINDEXENTITY);
        int position = (int) getArguments().get(POSITION);
        String carId = (String) getArguments().get(CARID);
        boolean iswheel = getArguments().getBoolean(ISWHEEL);
        // The child fragment manager keeps the inner pages owned by this fragment.
        FragmentHubConfigInnerAdp fragmentHubConfigInnerAdp = new FragmentHubConfigInnerAdp(getChildFragmentManager(), data.getSize().get(position).getSize(), data.getSize().get(position), carId, iswheel);
        mVp.setAdapter(fragmentHubConfigInnerAdp);
        mTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Creates one tab per adapter page, titled by the adapter, and keeps the tabs and pager in
        // step.
        mTl.setupWithViewPager(mVp);
    }


    public static HubConfigFragment newInstance(String carId, int position, HubIndexEntity data, boolean iswheel) {
        Bundle args = new Bundle();
        args.putString(CARID, carId);
        args.putInt(POSITION, position);
        args.putParcelable(HUBINDEXENTITY, data);
        args.putBoolean(ISWHEEL, iswheel);
        HubConfigFragment fragment = new HubConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the last visibility hint sent by the host pager.
        this.isVisibleToUser = isVisibleToUser;
    }
}
