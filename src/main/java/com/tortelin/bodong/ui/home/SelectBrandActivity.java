/*
 * Shows the full car-brand list with a side index bar and a header decoration, filled once by
 * HomePresenter through getBrand. A tap on a brand either returns that brand at once or opens
 * SelectModelActivity, depending on the extras this screen was started with. The search icon opens
 * SearchActivity instead. Any child screen that returns RESULT_OK closes this one with RESULT_OK
 * as well. The adapter, index bar and decoration all share the one mDatas list, and each is
 * refreshed when it changes.
 */
package com.tortelin.bodong.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.CarAdapter;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.ui.home.contract.HomeContract;
import com.tortelin.bodong.ui.home.model.HomeModel;
import com.tortelin.bodong.ui.home.presenter.HomePresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandActivity extends BaseAct<HomePresenter, HomeModel> implements HomeContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    /**
     * initView creates it with mDatas, and getBrand updates it again, so getBrand relies on
     * initView having run first.
     */
    private SuspensionDecoration mDecoration;

    private List<CarBrandEntity.BrandListBean> mDatas = new ArrayList<>();
    /**
     * Request code for SearchActivity. onActivityResult does not check request codes, so it only
     * keeps this request apart from codes 1 and 2 used for model selection.
     */
    private static final int search = 3;
    CarAdapter mAdp;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Gives the presenter its view and model before getBrand is requested at the end of this
        // method.
        mPresenter.setVM(this, mModel);

        ToolbarHelper.setup(mContext, getString(R.string.select_brand), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mAdp = new CarAdapter(mContext, mDatas);
        mRv.setEmptyView(mEmpty);

        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        // The list is filled only by getBrand, so paging is switched off.
        mRv.setLoadMoreEnabled(false);

        //设置悬浮头部
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas, 0, 0).setHeaderViewCount(0));

        //索引条
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setStatusBarHeight(0)//设置状态栏高度
                .setToobarHeight(0)//设置Toolbar高度
                .setmLayoutManager(manager);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Callers that pass isFirst get the tapped brand's title and id back straight
                // away, with no model step.
                if (getIntent().getBooleanExtra("isFirst", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("brand", mDatas.get(position).getTitle()).
                            putExtra("brandId", mDatas.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Any way extra, whatever its value, sends the model screen way "edit" with
                    // the updateId passed to this screen, under request 2. Otherwise it gets way
                    // "add" under request 1.
                    if (getIntent().getStringExtra("way") != null) {
                        startActivityForResult(new Intent(mContext, SelectModelActivity.class)
                                .putExtra("way", "edit")
                                .putExtra("brand", mDatas.get(position).getTitle())
                                .putExtra("id", mDatas.get(position).getId())
                                .putExtra("updateId", getIntent().getStringExtra("updateId"))
                            , 2);

                    } else {
                        startActivityForResult(new Intent(mContext, SelectModelActivity.class)
                                        .putExtra("way", "add")
                                        .putExtra("brand", mDatas.get(position).getTitle())
                                        .putExtra("id", mDatas.get(position).getId())
                                , 1);
                    }

                }
            }
        });

        // Requests the brand list, which arrives in getBrand.
        mPresenter.getBrand(false);

    }

    @OnClick(R.id.iv_search)
    public void onClick() {

        // SearchActivity returns RESULT_OK after adding a car, and onActivityResult relays that.
        startActivityForResult(new Intent(mContext, SearchActivity.class), search);

    }

    @Override
    public void getBrand(CarBrandEntity entity) {
        // Replaces the contents in place, keeping the same list object that the adapter, index bar
        // and decoration were given. Each of them is then told of the new contents.
        mDatas.clear();
        mDatas.addAll(entity.getBrand_list());

        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(0)
                .invalidate();

        mAdp.setDatas(mDatas);
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();

        mDecoration.setmDatas(mDatas);
    }

    /**
     * HomeContract.View requires this callback and the two empty ones below, and this screen does
     * nothing with them.
     */
    @Override
    public void getCar(List<CarModelEntity.ListBean> entity) {

    }

    @Override
    public void showErrorTip(String message) {
        showToast(message);
    }

    @Override
    public void addCar() {

    }

    @Override
    public void editCar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child returning RESULT_OK, whether the model picker or search, closes this screen
        // with a plain RESULT_OK that does not carry the child's data. Other results leave this
        // screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

}
