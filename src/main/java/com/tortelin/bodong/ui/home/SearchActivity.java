/*
 * Runs a car-model search screen: the user types a query or taps a hot keyword, results arrive
 * from MyCarPresenter page by page, and tapping a result adds that car and closes the screen with
 * RESULT_OK. A hot-keyword grid and a results list share the screen, and visibility switches
 * decide which one shows. Searches, pull-to-refresh and load-more all call carSearch. The fields
 * curPage, page, isRefresh and isLoad tell the carSearch and showErrorTip callbacks whether to
 * replace the list, append to it or retry. The presenter must get its view and model before any
 * request is made.
 */
package com.tortelin.bodong.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.home.HotSearchAdp;
import com.tortelin.bodong.adapter.home.SelectModelAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.entity.home.SearchKeyEntity;
import com.tortelin.bodong.ui.home.contract.MyCarContract;
import com.tortelin.bodong.ui.home.model.MyCarModel;
import com.tortelin.bodong.ui.home.presenter.MyCarPresenter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseAct<MyCarPresenter, MyCarModel> implements MyCarContract.View {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.rv_grid)
    LuRecyclerView mRvGrid;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;

    /**
     * page is the last page the presenter delivered, and curPage is the page being requested.
     * limit is the page size and also the test for whether more pages may follow.
     */
    int page = 1, limit = 10, curPage = 1;
    /**
     * These flags tell carSearch and showErrorTip whether a reply answers a pull-to-refresh or a
     * load-more. Both are cleared after every reply or error.
     */
    boolean isRefresh = false, isLoad = false;
    private List<CarModelEntity.ListBean> searchList = new ArrayList<>();
    SelectModelAdp mAdp;

    List<SearchKeyEntity.ListBean> kwList = new ArrayList<>();
    HotSearchAdp mHotSearchAdp;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private LuRecyclerViewAdapter mHotLuAdapter = null;
    /**
     * keyWord changes only when a search is submitted, and every later refresh and load-more
     * reuses it.
     */
    String keyWord = "", lastKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Hands this view and the model to the presenter, and it has to run before getKw and every
        // carSearch call below.
        mPresenter.setVM(this, mModel);

        //搜索框有无内容动态切换清除图标
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // When the box is emptied, including by the clear icon, the screen falls back to the
            // hot-keyword grid. Typing only shows the clear icon, and results appear only after a
            // search is submitted.
            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isEmpty(editable.toString())) {
                    mIvSearchClear.setVisibility(View.GONE);
                    mTvAll.setVisibility(View.VISIBLE);
                    mSr.setVisibility(View.GONE);
                    mRv.setVisibility(View.GONE);
                    mRvGrid.setVisibility(View.VISIBLE);


                } else {
                    mIvSearchClear.setVisibility(View.VISIBLE);

                }
            }
        });

        mHotSearchAdp = new HotSearchAdp(mContext, kwList);
        mHotLuAdapter = new LuRecyclerViewAdapter(mHotSearchAdp);

        // Hot keywords are laid out four per row and never page.
        GridLayoutManager hotManager = new GridLayoutManager(mContext, 4);
        mRvGrid.setLayoutManager(hotManager);
        mRvGrid.setAdapter(mHotLuAdapter);
        mRvGrid.setLoadMoreEnabled(false);

        //搜索结果
        mAdp = new SelectModelAdp(mContext, searchList);

        setSwipeRefreshLayout(mSr);

        // While the results list has no rows, mEmpty is shown in its place.
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);


        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true. Any other
                // action returns false so the widget handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        showToast("请输入搜索关键字");
                    } else {
                        // The old results are cleared before the request because carSearch appends
                        // the first page when isRefresh is false.
                        searchList.clear();
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                        searchVisible();
                        keyWord = mEtSearch.getText().toString();
                        curPage = 1;
                        mPresenter.carSearch(keyWord, curPage, limit, true);
                    }

                    return true;
                }

                return false;
            }
        });


        mHotLuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                searchList.clear();
                mLuRecyclerViewAdapter.notifyDataSetChanged();
                // setText fires the text watcher, which shows the clear icon. The keyword is then
                // read back from the box so it matches what is shown.
                mEtSearch.setText(kwList.get(position).getContent());

                searchVisible();
                keyWord = mEtSearch.getText().toString();

                curPage = 1;
                mPresenter.carSearch(keyWord, curPage, limit, true);
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adds the tapped model by its id, and the addCar callback then closes this screen
                // with RESULT_OK.
                mPresenter.addCar(searchList.get(position).getId());
            }
        });


        // Fills the hot-keyword grid through the getKw callback.
        mPresenter.getKw();
    }

    /**
     * Hides the hot-keyword grid and its heading, and shows the refresh container that holds the
     * results.
     */
    private void searchVisible() {
        mTvAll.setVisibility(View.GONE);
        mSr.setVisibility(View.VISIBLE);
        mRvGrid.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // isRefresh makes carSearch replace the list instead of appending to it. The query is the
        // last submitted keyWord, not the current box text, and the last flag is false where
        // user-started searches pass true.
        isRefresh = true;
        curPage = 1;
        mPresenter.carSearch(keyWord, curPage, limit, false);
    }

    /**
     * Asks for the page after the last one delivered, not the one after curPage, so a retry after
     * a failure asks for the same page. For example, with page at 2 a load requests 3, and if that
     * fails the retry requests 3 again.
     */
    private void onLoadMoreData() {
        isLoad = true;
        curPage = page;
        curPage++;
        mPresenter.carSearch(keyWord, curPage, limit, false);
    }

    @OnClick({R.id.img_back, R.id.iv_search_clear, R.id.tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Emptying the box triggers the text watcher, which brings back the hot-keyword
                // grid.
                mEtSearch.setText("");
                break;
            case R.id.tv:
                lastKey = keyWord;
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    showToast("请输入搜索关键字");
                } else {
                    keyWord = mEtSearch.getText().toString();
                    searchList.clear();
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    searchVisible();
                    lastKey.equals(mEtSearch.getText().toString());
                    curPage = 1;
                    mPresenter.carSearch(keyWord, curPage, limit, true);

                }
                break;
        }
    }

    /**
     * MyCarContract.View requires this callback, and this screen ignores the car list.
     */
    @Override
    public void myCarList(List<MyCarEntity.ListBean> list) {

    }

    @Override
    public void getKw(List<SearchKeyEntity.ListBean> entity) {
        // Replaces the hot keywords wholesale rather than merging them.
        kwList.clear();
        kwList.addAll(entity);
        mHotLuAdapter.notifyDataSetChanged();
    }

    @Override
    public void carSearch(List<CarModelEntity.ListBean> entity) {
        // Records the delivered page so the next load-more asks for the one after it.
        page = curPage;

        // Only a pull-to-refresh replaces the list. A new search also appends, but to a list its
        // caller has already cleared.
        if (isRefresh) {
            mSr.setRefreshing(false);
            searchList.clear();
            searchList.addAll(entity);

            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // A full page means more may exist. With limit 10, ten rows keep load-more open, while
            // seven rows mark the end.
            if (entity.size() == limit) {
                searchList.addAll(entity);
                mRv.loadMoreComplete();
            } else {
                searchList.addAll(entity);
                mRv.setNoMore(true, isLoad);
            }
        }

        isRefresh = false;
        isLoad = false;
        // Load-more stays off while there are no results.
        if (searchList.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }

        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();

    }

    @Override
    public void showErrorTip(String message) {
        showToast(message);

        // A failed refresh just stops the spinner. A failed load-more leaves page unchanged and
        // installs a retry that calls onLoadMoreData, so the same page is asked for again.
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

        isRefresh = false;
        isLoad = false;
    }

    @Override
    public void addCar() {
        // SelectBrandActivity, when it opened this screen from its search icon, relays this
        // RESULT_OK and closes too.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void delMyCar(BaseEntity<MyCarEntity> entity, String id) {

    }

    @Override
    public void setDefCar() {

    }
}
