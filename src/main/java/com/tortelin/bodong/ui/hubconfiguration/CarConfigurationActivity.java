/*
 * Shows one car model's configuration screen. On creation it binds the views, sets up two
 * horizontal lists and a banner, then asks the presenter for the car details and the adverts; the
 * results come back through the contract callbacks carInfo and advertList. carInfo fills the
 * title, photo, collect icon, one tab per configuration group and the first group's items, and
 * tapping a tab swaps the item list to that group. The collect icon calls carCollect or delCollect
 * depending on collectId, and the tyre and hub buttons pass the loaded groups and car id on once
 * the user is logged in.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.hubconfig.HubConfigAdp;
import com.tortelin.bodong.adapter.hubconfig.UsdmAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.entity.hubConfiguation.USDMEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigurationContract;
import com.tortelin.bodong.ui.hubconfiguration.model.HubConfigurationModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.HubConfigurationPresenter;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.LoginUtil;
import com.tortelin.bodong.util.SP;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型配置
 */
public class CarConfigurationActivity extends BaseAct<HubConfigurationPresenter, HubConfigurationModel> implements HubConfigurationContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_r2)
    ImageView mIvR2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_car_configuration)
    RelativeLayout mActivityCarConfiguration;
    @BindView(R.id.rv)
    LuRecyclerView rv;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.btn_tire)
    Button btnTire;
    @BindView(R.id.btn_hub)
    Button btnHub;
    @BindView(R.id.tv_usdm)
    TextView tvUsdm;
    @BindView(R.id.recycle)
    LuRecyclerView recycle;
    /**
     * Car id from the launching intent's "id" extra, reused for collecting and for the tyre and
     * hub screens.
     */
    String id;
    /**
     * "0" means the car is not collected; any other value is the collection id later passed to
     * delCollect. It stays empty until carInfo sets it.
     */
    String collectId = "";
    private UsdmAdp usdmAdp;
    /**
     * Configuration groups from carInfo, one inner list per tab. It stays null until carInfo runs,
     * which the tyre and hub buttons check before starting their screens.
     */
    private ArrayList<ArrayList<CarInfoEntity.ConfigListBean>> config_list;
    private HubConfigAdp adp;
    /**
     * Holds one tab entry per group in config_list, in the same order, so a tab position is also
     * an index into config_list.
     */
    private ArrayList<USDMEntity> usdmList = new ArrayList<>();
    @BindView(R.id.banner)
    Banner<BannerInfo, HubBannerAdapter> banner;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;

    /**
     * The banner adapter is built on this list, and advertList refills it in place rather than
     * replacing it.
     */
    private List<BannerInfo> mBannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_configuration);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The presenter needs its view and model before any request below is sent.
        mPresenter.setVM(this, mModel);
        mIvR2.setImageResource(R.mipmap.collect_off);
        adp = new HubConfigAdp(mContext);
        LuRecyclerViewAdapter luRecyclerViewAdapter = new LuRecyclerViewAdapter(adp);
        rv.setAdapter(luRecyclerViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        // Load-more is off on both lists because each list is filled whole from a single carInfo
        // response.
        rv.setLoadMoreEnabled(false);

        usdmAdp = new UsdmAdp(mContext);
        LuRecyclerViewAdapter usdm = new LuRecyclerViewAdapter(usdmAdp);
        recycle.setAdapter(usdm);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager2);
        recycle.setLoadMoreEnabled(false);
        // Marks only the tapped tab as selected and shows that group's items; tapping position 2
        // of 3 leaves the flags false, false, true. Tabs exist only after carInfo, so config_list
        // is already set here.
        usdm.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < usdmList.size(); i++) {
                    usdmList.get(i).setSelect(i == position);
                }
                usdmAdp.setData(usdmList);
                adp.setData(config_list.get(position));
            }
        });
        // The answer arrives in carInfo.
        mPresenter.carInfo(getIntent().getStringExtra("id"));
        id = getIntent().getStringExtra("id");
        initBanner();
    }

    private void initBanner() {
        // The request goes out first, while the adapter below starts on the still-empty
        // mBannerList that advertList fills.
        mPresenter.getAdvertList();
        banner.setAdapter(new HubBannerAdapter(this, mBannerList));
        banner.isAutoLoop(true);
        // While looping, pages advance every 5000 ms.
        banner.setLoopTime(5000);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the dots so the selected page's dot is filled.
                initPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Rebuilds the page indicator with one 8dp dot per real banner page, filled at position and
     * empty elsewhere, and an 8dp gap before every dot but the first. With three pages and
     * position 1 the row reads empty, filled, empty. With one page or none the row is left as it
     * is.
     */
    private void initPoint(int position) {
        if (banner.getRealCount() <= 1) {
            return;
        }
        llPoint.removeAllViews();
        for (int i = 0; i < banner.getRealCount(); i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpSpUtil.dip2px(mContext, 8), DpSpUtil.dip2px(mContext, 8));
            if (position == i) {
                imageView.setImageResource(R.drawable.res_select_point_black);
            } else {
                imageView.setImageResource(R.drawable.res_select_point_empty);
            }
            if (i != 0)
                params.leftMargin = DpSpUtil.dip2px(mContext, 8);
            imageView.setLayoutParams(params);
            llPoint.addView(imageView);
        }
    }

    @Override
    public void advertList(List<BannerInfo> datas) {
        // Clearing and refilling the shared list keeps the adapter built in initBanner on the same
        // list; the dots then restart at the first page.
        mBannerList.clear();
        mBannerList.addAll(datas);
        banner.setDatas(mBannerList);
        initPoint(0);
    }

    @OnClick({R.id.iv_back, R.id.iv_r2, R.id.btn_tire, R.id.btn_hub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_r2:
                // Without a login, isLogin opens the login flow and the tap does nothing else.
                if (isLogin()) {
                    // A collectId of "0" means not yet collected, so the tap collects; otherwise
                    // it removes the existing collection by its id.
                    if (collectId.equals("0")) {
                        mPresenter.carCollect(id);
                    } else {
                        mPresenter.delCollect(collectId);
                    }
                }
                break;
            case R.id.btn_tire:
                if (isLogin()) {
                    // Groups arrive with carInfo; before then the tap does nothing.
                    if (config_list == null)
                        return;
                    Intent intent = TyreConfigurationActivity.getIntent(this, config_list, id);
                    startActivity(intent);
                }
                break;
            case R.id.btn_hub:
                if (isLogin()) {
                    if (config_list == null)
                        return;
                    Intent intent = HubConfigurationActivity.getIntent(this, config_list, id);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns true when the saved login state says logged in; otherwise it starts the login flow
     * through LoginUtil and returns false, so callers just skip their action.
     */
    private boolean isLogin() {
        if (!SP.isLogin(mContext)) {
            LoginUtil.login(mContext);
            return false;
        }
        return true;
    }

    @Override
    public void hubIndex(HubIndexEntity data) {

    }

    /**
     * Fills the header and the collect icon, then builds one tab per group, labelled with the type
     * of that group's first entry, so every group must hold at least one entry. If there is at
     * least one group, the first tab is selected and its items are shown; with no groups both
     * lists keep their previous contents.
     */
    @Override
    public void carInfo(CarInfoEntity data) {
        mTvTitle.setText(data.getInfo().getTitle());
        collectId = data.getInfo().getCollection_id();
        if (collectId.equals("0")) {
            mIvR2.setImageResource(R.mipmap.collect_off);
        } else {
            mIvR2.setImageResource(R.mipmap.collect_on);
        }
        // Glide shows the placeholder banner image if the photo fails to load.
        Glide.with(mContext).load(data.getInfo().getPhoto()).error(R.mipmap.zw_banner).into(ivIcon);
        tvUsdm.setText(data.getUsdm());
        config_list = data.getConfig_list();
        for (ArrayList<CarInfoEntity.ConfigListBean> configListBean : config_list) {
            usdmList.add(new USDMEntity(configListBean.get(0).getType(), false));
        }
        if (config_list.size() > 0) {
            adp.setData(config_list.get(0));
            usdmList.get(0).setSelect(true);
            usdmAdp.setData(usdmList);
        }
    }

    @Override
    public void simulationIndex(ImitateDetailsEntity data) {

    }


    /**
     * Runs after a successful collect with the new collection id, which the next tap on the icon
     * deletes.
     */
    @Override
    public void carCollect(String id) {
        mIvR2.setImageResource(R.mipmap.collect_on);
        showToast("收藏成功");
        collectId = id;
    }

    @Override
    public void delCollect() {
        mIvR2.setImageResource(R.mipmap.collect_off);
        showToast("取消收藏成功");
        // Going back to "0" makes the next tap on the icon collect again.
        collectId = "0";
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears all goods held by GoodsDBManager whenever this screen is left through
        // onBackPressed, which the back icon also calls.
        new GoodsDBManager(mContext).delAllData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
