/*
 * Lists the districts for the city code passed in and returns the one the user taps. The presenter
 * loads the districts into selectArea, which replaces the rows. A pull to refresh runs the same
 * request again. The result intent adds the chosen district's name and code to the province and
 * city extras received from the caller, so that caller gets the full province, city and district
 * choice back.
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
import com.tortelin.bodong.adapter.SelectAreaAdp;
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

public class SelectAreaActivity extends BaseAct<SelectProvicePresenter, SelectProviceModel>
        implements SelectProviceContract.View {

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
    private List<SelectProviceEntity.AreaListBean> list = new ArrayList<>();
    SelectAreaAdp mAdp;
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * The city code from the "CityCode" extra, used for both the first load and refreshes. It is
     * null if the caller did not pass it.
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
        // Must run before the first selectArea request, so the reply reaches this view.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, getString(R.string.select_area), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdp = new SelectAreaAdp(mContext, list);
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The whole district list comes back in a single reply, so load-more is turned off and a
        // refresh is the only way to reload.
        mRv.setLoadMoreEnabled(false);
        code = getIntent().getStringExtra("CityCode");
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Index i is a position in the list, and the LuRecyclerViewAdapter maps it to the
                // row.
                Intent intent = new Intent();
                intent.putExtra("AreaName", list.get(i).getName());
                intent.putExtra("AreaCode", list.get(i).getCode());
                // Copies the caller's province and city extras into the result, so they come back
                // next to the chosen district.
                intent.putExtra("CityCode", getIntent().getStringExtra("CityCode"));
                intent.putExtra("CityName", getIntent().getStringExtra("CityName"));
                intent.putExtra("ProviceCode",getIntent().getStringExtra("ProviceCode"));
                intent.putExtra("ProviceName",getIntent().getStringExtra("ProviceName"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Loads the districts for the city code.
        mPresenter.selectArea(code, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Asks for the same city's districts again, and the reply replaces the rows.
        mPresenter.selectArea(code, false);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // The spinner stops on every error, whether the load was the first one or a refresh. The
        // old rows stay.
        mSr.setRefreshing(false);
    }

    @Override
    public void selectProvice(List<SelectProviceEntity.ProvinceListBean> provinceListBeans) {

    }

    @Override
    public void selectCity(List<SelectProviceEntity.CityListBean> cityListBeans) {

    }

    @Override
    public void selectArea(List<SelectProviceEntity.AreaListBean> areaListBeans) {
        mSr.setRefreshing(false);
        // Each reply replaces the rows, so a refresh never shows the same district twice.
        list.clear();
        list.addAll(areaListBeans);
        // The footer is hidden when no districts came back, so only the empty view is shown.
        if (list.size() == 0) {
            mRv.getFootView().setVisibility(View.GONE);
        } else {
            mRv.getFootView().setVisibility(View.VISIBLE);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }
}
