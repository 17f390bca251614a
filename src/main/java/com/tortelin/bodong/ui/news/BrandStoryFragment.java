/*
 * Shows a paged list of brand stories and opens a tapped one in HubDetailH5Activity. It pages the
 * same way as ActivityFragment: page holds the last loaded page and curPage the requested one,
 * while isRefresh and isLoad tell getBrandList and showErrorTip whether to replace, append or arm
 * a retry. The first request waits until the views exist and the fragment is visible, and it is
 * made only once.
 */
package com.tortelin.bodong.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.BrandStroyAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.news.BrandStoryEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.news.contract.BrandStoryContract;
import com.tortelin.bodong.ui.news.model.BrandStoryVideoModel;
import com.tortelin.bodong.ui.news.presenter.BrandStoryPresenter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandStoryFragment extends BaseFragment<BrandStoryPresenter,BrandStoryVideoModel> implements BrandStoryContract.View {

    @BindView(R.id.rv)
    LuRecyclerView mRv;
    List<BrandStoryEntity.ListBean> list = new ArrayList<>();
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    BrandStroyAdp mAdp;
    int page = 1;
    int limit = 10;
    int curPage = 1;
    boolean isRefresh = false;
    boolean isLoad = false;
    /**
     * isPrepared turns true at the end of initView. isFirst turns false after the first request,
     * so lazyLoad requests data at most once per fragment instance.
     */
    private boolean isPrepared,isFirst = true;
    /**
     * isVisible mirrors the latest setUserVisibleHint value.
     */
    boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_brandstory, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    private void initView(){
        mPresenter.setVM(this,mModel);
        mAdp = new BrandStroyAdp(getContext(),list);
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(HubDetailH5Activity.newIntent(mContext, "http://www.shop.example/api/index.php/h5/brand_news_info/"+list.get(position).getId()));
            }
        });
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        // isPrepared is set only after the adapter and listeners are in place. A visibility change
        // that arrives earlier therefore cannot request data for views that are not yet bound.
        isPrepared = true;
        lazyLoad();
    }

    private void lazyLoad(){
        // All three must hold: the views are built, the fragment is visible, and no request has
        // been made yet. Whichever of initView or setUserVisibleHint comes last triggers the load.
        if(!isPrepared || !isVisible || !isFirst) {
            return;
        }
        // curPage is still 1 here, so the first request is page 1 with the loading flag on.
        mPresenter.getBrandList(curPage,limit,true);
        isFirst = false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        curPage = 1;
        mPresenter.getBrandList(curPage,limit,false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        curPage = page;
        // Counts from the last page that loaded. If page 3 has loaded, page 4 is requested, and a
        // failed page 4 is asked for again on retry.
        curPage++;
        mPresenter.getBrandList(curPage,limit,false);
    }
    @Override
    public void getBrandList(List<BrandStoryEntity.ListBean> list) {
        page = curPage;
        if (isRefresh){
            mSr.setRefreshing(false);
            this.list.clear();
            this.list.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else {
            // Exactly limit (10) items keeps paging open, and fewer ends it. The first lazy load
            // also lands in this branch, appending to an empty list.
            if (list.size() == limit){
                this.list.addAll(list);
                mRv.loadMoreComplete();
            }else {
                this.list.addAll(list);
                mRv.setNoMore(true,isLoad);
            }
        }
        // An empty list turns load-more off until a later reply brings items.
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
        // A failed refresh only stops the spinner, and the current items stay visible.
        if (isRefresh){
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else {
            if (isLoad){
                // Arms the list's network-error retry to request the same page again, because page
                // did not advance on the failure.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches call lazyLoad. While hidden it returns at once because isVisible is false,
        // so only becoming visible can start the load.
        if (getUserVisibleHint()) {// 等同于isVisibleToUser
            isVisible = true;
            lazyLoad();
        } else {// 等同于!isVisibleToUser
            isVisible = false;
            lazyLoad();
        }
    }
}
