/*
 * Runs the browse-history list as two request paths that share curPage, page and two flags. A pull
 * sets isRefresh and asks for page 1, and reaching the end sets isLoad and asks for page + 1. The
 * presenter answers with browseList or showErrorTip, which use the flag to replace or append rows,
 * or to recover, and then clear both flags. A row's delete button sends its id to the presenter,
 * and del(id) removes the row when that answer arrives. setVM in initView must run before any of
 * these requests.
 */
package com.tortelin.bodong.ui.me.browsehistory;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.MyCollectRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.ui.me.browsehistory.contract.BrowseHistoryContract;
import com.tortelin.bodong.ui.me.browsehistory.model.BrowseHistoryModel;
import com.tortelin.bodong.ui.me.browsehistory.presenter.BrowseHistoryPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cars the user looked at as a paged list with pull-to-refresh, load-more and a delete
 * button on each row; a row opens that car's configuration.
 */
public class BrowseHistoryActivity extends BaseAct<BrowseHistoryPresenter, BrowseHistoryModel> implements BrowseHistoryContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.activity_my_car)
    LinearLayout mActivityMyCar;
    /**
     * Wraps mAdp for the LuRecyclerView; changes to list are announced through this wrapper.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    MyCollectRvAdp mAdp;
    /**
     * page is the last page that loaded, and curPage is the page being requested.
     */
    int page = 1, limit = 10, curPage = 1;
    /**
     * Tells which request is in flight: isRefresh for a pull, isLoad for load-more. Both are false
     * again after every answer, success or error.
     */
    boolean isRefresh = false, isLoad = false;
    private List<MyCollectEntity.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "浏览历史", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mAdp = new MyCollectRvAdp(mContext, list);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        mAdp.setClickListener(new MyCollectRvAdp.DelClickListener() {
            @Override
            public void delClick(int position) {
                // Only the id goes to the presenter, and del(id) below finds the row again by it.
                mPresenter.del(list.get(position).getId());
            }
        });
        // The first load asks for page 1 with the loading dialog (true). Refresh and load-more
        // pass false, as the spinner or the footer shows progress there.
        mPresenter.browseList(curPage, limit, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // Only curPage is reset here. page keeps its value until an answer arrives, so after a
        // failed refresh, load-more carries on after the last page that did load.
        curPage = 1;
        mPresenter.browseList(curPage, limit, false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // Example: with page 2 loaded, curPage becomes 3. A retry after a failure starts again
        // from page 2 and asks for 3 once more.
        curPage = page;
        curPage++;
        mPresenter.browseList(curPage, limit, false);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // A failed pull only stops the spinner; the rows already shown stay.
        if (isRefresh) {
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else if (isLoad) {
            // The footer's retry asks for the same page again, since page did not move.
            mRv.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    onLoadMoreData();
                }
            });
        }
        isRefresh = false;
        isLoad = false;
    }

    @Override
    public void browseList(List<MyCollectEntity.ListBean> list) {
        // page is assigned only here, on success, so it names the last page that arrived.
        page = curPage;
        if (isRefresh) {
            mSr.setRefreshing(false);
            this.list.clear();
            this.list.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // With limit 10, a page of 10 rows leaves load-more open, while a page of 7 appends
            // the 7 and marks the end.
            if (list.size() == limit) {
                this.list.addAll(list);
                mRv.loadMoreComplete();
            } else {
                this.list.addAll(list);
                mRv.setNoMore(true, isLoad);
            }
        }
        isRefresh = false;
        isLoad = false;
        // With no rows, load-more is turned off; any row turns it back on.
        if (this.list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void del(String id) {
        // The row goes only once the server confirms the delete. It is found by its id, as another
        // delete or a refresh may have moved it since the tap.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
                break;
            }
        }
        // Same rule as in browseList, since deleting the last row leaves the list empty.
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }
}
