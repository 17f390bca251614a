/*
 * Shows the user's saved cars in a paged, pull-to-refresh list where each entry can be deleted or
 * made the default. Requests go out through mPresenter, which answers by calling myCarList,
 * delMyCar, setDefCar or showErrorTip on this view. The isRefresh and isLoad flags tell those
 * answers whether to replace, append or retry, and the list and error answers reset both flags.
 * curPage is the page asked for and page is the last one received, so a failed load-more asks for
 * the same page again. The default car is posted on EventBus as a loveCar MessageEvent after
 * loads, deletions and default changes.
 */
package com.tortelin.bodong.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.MyLoveCarAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.entity.home.SearchKeyEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.home.contract.MyCarContract;
import com.tortelin.bodong.ui.home.model.MyCarModel;
import com.tortelin.bodong.ui.home.presenter.MyCarPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCarActivity extends BaseAct<MyCarPresenter, MyCarModel> implements MyCarContract.View {
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    MyLoveCarAdp mAdp;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    List<MyCarEntity.ListBean> list = new ArrayList<>();
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Last page received; onLoadMoreData asks for page + 1.
     */
    int page=1;
    int limit=10;
    /**
     * Page of the latest request; it is copied to page only when myCarList succeeds.
     */
    int curPage=1;
    boolean isRefresh = false;
    boolean isLoad = false;
    /**
     * Entry picked in setDefClick, read back when setDefCar confirms the change.
     */
    int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must run before any presenter call below, so the answers reach this view.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(
                mContext,
                getString(R.string.my_love_car),
                R.mipmap.back_black,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mAdp = new MyLoveCarAdp(mContext, list);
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
        // The first load has neither flag set, so myCarList appends the result and decides from
        // its size whether more pages follow.
        mPresenter.myCarList(curPage,limit,true);
        mAdp.setClickListener(new MyLoveCarAdp.DelClickListener() {
            @Override
            public void delClick(int index) {
                // The response handler takes out the entry by the id sent, wherever it is by then.
                mPresenter.delMyCar(list.get(index).getId());
            }

            @Override
            public void setDefClick(int index) {
                // An entry that is already default only redraws and tells the user; otherwise its
                // position is kept in index for setDefCar.
                if (list.get(index).getDefaultX().equals("1")) {
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    showToast("已设为首页默认");
                } else {
                    MyCarActivity.this.index = index;
                    mPresenter.setDefCar(list.get(index).getId());
                }
            }
        });
    }

    @Override
    public void setDefCar() {
        // Toggles the entry picked in setDefClick. Turning it on first clears every other "1", so
        // afterwards only that entry holds 1. The changed entry is posted either way.
        if (list.get(index).getDefaultX().equals("0")) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDefaultX().equals("1")) {
                    list.get(i).setDefaultX("0");
                }
            }
            list.get(index).setDefaultX("1");
        } else {
            list.get(index).setDefaultX("0");
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent("loveCar", list.get(index)));
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        curPage=1;
        mPresenter.myCarList(curPage, limit,false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // e.g. after pages 1 and 2 have arrived, page is 2 and this asks for page 3; if that fails
        // page stays 2, so the reload asks for page 3 again.
        curPage = page;
        curPage++;
        mPresenter.myCarList(curPage, limit,false);
    }

    @OnClick(R.id.tv)
    public void onClick() {
        startActivityForResult(new Intent(mContext, SelectBrandActivity.class),1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload from page 1 through the refresh path, which replaces the list.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1:
                    isRefresh = true;
                    curPage = 1;
                    mPresenter.myCarList(curPage, limit,false);
                    break;
                case 2:
                    isRefresh = true;
                    curPage = 1;
                    mPresenter.myCarList(curPage, limit,false);
                    break;
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // A failed refresh only stops the spinner; a failed load-more gets a retry action that
        // repeats onLoadMoreData for the same page.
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
        isRefresh=false;
        isLoad = false;
    }

    @Override
    public void myCarList(List<MyCarEntity.ListBean> carList) {
        // Marks the requested page as received.
        page = curPage;
        if(isRefresh){
            mSr.setRefreshing(false);
            list.clear();
            list.addAll(carList);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }else{
            // A full page of limit entries (10) may be followed by more; a shorter one, e.g. 7
            // entries, ends the list.
            if(carList.size()==limit){
                list.addAll(carList);
                mRv.loadMoreComplete();
            }else{
                list.addAll(carList);
                mRv.setNoMore(true,isLoad);
            }
        }
        // Posts every entry marked default, not only changed ones, so listeners learn the default
        // after each load.
        for(int i=0;i<list.size();i++){
            if(list.get(i).getDefaultX().equals("1")){
                MyCarEntity.ListBean bean = list.get(i);
                EventBus.getDefault().post(new MessageEvent("loveCar",bean));
            }
        }
        isRefresh = false;
        isLoad = false;
        // Load-more is turned off for an empty list and back on otherwise.
        if(list.size()==0){
            mRv.setLoadMoreEnabled(false);
        }else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void delMyCar(BaseEntity<MyCarEntity> entity, String id) {
        // Removes the entry by the id the presenter returns, not by the tapped position.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
            }
        }
        // With no cars left, a bean with a null car_id is posted to clear the default. Otherwise a
        // nonzero default_id is matched against each car_id as text, e.g. 15 against "15", and the
        // matching entry is posted.
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
            MyCarEntity.ListBean bean = new MyCarEntity.ListBean();
            bean.setCar_id(null);
            EventBus.getDefault().post(new MessageEvent("loveCar", bean));
        } else {
            if (entity.getData().getDefault_id() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCar_id().equals(entity.getData().getDefault_id() + "")) {
                        MyCarEntity.ListBean bean = list.get(i);
                        EventBus.getDefault().post(new MessageEvent("loveCar", bean));
                    }
                }

            }
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void carSearch(List<CarModelEntity.ListBean> list) {

    }

    @Override
    public void getKw(List<SearchKeyEntity.ListBean> list) {

    }

    @Override
    public void addCar() {

    }
}
