/*
 * Lists provinces and opens the city screen for the one tapped, as the first step of a province,
 * city and area choice. initView hooks the presenter to this view and model, sets up the toolbar
 * and list, then loads. The presenter replies through selectProvice or showErrorTip, and both stop
 * the refresh spinner. Pull-to-refresh repeats the load with false instead of true. A RESULT_OK
 * from the city screen, which forwards the area screen's result, is passed back to this screen's
 * caller, and then this screen closes.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.Intent;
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
import com.tortelin.bodong.adapter.SelectProviceAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.SelectProviceEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.SelectProviceContract;
import com.tortelin.bodong.ui.me.userinfo.model.SelectProviceModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.SelectProvicePresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares its contract and presenter type with the city screen; only selectProvice has a body here.
 */
public class SelectProviceActivity extends BaseAct<SelectProvicePresenter, SelectProviceModel> implements SelectProviceContract.View {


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
    SelectProviceAdp mAdp;
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Refilled in place by selectProvice; a click reads the tapped province's code and name from
     * it by position.
     */
    private List<SelectProviceEntity.ProvinceListBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must come before the first load at the end of initView, so the presenter has a view and
        // model to use.
        mPresenter.setVM(this, mModel);

        ToolbarHelper.setup(mContext, getString(R.string.select_area), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdp = new SelectProviceAdp(mContext, list);

        setSwipeRefreshLayout(mSr);

        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        // The click listener below is set on this wrapper, not on mAdp.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mRv.setLoadMoreEnabled(false);

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the province code and name are sent; the city screen reads them back and
                // forwards them to the area screen.
                Intent mIntent=new Intent(mContext,SelectCityActivity.class);
                mIntent.putExtra("ProviceCode",list.get(position).getCode());
                mIntent.putExtra("ProviceName",list.get(position).getName());
                startActivityForResult(mIntent,1);
            }
        });

        // The initial load passes true, and a refresh passes false.
        mPresenter.selectProvice(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.selectProvice(false);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);

        // Ends the refresh spinner even on failure, so a later pull starts cleanly.
        mSr.setRefreshing(false);
    }

    @Override
    public void selectProvice(List<SelectProviceEntity.ProvinceListBean> provinceList) {
        mSr.setRefreshing(false);
        list.clear();
        list.addAll(provinceList);
        // An empty province list hides the footer so that only the empty view shows.
        if (list.size() == 0) {
            mRv.getFootView().setVisibility(View.GONE);

        } else {
            mRv.getFootView().setVisibility(View.VISIBLE);
        }
        // Notifies both the wrapper and the list's observer, so the rows and the empty view
        // reflect the new contents.
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void selectCity(List<SelectProviceEntity.CityListBean> cityList) {

    }

    @Override
    public void selectArea(List<SelectProviceEntity.AreaListBean> areaList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A city screen closed without RESULT_OK leaves this screen open, so the user can pick
        // again.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
