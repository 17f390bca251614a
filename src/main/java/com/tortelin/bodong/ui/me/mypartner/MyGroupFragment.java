package com.tortelin.bodong.ui.me.mypartner;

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
import com.tortelin.bodong.adapter.my_partner.MyGroupRvAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.myparterner.MyTeamEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.me.mypartner.contract.MyGroupContract;
import com.tortelin.bodong.ui.me.mypartner.model.MyGroupModel;
import com.tortelin.bodong.ui.me.mypartner.presenter.MyGroupPresenter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab 1 of the partner screen: the paged team members. The partner screen's pull-to-refresh
 * reaches it as the "myPartner" event, which reloads page 1 and stops that screen's spinner.
 */
public class MyGroupFragment extends BaseFragment<MyGroupPresenter, MyGroupModel> implements MyGroupContract.View {

    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    MyGroupRvAdp mAdp;
    /**
     * page is the last page that loaded, and curPage is the page being requested.
     */
    int page = 1, limit = 10, curPage = 1;
    boolean isRefresh = false, isLoad = false;
    private List<MyTeamEntity.ListBean> list = new ArrayList<>();
    /**
     * The partner screen's refresh layout, handed over with the "myPartner" event.
     */
    private SwipeRefreshLayout mSr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_partner_list, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        mAdp = new MyGroupRvAdp(mContext, list);
        mRv.setEmptyView(mEmpty);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        // The partner screen shows its own loading dialog, so this first load shows none.
        mPresenter.myTeam(curPage, limit, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (MessageEvent.MYPARTNER.equals(event.getType())) {
            mSr = (SwipeRefreshLayout) event.getData();
            isRefresh = true;
            curPage = 1;
            mPresenter.myTeam(curPage, limit, false);
        }
    }

    private void onLoadMoreData() {
        isLoad = true;
        curPage = page;
        curPage++;
        mPresenter.myTeam(curPage, limit, false);
    }

    @Override
    public void myTeam(List<MyTeamEntity.ListBean> dataList) {
        page = curPage;
        if (isRefresh) {
            if (mSr != null) {
                mSr.setRefreshing(false);
            }
            list.clear();
            list.addAll(dataList);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // A full page means more may follow; a shorter one ends paging.
            if (dataList.size() == limit) {
                list.addAll(dataList);
                mRv.loadMoreComplete();
            } else {
                list.addAll(dataList);
                mRv.setNoMore(true, isLoad);
            }
        }
        isRefresh = false;
        isLoad = false;
        if (list.size() == 0) {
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
        if (isRefresh) {
            if (mSr != null) {
                mSr.setRefreshing(false);
            }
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
