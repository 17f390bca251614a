/*
 * Shows a paged help list that supports pull-to-refresh and load-more. Each entry opens its link
 * in HubDetailH5Activity. Requests go through the presenter, which replies with getHelpList or
 * showErrorTip. The isRefresh and isLoad flags record which kind of request is in flight, so a
 * reply can be handled correctly. The page field advances only on success, so a failed page is
 * requested again on retry.
 */
package com.tortelin.bodong.ui.me.help;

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
import com.tortelin.bodong.adapter.HelpCenterAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.HelpCenterEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.me.help.contract.HelpCenterContract;
import com.tortelin.bodong.ui.me.help.model.HelpCenterModel;
import com.tortelin.bodong.ui.me.help.presenter.HelpCenterPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseAct<HelpCenterPresenter, HelpCenterModel> implements HelpCenterContract.View {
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
     * Wraps mAdp so the recycler can add its load-more footer and item clicks. Listeners are
     * registered on this wrapper.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    HelpCenterAdp mAdp;
    /**
     * This is the last page that loaded successfully. curPage is the page currently being
     * requested.
     */
    int page = 1;
    int limit = 10;
    int curPage = 1;
    boolean isRefresh = false;
    /**
     * Both flags start false, so the first load in initView takes the append branch of
     * getHelpList.
     */
    boolean isLoad = false;

    private List<HelpCenterEntity.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // Links the presenter to this view and the model before the first request at the end of
        // initView.
        mPresenter.setVM(this,mModel);
        ToolbarHelper.setup(mContext, getString(R.string.help),
                R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        setSwipeRefreshLayout(mSr);
        mAdp = new HelpCenterAdp(mContext,list);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // loading indicator style for the load-more footer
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
                // The click position indexes the field list, which is the same list object mAdp
                // was built with.
                startActivity(HubDetailH5Activity
                        .newIntent(mContext,
                        list.get(position).getLink()));
            }
        });
        mPresenter.getHelpList(curPage,limit,true);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // Requests page one again. The page field keeps its old value until the reply arrives.
        curPage =1;
        mPresenter.getHelpList(curPage,limit,false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // Computes the next page from the last successful one. For example, with page at 2, this
        // asks for 3. If that fails and is retried, it asks for 3 again.
        curPage = page;
        curPage++;
        mPresenter.getHelpList(curPage,limit,false);
    }
    @Override
    public void getHelpList(List<HelpCenterEntity.ListBean> list) {
        page = curPage;
        if (isRefresh){
            mSr.setRefreshing(false);
            this.list.clear();
            this.list.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else {
            // a full page means more may follow
            if (list.size() == limit){
                this.list.addAll(list);
                mRv.loadMoreComplete();
            }else {
                this.list.addAll(list);
                mRv.setNoMore(true,isLoad);
            }
        }
        isRefresh = false;
        isLoad = false;
        // An empty list disables load-more, so no footer appears below the empty view.
        if (this.list.size() == 0){
            mRv.setLoadMoreEnabled(false);
        }else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        // Notifies the recycler's own data observer as well as the adapter.
        mRv.getDataObserver().onChanged();
    }
    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // An error on the first load sets neither flag, so it only shows the toast.
        if (isRefresh){
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else if (isLoad){
            // Retrying calls onLoadMoreData, which recomputes the page from page, not curPage.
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
