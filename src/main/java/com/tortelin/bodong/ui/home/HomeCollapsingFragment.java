/*
 * Builds a home screen with a collapsing app bar, an auto-turning image banner with dot
 * indicators, a brand list with an index side bar, and a card for the user's current car. initView
 * sets up the views and asks the presenter for brands. The presenter answers through getBrand,
 * which refills the banner, dots, list, index bar and decoration from the shared mDatas list, and
 * then fills the car card. Pull-to-refresh calls the presenter again, and it is enabled only while
 * the app bar is fully expanded. A "loveCar" EventBus message replaces the car card and carId,
 * which the modify button needs to open the configuration screen.
 */
package com.tortelin.bodong.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.CarAdapter;
import com.tortelin.bodong.adapter.banner.BannerNetAdapter;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.home.contract.HomeContract;
import com.tortelin.bodong.ui.home.model.HomeModel;
import com.tortelin.bodong.ui.home.presenter.HomePresenter;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.tortelin.bodong.util.LoginUtil;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ScreenUtils;
import com.tortelin.bodong.util.TranspatentUtil;
import com.tortelin.bodong.widget.VerticalSwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCollapsingFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    private ArrayList<Integer> localImages = new ArrayList<Integer>();
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * The same list object is given to CarAdapter, SuspensionDecoration and IndexBar, so getBrand
     * refills it in place rather than replacing it, and all three keep reading the current brands.
     */
    private List<CarBrandEntity.BrandListBean> mDatas = new ArrayList<>();
    CarAdapter mAdp;
    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    private SuspensionDecoration mDecoration;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.sr)
    VerticalSwipeRefreshLayout mSr;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    private ArrayList<String> netImages = new ArrayList<>();
    /**
     * Null until getBrand returns a car or a "loveCar" event carries one, and set back to null by
     * an event with no car id; the ll_modify click opens configuration only while it is set.
     */
    String carId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called only for the base class's work; its returned view is ignored because this
        // fragment inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home_collapsing,
                container, false);
        // Binding must happen before initView, which reads the bound fields right away.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, as a view made again registers again.
        // Events are delivered on the main thread.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    private void initView() {
        // banner spans the screen width and is half as tall
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.width = ScreenUtils.getScreenWidth(mContext);
        linearParams.height = ScreenUtils.getScreenWidth(mContext)/2;
        mConvenientBanner.setLayoutParams(linearParams);

        setSwipeRefreshLayout(mSr);
        // The presenter needs its view and model before getBrand is called at the end of this
        // method.
        mPresenter.setVM(this, mModel);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses, so the index bar shows only while the header is collapsed at all;
                // checking visibility first makes setVisibility run only on a change.
                if(verticalOffset == 0 && mIndexBar.getVisibility()== View.VISIBLE){
                    mIndexBar.setVisibility(View.GONE);
                }else if(verticalOffset < 0 && mIndexBar.getVisibility()==View.GONE){
                    mIndexBar.setVisibility(View.VISIBLE);
                }
                // Any negative offset disables the refresh layout, so a pull can start a refresh
                // only while the header is fully expanded.
                if(verticalOffset>=0){
                    mSr.setEnabled(true);
                }else{
                    mSr.setEnabled(false);
                }
            }
        });
        mTitle.setText("易改圈");
        mImg.setImageResource(R.mipmap.main_add);
        //本地图片例子
        localImages.add(R.mipmap.ic_launcher);
        localImages.add(R.mipmap.ic_launcher);
        localImages.add(R.mipmap.ic_launcher);
        TranspatentUtil.transparent(getContext());

        // The brand adapter is wrapped in LuRecyclerViewAdapter, and the list is set up with the
        // wrapper, so getBrand must call notifyDataSetChanged on the wrapper for rows to update.
        mAdp = new CarAdapter(getContext(), mDatas);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        // The list is filled whole by each getBrand response, so paging is turned off.
        mRv.setLoadMoreEnabled(false);
        // The header count is 0 because no header views are added to the wrapper, so decoration
        // positions line up with mDatas indices.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mDatas, 0, 0)
                .setHeaderViewCount(0));
        //使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setStatusBarHeight(0)
                .setToobarHeight(0)
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager
        mAdp.setOnItemClickLitener(new CarAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no header views, the clicked position indexes mDatas directly; the brand's
                // title and id go to SelectModelActivity along with a "way" extra of "home".
                startActivity(new Intent(getContext(),SelectModelActivity.class).putExtra("way","home").putExtra("brand",mDatas.get(position).getTitle()).putExtra("id",mDatas.get(position).getId()));
            }
        });
        mPresenter.getBrand(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getBrand(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mConvenientBanner.stopTurning();
    }

    @OnClick({R.id.img, R.id.title, R.id.ll_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // A user who is not logged in is sent to LoginUtil instead of MyCarActivity.
                if (SP.isLogin(mContext)) {
                    startActivity(new Intent(getContext(), MyCarActivity.class));
                } else {
                    LoginUtil.login(mContext);
                }
                break;
            case R.id.title:

                break;
            case R.id.ll_modify:
                if(carId!=null){
                    startActivity(new Intent(getContext(), CarConfigurationActivity.class).putExtra("id", carId));
                }else{
                    showToast("没有车可以改装");
                }

                break;
        }
    }


    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void addCar() {

    }

    @Override
    public void editCar() {

    }

    @Override
    public void getCar(List<CarModelEntity.ListBean> list) {

    }


    @Override
    public void getBrand(CarBrandEntity ret) {
        // Ends the refresh spinner both for the first load and for pull-to-refresh reloads.
        mSr.setRefreshing(false);
        // Both the image list and the dot views are cleared first, so a reload replaces them
        // instead of appending duplicates.
        netImages.clear();
        mLlIndicator.removeAllViews();
        // netImages keeps the same order as getNews_list, which lets a banner click position index
        // the news list directly.
        for (int i = 0; i < ret.getNews_list().size(); i++) {
            netImages.add(ret.getNews_list().get(i).getPhoto());
        }
        // One dot per image, the first shown as focused to match page 0; margins are raw pixel
        // values, 30 on the left and 60 above and below.
        for (int i = 0; i < netImages.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            if(i==0){
                imageView.setImageResource(R.mipmap.ic_page_indicator_focused);
            }else{
                imageView.setImageResource(R.mipmap.ic_page_indicator);
            }
            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(30, 60, 0, 60);
            mLlIndicator.addView(imageView, params);
        }
        // With no news images the banner and its title are hidden; the dots loop above has already
        // added nothing.
        if (netImages.size() == 0) {
            mConvenientBanner.setVisibility(View.GONE);
            tvBannerTitle.setVisibility(View.GONE);
        } else {
            mConvenientBanner.setVisibility(View.VISIBLE);
            tvBannerTitle.setVisibility(View.VISIBLE);
        }
        mConvenientBanner.setPages(new CBViewHolderCreator<BannerNetAdapter>() {
            @Override
            public BannerNetAdapter createHolder() {
                return new BannerNetAdapter();
            }
        }, netImages)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The position indexes the same news list the images came from,
                                // and the news item's id is appended to the detail page address.
                                startActivity(HubDetailH5Activity.newIntent(mContext, "http://www.app.example/api/index.php/h5/news_info/"+ret.getNews_list().get(position).getId()));
                            }
                        }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, with 3 images and page 1 selected, dot 1 gets the focused image and
                // dots 0 and 2 the plain one; the loop bound equals the dot count because both
                // come from netImages.
                for (int j = 0; j < netImages.size(); j++) {
                    ImageView childView = (ImageView)mLlIndicator.getChildAt(j);
                    if(j==i){
                        childView.setImageResource(R.mipmap.ic_page_indicator_focused);
                    }else{
                        childView.setImageResource(R.mipmap.ic_page_indicator);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //开始自动翻页
        mConvenientBanner.startTurning(5000L);
        // clear and addAll keep the shared list object, so the index bar, adapter and decoration
        // see the new brands.
        mDatas.clear();
        mDatas.addAll(ret.getBrand_list());
        // The index bar is given the new data and redrawn with no header offset, matching the
        // decoration.
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(0)
                .invalidate();
        mAdp.setDatas(mDatas);
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);

        // Without a car, the card and carId keep their earlier values; this check comes after the
        // brand list update, so brands still show.
        if(ret.getMy_car()==null){
            return;
        }
        mTvCar.setText(ret.getMy_car().getTitle());
        // zw_car is shown while the photo loads and when loading fails.
        Glide.with(getContext()).load(ret.getMy_car().getPhoto()).placeholder(R.mipmap.zw_car).error(R.mipmap.zw_car).into(mIvCar);
        carId = ret.getMy_car().getCar_id();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only "loveCar" events are handled, and their data is cast to MyCarEntity.ListBean.
        if (event.getType().equals("loveCar")) {
            MyCarEntity.ListBean item=(MyCarEntity.ListBean) event.getData();
            // A null car id clears the id and the name; the car image is left as it was.
            if(item.getCar_id()==null){
                carId = null;
                mTvCar.setText("");
            }else{
                carId = item.getCar_id();
                mTvCar.setText(item.getTitle());
                Glide.with(getContext()).load(item.getPhoto()).into(mIvCar);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

}
