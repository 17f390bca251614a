/*
 * Stand-in for LRecyclerView's LuRecyclerView (com.github.jdsjlzx, a local fork; not served by any
 * registry): a RecyclerView with a load-more footer after the rows of its LuRecyclerViewAdapter,
 * shown while load-more is enabled. Scrolling to the end calls OnLoadMoreListener.onLoadMore unless
 * a load is running, the list is at "no more", the footer waits for a retry or the
 * SwipeRefreshLayout is refreshing. The empty view is shown instead of the list while the wrapped
 * adapter has no rows.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

public class LuRecyclerView extends RecyclerView {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_NETWORK_ERROR = 3;

    private boolean mLoadMoreEnabled = true;
    private boolean mLoading;
    private boolean mNoMore;
    private boolean mNetWorkError;
    /** Rows of the wrapped adapter since "no more" or a failed load; fewer means it was reloaded. */
    private int mNoMoreRows;
    private int mLoadingMoreProgressStyle;
    private OnLoadMoreListener mLoadMoreListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;
    private View mEmptyView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Adapter mObservedAdapter;

    private final LinearLayout mFootView;
    private final ProgressBar mFootProgress;
    private final TextView mFootText;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkRows();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkRows();
        }
    };

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mFootView = new LinearLayout(context);
        mFootView.setOrientation(LinearLayout.HORIZONTAL);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        mFootProgress = new ProgressBar(context);
        int progressSize = (int) (20 * density);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(progressSize, progressSize);
        progressParams.rightMargin = (int) (8 * density);
        mFootView.addView(mFootProgress, progressParams);
        mFootText = new TextView(context);
        mFootText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFootText.setTextColor(Color.GRAY);
        mFootView.addView(mFootText);
        mFootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer is a retry button only after a failed load.
                if (mNetWorkError && mNetWorkErrorListener != null) {
                    mNetWorkError = false;
                    startLoading();
                    mNetWorkErrorListener.reload();
                }
            }
        });
        setFootState(STATE_NORMAL);
    }

    public View getFootView() {
        return mFootView;
    }

    public AdapterDataObserver getDataObserver() {
        return mDataObserver;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter instanceof LuRecyclerViewAdapter) {
            ((LuRecyclerViewAdapter) adapter).setLoadMoreView(mFootView, mLoadMoreEnabled);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.mSwipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Only kept: the footer has one look.
     */
    public void setLoadingMoreProgressStyle(int style) {
        this.mLoadingMoreProgressStyle = style;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.mLoadMoreEnabled = enabled;
        if (getAdapter() instanceof LuRecyclerViewAdapter) {
            ((LuRecyclerViewAdapter) getAdapter()).showLoadMoreView(enabled);
        }
    }

    /**
     * Ends the running load with more to come: the footer goes back to its normal state.
     */
    public void loadMoreComplete() {
        mLoading = false;
        mNetWorkError = false;
        mNoMore = false;
        setFootState(STATE_NORMAL);
        enableRefresh();
    }

    /**
     * noMore shows "no more" on the footer and stops loading more. isLoad says the reply answered
     * a load-more, which ends here.
     */
    public void setNoMore(boolean noMore, boolean isLoad) {
        mNoMore = noMore;
        mNoMoreRows = innerRowCount();
        if (isLoad) {
            mLoading = false;
        }
        mNetWorkError = false;
        setFootState(noMore ? STATE_NO_MORE : (mLoading ? STATE_LOADING : STATE_NORMAL));
        if (!mLoading) {
            enableRefresh();
        }
    }

    /**
     * A failed load: the footer becomes a retry button that calls listener.reload().
     */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        this.mNetWorkErrorListener = listener;
        mLoading = false;
        mNetWorkError = true;
        mNoMoreRows = innerRowCount();
        setFootState(STATE_NETWORK_ERROR);
        enableRefresh();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoading || mNoMore || mNetWorkError) {
            return;
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        if (lastVisiblePosition(layoutManager) < adapter.getItemCount() - 1) {
            return;
        }
        startLoading();
        mLoadMoreListener.onLoadMore();
    }

    private int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }

    private void startLoading() {
        mLoading = true;
        setFootState(STATE_LOADING);
        // Pull-to-refresh waits until the load ends.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    private void enableRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private int innerRowCount() {
        Adapter adapter = getAdapter();
        if (adapter instanceof LuRecyclerViewAdapter) {
            return ((LuRecyclerViewAdapter) adapter).getInnerAdapter().getItemCount();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void checkRows() {
        int rows = innerRowCount();
        // Fewer rows than when "no more" (or a failed load) was set: the list was loaded again
        // from its first page, so it may load more again.
        if (mNoMore || mNetWorkError) {
            if (rows < mNoMoreRows) {
                mNoMore = false;
                mNetWorkError = false;
                setFootState(mLoading ? STATE_LOADING : STATE_NORMAL);
            } else {
                mNoMoreRows = rows;
            }
        }
        if (mEmptyView != null) {
            if (rows == 0) {
                mEmptyView.setVisibility(VISIBLE);
                setVisibility(GONE);
            } else {
                mEmptyView.setVisibility(GONE);
                setVisibility(VISIBLE);
            }
        }
    }

    private void setFootState(int state) {
        switch (state) {
            case STATE_LOADING:
                mFootProgress.setVisibility(VISIBLE);
                mFootText.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                mFootProgress.setVisibility(GONE);
                mFootText.setText("没有更多了");
                break;
            case STATE_NETWORK_ERROR:
                mFootProgress.setVisibility(GONE);
                mFootText.setText("网络不给力，点击重试");
                break;
            default:
                mFootProgress.setVisibility(GONE);
                mFootText.setText("上拉加载更多");
                break;
        }
    }
}
