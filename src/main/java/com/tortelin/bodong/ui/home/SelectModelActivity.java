/*
 * Lists the car models for one brand and acts on the model the user taps. initView reads the
 * intent extras, links the presenter to this view and mModel, sets up the list, and asks the
 * presenter for models with the "id" extra. The getCar callback refills the list that backs the
 * adapter. A tap does one of four things: returns the model to the caller, adds it, opens
 * CarConfigurationActivity, or edits an existing car. The add and edit paths end with RESULT_OK,
 * but only once the addCar or editCar callback arrives.
 */
package com.tortelin.bodong.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.home.SelectModelAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.ui.home.contract.HomeContract;
import com.tortelin.bodong.ui.home.model.HomeModel;
import com.tortelin.bodong.ui.home.presenter.HomePresenter;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectModelActivity extends BaseAct<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    SelectModelAdp mAdp;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    /**
     * Handed to SelectModelAdp in initView; getCar clears and refills this same instance instead
     * of assigning a new one, and click positions index into it.
     */
    List<CarModelEntity.ListBean> list = new ArrayList<>();
    /**
     * Wraps mAdp; item clicks are registered on this wrapper and data-change notices go to it
     * rather than to mAdp.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    String way; // 添加|首页|编辑
    /**
     * The "id" extra, used only for the getCar request at the end of initView; it differs from the
     * per-item ids used on click.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_model);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must come before any presenter call below, since the getCar request at the end of
        // initView replies through this view.
        mPresenter.setVM(this, mModel);
        way = getIntent().getStringExtra("way");
        id = getIntent().getStringExtra("id");
        mTvBrand.setText(getIntent().getStringExtra("brand"));
        ToolbarHelper.setup(mContext, getString(R.string.select_model), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdp = new SelectModelAdp(mContext, list);
        mRv.setEmptyView(mEmpty);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Model.getCar takes no page arguments and the whole list arrives in one callback, so
        // load-more stays off.
        mRv.setLoadMoreEnabled(false);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With "isFirst" set, the caller gets the tapped model's title as "model" and its
                // id as "modelId". Otherwise way picks the action: "add" adds the model, "home"
                // opens configuration for it, and any other value edits the car named by the
                // "updateId" extra.
                if (getIntent().getBooleanExtra("isFirst", false)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("model", list.get(position).getTitle()).putExtra("modelId", list.get(position).getId());
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else {
                    if (way.equals("add")) {
                        mPresenter.addCar(list.get(position).getId());
                    } else if (way.equals("home")) {
                        startActivity(new Intent(mContext, CarConfigurationActivity.class).putExtra("id", list.get(position).getId()));
                    } else {
                        mPresenter.editCar(getIntent().getStringExtra("updateId"), list.get(position).getId());
                    }
                }

            }
        });
        // Starts the load; rows appear only when the getCar callback below runs.
        mPresenter.getCar(id);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void getBrand(CarBrandEntity entity) {

    }

    @Override
    public void getCar(List<CarModelEntity.ListBean> mList) {
        // Clears and refills in place so the adapter keeps its reference; for example, 5 old rows
        // and an empty reply leave the list at size 0. mRv's own data observer is also told,
        // because the notify above goes to the wrapper adapter.
        list.clear();
        list.addAll(mList);
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void addCar() {
        // Unlike the "isFirst" path, no data intent is attached; the caller learns only that the
        // add succeeded.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void editCar() {
        setResult(RESULT_OK);
        finish();
    }
}
