/*
 * Shows a news list under a banner header, loads pages through ActivityPresenter, and opens tapped
 * items or banner slides in HubDetailH5Activity. initView wires the views and asks for the banner
 * and the first page. Pull-to-refresh and load-more then request further pages, and the presenter
 * answers through getFlagNews, getListNews or showErrorTip. The fields page, curPage, isRefresh
 * and isLoad carry state between a request and its reply, and both reply paths reset the two
 * flags.
 */
package com.tortelin.bodong.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.NewsActivityAdp;
import com.tortelin.bodong.adapter.banner.BannerNetAdapter;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.news.ActivityBannerEntity;
import com.tortelin.bodong.entity.news.ActivityListEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.news.contract.ActivityContract;
import com.tortelin.bodong.ui.news.model.ActivityModel;
import com.tortelin.bodong.ui.news.presenter.ActivityPresenter;
import com.tortelin.bodong.util.ScreenUtils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseFragment<ActivityPresenter,ActivityModel> implements ActivityContract.View {

    @BindView(R.id.rv)
    LuRecyclerView mRv;
    /**
     * The adapter holds this same list object, so the list is cleared and appended in place rather
     * than replaced.
     */
    List<ActivityListEntity.ListBean> list = new ArrayList<>();
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private ArrayList<String> netImages = new ArrayList<>();
    ConvenientBanner mConvenientBanner;
    ImageView mIvHead;
    NewsActivityAdp mAdp;
    /**
     * page is the last page that loaded successfully and curPage is the one in flight. page only
     * advances in getListNews, so a failed load leaves it unchanged.
     */
    int page = 1;
    int limit = 10;
    int curPage = 1;
    /**
     * These record which kind of request is pending. The reply handlers read them to choose
     * between replacing the list, appending to it, or arming a retry.
     */
    boolean isRefresh = false;
    boolean isLoad = false;
    public ActivityFragment(){}
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_activity, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView(){
        mPresenter.setVM(this,mModel);
        // The header is inflated without a parent and then added to the adapter as a header view,
        // so it scrolls together with the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.news_head, null);
        mConvenientBanner = view.findViewById(R.id.convenientBanner);
        // The banner is sized as a 2:1 strip: on a screen 1080 pixels wide it gets 1080 by 540.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.width = ScreenUtils.getScreenWidth(mContext);
        mLayoutParams.height = ScreenUtils.getScreenWidth(mContext)/2;
        mConvenientBanner.setLayoutParams(mLayoutParams);
        mIvHead = view.findViewById(R.id.iv_head);
        mAdp = new NewsActivityAdp(getContext(),list);
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLuRecyclerViewAdapter.addHeaderView(view);
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail page for the tapped item by appending its id to a fixed detail
                // URL.
                startActivity(HubDetailH5Activity.newIntent(mContext, "http://www.shop.example/api/index.php/h5/news_info/"+list.get(position).getId()));
            }
        });
        // Only these first loads pass true for the presenter's flag. onRefresh and load-more pass
        // false.
        mPresenter.getFlagNews(true);
        mPresenter.getListNews(page,limit,true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // A refresh always restarts at page 1, and getListNews then replaces the list instead of
        // appending to it.
        curPage = 1;
        mPresenter.getFlagNews(false);
        mPresenter.getListNews(curPage,limit,false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // The next page counts from the last loaded page, not from curPage. After pages 1 and 2
        // have loaded, page is 2 and this asks for 3. If that request fails, page stays 2 and a
        // retry asks for 3 again.
        curPage = page;
        curPage++;
        mPresenter.getListNews(curPage,limit,false);
    }
    //设置幻灯片内容
    private void setBanner(final List<ActivityBannerEntity.ListBean> bannerList){
        // The photo URLs are rebuilt from scratch each time, so a refresh does not stack old
        // slides. An empty banner list hides the banner entirely.
        netImages.clear();
        for (int i=0;i<bannerList.size();i++){
            netImages.add(bannerList.get(i).getPhoto());
        }
        if (netImages.size()==0)
            mConvenientBanner.setVisibility(View.GONE);
        else
            mConvenientBanner.setVisibility(View.VISIBLE);
        mConvenientBanner.setPages(new CBViewHolderCreator<BannerNetAdapter>() {
                    @Override
                    public BannerNetAdapter createHolder() {
                        return new BannerNetAdapter();
                    }
                }, netImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // bannerList is captured as final, so a click opens the slide at that
                        // position from the same list that built the pages.
                        startActivity(HubDetailH5Activity.newIntent(mContext, "http://www.shop.example/api/index.php/h5/news_info/"+bannerList.get(position).getId()));
                    }
                });
        // Auto-turning restarts with an 8000 ms interval whenever new pages arrive.
        mConvenientBanner.startTurning(8000);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(8000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        // Turning stops while the fragment is paused and resumes in onResume, so the banner only
        // auto-turns while the fragment is resumed.
        mConvenientBanner.stopTurning();
    }
    @Override
    public void getFlagNews(List<ActivityBannerEntity.ListBean> list) {
        setBanner(list);
        // The separate head image is hidden once banner data arrives.
        mIvHead.setVisibility(View.GONE);
    }

    @Override
    public void getListNews(List<ActivityListEntity.ListBean> list) {
        // page takes the requested page only on success, and onLoadMoreData counts from this
        // value.
        page = curPage;
        if (isRefresh){
            mSr.setRefreshing(false);
            this.list.clear();
            this.list.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else {
            // A full page of exactly limit (10) items means more may follow. Anything shorter, for
            // example 7 items, ends paging with setNoMore(true).
            if (list.size() == limit){
                this.list.addAll(list);
                mRv.loadMoreComplete();
            }else {
                this.list.addAll(list);
                mRv.setNoMore(true,isLoad);
            }
        }
        // With no items at all, load-more stays off until a later reply brings items.
        if (this.list.size()==0){
            mRv.setLoadMoreEnabled(false);
        }else {
            mRv.setLoadMoreEnabled(true);
        }
        isLoad = false;
        isRefresh = false;
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void showErrorTip(String message) {
        showToast(message);
        // A failed refresh only stops the spinner, and the old list stays on screen.
        if (isRefresh){
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else {
            if (isLoad){
                // After a failed load-more, the list's network-error retry calls onLoadMoreData
                // again. That asks for the same page, because page did not advance.
                mRv.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        onLoadMoreData();
                    }
                });
            }
        }
        isLoad = false;
        isRefresh = false;
    }


}
