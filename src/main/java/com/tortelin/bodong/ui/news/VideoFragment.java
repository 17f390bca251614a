/*
 * Shows a paged video list with pull-to-refresh and load-more. initView wraps VideoAdp in a
 * LuRecyclerViewAdapter and wires the refresh, load-more and item-click handlers. The first page
 * is requested once, and only when the view exists and the fragment is visible. The presenter
 * answers through getVideoList or showErrorTip. Those two methods read the isRefresh and isLoad
 * flags, set by onRefresh and onLoadMoreData, to decide whether to replace or append rows and how
 * to update the footer. Tapping a row opens VideoDetailActivity with the row's photo, its id and
 * its on-screen bounds.
 */
package com.tortelin.bodong.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.VideoAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.news.VideoEntity;
import com.tortelin.bodong.ui.news.contract.VideoContract;
import com.tortelin.bodong.ui.news.model.VideoModel;
import com.tortelin.bodong.ui.news.presenter.VideoPresenter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<VideoPresenter, VideoModel> implements VideoContract.View {

    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    VideoAdp mAdp;
    /**
     * The adapter is given this same list, so changes made in getVideoList show up after the
     * notify calls.
     */
    List<VideoEntity.ListBean> list = new ArrayList<>();
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;


    /**
     * page is the last page delivered and curPage is the page last requested. A failed load-more
     * leaves page unchanged, so a retry asks for the same page again.
     */
    int page = 1;
    int limit = 10;
    int curPage = 1;
    /**
     * These flags tell the callback which request it is answering. Both are cleared after every
     * result or error, and the initial load leaves both false.
     */
    boolean isRefresh = false;
    boolean isLoad = false;

    /**
     * isPrepared is set once the views are ready and isVisible comes from setUserVisibleHint.
     * lazyLoad requests data only when both are true.
     */
    private boolean isPrepared;
    boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_brandstory, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The view and model go to the presenter before any request is made.
        mPresenter.setVM(this, mModel);
        //初始化adapter
        mAdp = new VideoAdp(getContext(), list);

        //初始化头部和foot
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));


        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {


                Intent intent = new Intent(getContext(),VideoDetailActivity.class);
                // Position i is used directly as an index into list.
                intent.putExtra("imageUrl",list.get(i).getPhoto());

                intent.putExtra("id",list.get(i).getId());
                /**
                 * 转场动画
                 */
                Bundle bundle = captureValues(view);
                intent.putExtra("view", bundle);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_up, 0);

            }
        });

        //设置底部加载样式
        mRv.setLoadingMoreProgressStyle(22);
        //添加上拉监听
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        // If the visible hint arrived before the view was created, this call makes the first
        // request. Otherwise the request waits for the hint.
        isPrepared = true;
        lazyLoad();


    }


    private void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // isFirst lets the initial request happen only once. Later data comes only from refresh or
        // load-more.
        if (isFirst) {
            mPresenter.getVideoList(curPage, limit, true);
            isFirst = false;
        } else {
            return;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // A refresh always starts over from page 1.
        curPage = 1;
        mPresenter.getVideoList(curPage, limit, false);

    }

    private void onLoadMoreData() {
        isLoad = true;
        // The next page is computed from the last one delivered. For example, after pages 1 to 3
        // load, page is 3, so this requests page 4.
        curPage = page;
        //加载下一页
        curPage += 1;
        mPresenter.getVideoList(curPage, limit, false);
    }


    private Bundle captureValues(@NonNull View view) {
        Bundle bundle = new Bundle();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bundle.putInt("left", location[0]);
        bundle.putInt("top", location[1]);
        bundle.putInt("width", view.getWidth());
        bundle.putInt("height", view.getHeight());
        return bundle;
    }

    boolean isFirst = true;

    @Override
    public void getVideoList(List<VideoEntity.ListBean> listBeanList) {
        // Only a successful answer moves page forward.
        page = curPage;
        // A refresh replaces the rows.
        if (isRefresh) {
            mSr.setRefreshing(false);
            list.clear();
            list.addAll(listBeanList);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();

        } else {
            // A page of exactly limit rows (10) means more may follow. A short page, such as 7
            // rows, ends the list. If the last page holds exactly 10 rows, one more request
            // returns 0 rows and only then marks the end. The initial load also comes through this
            // branch and appends.
            if (listBeanList.size() == limit) {
                list.addAll(listBeanList);
                mRv.loadMoreComplete();
            } else {
                list.addAll(listBeanList);
                mRv.setNoMore(true, isLoad);
            }
        }
        // With no rows, load-more is turned off so the footer cannot fire on an empty list.
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        isLoad = false;
        isRefresh = false;
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();

    }

    /**
     * On a refresh failure the spinner stops. On a load-more failure a reload handler is installed
     * that calls onLoadMoreData again; page is unchanged, so the same page is requested. A failed
     * initial load only shows the toast, and since isFirst is already false there is no automatic
     * retry.
     */
    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        if (isRefresh) {
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else if (isLoad) {
            mRv.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    onLoadMoreData();
                }
            });
        }
        isLoad = false;
        isRefresh = false;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches call lazyLoad. When the fragment is hidden, lazyLoad returns at once
        // because isVisible is false.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            lazyLoad();
        }
    }
}
