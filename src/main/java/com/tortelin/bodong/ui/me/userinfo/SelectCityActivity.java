/*
 * Lists the cities of one province and passes a tapped city on to the area screen. The province
 * arrives in the launching Intent as "ProviceCode" and "ProviceName". initView wires the
 * presenter, toolbar and list, then asks the presenter for that province's cities. The presenter
 * answers through selectCity or showErrorTip, and both stop the refresh spinner. When the area
 * screen returns RESULT_OK, its result Intent is handed back unchanged and this screen closes, so
 * the choice travels back to whoever opened the province screen.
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
import com.tortelin.bodong.adapter.SelectCityAdp;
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
 * Implements the shared province, city and area view contract, but only the city callback has a
 * body; the province and area callbacks do nothing here.
 */
public class SelectCityActivity extends BaseAct<SelectProvicePresenter, SelectProviceModel> implements SelectProviceContract.View {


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
    SelectCityAdp mAdp;
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Refilled in place by selectCity; the item click handler reads the tapped city's code and
     * name from it by position.
     */
    private List<SelectProviceEntity.CityListBean> list = new ArrayList<>();
    /**
     * Province code from the launching Intent, kept so onRefresh can repeat the same request.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must run before any presenter call below, so the presenter has this view to answer
        // through and this model to load from.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, getString(R.string.select_area), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdp = new SelectCityAdp(mContext, list);

        setSwipeRefreshLayout(mSr);

        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        // The list is wrapped in this adapter, and the click listener is registered on the wrapper
        // rather than on mAdp.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        // Each response replaces the whole list, so paging is switched off.
        mRv.setLoadMoreEnabled(false);

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped city together with the province extras this screen received, so
                // the area screen gets both codes and both names; request code 1 is not checked in
                // onActivityResult.
                Intent mIntent=new Intent(mContext, SelectAreaActivity.class);
                mIntent.putExtra("CityCode",list.get(position).getCode());
                mIntent.putExtra("CityName",list.get(position).getName());
                mIntent.putExtra("ProviceCode",getIntent().getStringExtra("ProviceCode"));
                mIntent.putExtra("ProviceName",getIntent().getStringExtra("ProviceName"));
                startActivityForResult(mIntent,1);
            }
        });
        code = getIntent().getStringExtra("ProviceCode");
        // The first load passes true and onRefresh passes false; otherwise both requests are the
        // same.
        mPresenter.selectCity(code, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.selectCity(code, false);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);

        // Stops the spinner on failure so the user can pull to try again.
        mSr.setRefreshing(false);
    }

    @Override
    public void selectProvice(List<SelectProviceEntity.ProvinceListBean> provinceList) {

    }

    @Override
    public void selectCity(List<SelectProviceEntity.CityListBean> cityList) {
        mSr.setRefreshing(false);
        list.clear();
        list.addAll(cityList);
        // The footer is hidden for an empty result, leaving only the empty view; with, say, three
        // cities the footer is shown again.
        if (list.size() == 0) {
            mRv.getFootView().setVisibility(View.GONE);

        } else {
            mRv.getFootView().setVisibility(View.VISIBLE);
        }
        // Both the wrapping adapter and the list's data observer are told of the change, so the
        // rows and the empty view follow the new contents.
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void selectArea(List<SelectProviceEntity.AreaListBean> areaList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is passed on; if the area screen is left without a result, this screen
        // stays open for another choice.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }

    }
}
