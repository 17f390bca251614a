/*
 * Shows the user's withdrawal records as a paged list with swipe-to-refresh and load-more. Each
 * request goes to the presenter with a page number and a page size, and the rows come back through
 * cashList or a message through showErrorTip. The flags isRefresh and isLoad mark which kind of
 * request is pending. Both callbacks read these flags and then reset them. Rows are gathered in
 * cashList, the same list the adapter shows.
 */
package com.tortelin.bodong.ui.me.withdrawcash;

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
import com.tortelin.bodong.adapter.my_partner.WithdrawRecordRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.ui.me.withdrawcash.contract.WithdrawContract;
import com.tortelin.bodong.ui.me.withdrawcash.model.WithdrawModel;
import com.tortelin.bodong.ui.me.withdrawcash.presenter.WithdrawPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsRecordActivity extends BaseAct<WithdrawPresenter, WithdrawModel>
        implements WithdrawContract.View {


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


    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    WithdrawRecordRvAdp mAdp;

    /**
     * page is the last page delivered, limit is the number of rows per page, and curPage is the
     * page of the request in flight.
     */
    int page = 1;
    int limit = 10;
    int curPage = 1;
    boolean isRefresh = false;
    boolean isLoad = false;

    /**
     * This same list is handed to the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    List<WithdrawEntity.ListBean> cashList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_help layout, which must contain every id bound for this class.
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, getString(R.string.withdrawals_record), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mAdp = new WithdrawRecordRvAdp(mContext, cashList);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // style of the load-more progress indicator
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        // The first request asks for page 1 with true as the last argument, while refresh and
        // load-more pass false.
        mPresenter.cashList(curPage, limit, true);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // A refresh always starts again from page 1.
        curPage = 1;
        mPresenter.cashList(curPage, limit, false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // The next page is one past the last page delivered. For example, page 3 leads to a
        // request for 4. A failed load leaves page unchanged, so a retry asks for the same page.
        curPage = page;
        curPage++;
        mPresenter.cashList(curPage, limit, false);
    }

    @Override
    public void getBalance(String balance) {

    }

    @Override
    public void cashAccount() {

    }

    @Override
    public void cashBalance() {

    }

    @Override
    public void sendCashCode() {

    }

    @Override
    public void cashList(List<WithdrawEntity.ListBean> list) {

        // page moves forward only when rows actually arrive.
        page = curPage;
        if (isRefresh) {
            mSr.setRefreshing(false);
            // A refresh replaces all rows.
            cashList.clear();
            cashList.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // A full page of 10 means more pages may follow. A shorter one, say 7 rows, marks the
            // end. The first load has isRefresh false, so it also takes this branch and appends to
            // the empty list.
            if (list.size() == limit) {
                cashList.addAll(list);
                mRv.loadMoreComplete();
            } else {
                cashList.addAll(list);
                mRv.setNoMore(true, isLoad);
            }
        }
        isRefresh = false;
        isLoad = false;
        // With no rows, load-more is switched off so the footer cannot start a request on an empty
        // list.
        if (cashList.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        // Notifies the wrapping adapter and the list's own data observer, so the empty view and
        // footer update as well.
        mRv.getDataObserver().onChanged();


    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // A failed refresh stops the spinner and keeps the old rows.
        if (isRefresh) {
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else if (isLoad) {
            // A failed load-more sets up a retry, and reload asks for the same next page through
            // onLoadMoreData.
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
}
