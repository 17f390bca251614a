/*
 * Lists the coupons held under the stored token, with pull-to-refresh and load-more paging. On
 * start the activity hands itself and MyCouponModel to MyCouponPresenter and asks for page 1.
 * Pages come back through getMyCouponList and failures through showErrorTip. The isRefresh and
 * isLoad flags tell the callback whether the pending request replaces the rows or appends to them.
 * page keeps the last page that loaded, and curPage holds the one being requested.
 */
package com.tortelin.bodong.ui.me.mycoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.MyCouponAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.ui.me.mycoupon.contract.MyCouponContract;
import com.tortelin.bodong.ui.me.mycoupon.model.MyCouponModel;
import com.tortelin.bodong.ui.me.mycoupon.presenter.MyCouponPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseAct<MyCouponPresenter, MyCouponModel> implements MyCouponContract.View {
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
    RelativeLayout mActivityMyCar;
    /**
     * Wraps mAdp for LuRecyclerView; refreshes are announced through this wrapper.
     */
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    MyCouponAdp mAdp;
    /**
     * page moves only on success, so after a failed load-more the retry asks for the same page:
     * with page 3 loaded, a request for 4 fails, and the reload asks for 4 again.
     */
    int page = 1, limit = 10, curPage = 1;
    boolean isRefresh = false, isLoad = false;
    /**
     * Rendered by mAdp, so it is only changed in place.
     */
    private List<CouponSquareEntity.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, getString(R.string.my_coupon), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter is built before the wrapper below, which needs it.
        mAdp = new MyCouponAdp(mContext, list);
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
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
        // The first load shows the dialog and sets neither flag, so its rows are appended to the
        // empty list.
        mPresenter.getMyCouponList(curPage, limit, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        curPage = 1;
        mPresenter.getMyCouponList(curPage, limit, false);
    }

    /**
     * Computes the next page from page, the last one that arrived, rather than from curPage.
     */
    private void onLoadMoreData() {
        isLoad = true;
        curPage = page;
        curPage++;
        mPresenter.getMyCouponList(curPage, limit, false);
    }

    @Override
    public void getMyCouponList(List<CouponSquareEntity.ListBean> list) {
        // The requested page is now the last loaded one, whether this was a refresh or an append.
        page = curPage;
        if (isRefresh) {
            mSr.setRefreshing(false);
            this.list.clear();
            this.list.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // With limit 10, a page of 10 rows leaves load-more open, and 0 to 9 rows mark the
            // end. A list whose length is an exact multiple of 10 needs one more, empty request to
            // reach the end.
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
        // No rows at all disables load-more, so only the empty view set in initView remains.
        if (this.list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // A failed refresh stops the spinner; a failed load-more installs a retry that re-runs
        // onLoadMoreData for the same page.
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
        // Clearing both flags keeps a later response from being treated as the answer to this
        // failed request.
        isRefresh = false;
        isLoad = false;
    }
}
