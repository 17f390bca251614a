/*
 * Shows the user's delivery addresses as a paged list, and in picker mode returns the tapped
 * address to the caller. The presenter is wired to this view in initView; it then answers each
 * request through the callbacks addressList, delAddress, setDefAddress and showErrorTip. The
 * fields curPage, page, isRefresh and isLoad are shared by the request methods and those
 * callbacks: a request sets them, and the callback reads them to decide whether to replace the
 * rows, append them or retry. Adding an address and editing one come back through
 * onActivityResult. The add case reloads the list, and the edit case patches the rows in place.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.ManageAddressAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.address.AddressInfoEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.AddressContract;
import com.tortelin.bodong.ui.me.userinfo.model.AddressModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.AddressPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManageAddressActivity extends BaseAct<AddressPresenter, AddressModel> implements AddressContract.View {

    /**
     * Intent extra key for the picker-mode flag that newIntent writes and initView reads.
     */
    private static final String ISFINISH = "isfinish";
    /**
     * Result extra key under which itemClick returns the chosen row.
     */
    private static final String ADDRESSINFO = "addressinfo";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    ManageAddressAdp mAdp;
    private List<AddressListEntity.ListBean> list = new ArrayList<>();
    /**
     * The last page that arrived, set only in addressList. A failed load leaves it unchanged, so a
     * retry asks for the same page again.
     */
    int page = 1;
    int limit = 10;
    /**
     * The page of the request in flight. It is 1 for the first load and for refreshes.
     */
    int curPage = 1;
    /**
     * These two flags tell the callbacks which kind of request was sent. Both are cleared once a
     * result or an error arrives.
     */
    boolean isRefresh = false;
    boolean isLoad = false;
    /**
     * True when the caller wants an address picked. Only then does tapping a row finish with a
     * result.
     */
    private boolean isFinish;
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;

    /**
     * Builds the intent to open this screen. Passing true makes a tap on a row return that address
     * to the caller.
     */
    public static Intent newIntent(Context context, boolean isFinish) {
        Intent intent = new Intent(context, ManageAddressActivity.class);
        intent.putExtra(ISFINISH, isFinish);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must come before any presenter call, so that the replies reach this view and model.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "管理收货地址", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdp = new ManageAddressAdp(mContext, list);
        isFinish = getIntent().getBooleanExtra(ISFINISH, false);
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        // A progress style code of the LuRecyclerView library.
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        // The first load goes through addressList's append branch because isRefresh is still
        // false. With the list still empty, appending gives the same result as replacing.
        mPresenter.addressList(curPage, limit, true);
        mAdp.setClickListener(new ManageAddressAdp.DelClickListener() {
            @Override
            public void delClick(int i) {
                // Sends only the id. The row is removed later in delAddress, which looks it up by
                // id.
                mPresenter.delAddress(list.get(i).getId());
            }

            @Override
            public void setDefClick(int i) {
                // A defaultX of "1" marks the default address. Tapping that row only shows a toast
                // and sends no request.
                if (list.get(i).getDefaultX().equals("1")) {
                    showToast("已经是默认地址");
                    return;
                }
                mPresenter.setDefAddress(list.get(i).getId());
            }

            @Override
            public void itemClick(int i) {
                if (isFinish) {
                    Intent intent = new Intent();
                    // The cast requires the row type to be Parcelable. Otherwise this throws
                    // ClassCastException.
                    intent.putExtra(ADDRESSINFO, (Parcelable) list.get(i));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * A pull to refresh asks again for page 1. Because isRefresh is set, addressList replaces the
     * rows instead of appending.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        curPage = 1;
        mPresenter.addressList(curPage, limit, false);
    }

    /**
     * Asks for the page after the last one that arrived. For example, with page 2 loaded, curPage
     * becomes 3, and page becomes 3 only once that reply arrives.
     */
    private void onLoadMoreData() {
        isLoad = true;
        curPage = page;
        curPage++;
        mPresenter.addressList(curPage, limit, false);
    }

    @OnClick(R.id.tv_bottom)
    public void onClick() {
        Intent intent = new Intent(mContext, AddAddressActivity.class);
        // Request code 1 is handled in onActivityResult, which reloads from page 1 after a
        // successful add.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out, leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    isRefresh = true;
                    curPage = 1;
                    mPresenter.addressList(curPage, limit, false);
                    break;
                case 2:
                    // A request 2 result carries either a deletion ('isdel' equal to 1) or edited
                    // fields. Both refer to the row at 'position', which defaults to 0 when the
                    // extra is missing.
                    if (data.getIntExtra("isdel", 0) == 1) {
                        list.remove(data.getIntExtra("position", 0));
                        if (list.size() == 0) {
                            // Load-more is turned off while the list is empty, so the footer does
                            // not offer more pages for no rows.
                            mRv.setLoadMoreEnabled(false);
                        } else {
                            mRv.setLoadMoreEnabled(true);
                        }
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                        mRv.getDataObserver().onChanged();
                    } else {
                        int position = data.getIntExtra("position", 0);
                        int def = data.getIntExtra("def", 0);
                        String phone = data.getStringExtra("phone");
                        String uname = data.getStringExtra("name");
                        String addr_info = data.getStringExtra("address");
                        list.get(position).setPhone(phone);
                        list.get(position).setUname(uname);
                        list.get(position).setAddr_info(addr_info);
                        if (def == 1) {
                            // Clears every other default before marking this row, so at most one
                            // row shows as the default.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getDefaultX().equals("1")) {
                                    list.get(i).setDefaultX("0");
                                }
                            }
                            list.get(position).setDefaultX("1");
                        } else {
                            list.get(position).setDefaultX("0");
                        }
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void addressList(List<AddressListEntity.ListBean> listBeans) {
        // Records the page of the request that just succeeded, which onLoadMoreData builds on.
        page = curPage;
        if (isRefresh) {
            mSr.setRefreshing(false);
            list.clear();
            list.addAll(listBeans);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // A full page (limit rows, 10 here) means more may follow. A shorter page ends the
            // list: with 4 rows back, setNoMore(true) stops further loads.
            if (listBeans.size() == limit) {
                list.addAll(listBeans);
                mRv.loadMoreComplete();
            } else {
                list.addAll(listBeans);
                mRv.setNoMore(true, isLoad);
            }
        }
        isRefresh = false;
        isLoad = false;
        // Load-more is enabled only when at least one row is shown, on every path through this
        // method.
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void addressInfo(AddressInfoEntity addressInfoEntity) {

    }

    @Override
    public void editAddress(BaseEntity baseEntity) {

    }

    @Override
    public void createAddress(BaseEntity baseEntity) {

    }

    @Override
    public void delAddress(BaseEntity baseEntity, String id) {
        // The row is found by the address's id, as another reply or a refresh may have moved it
        // since the tap.
        int index = row(id);
        if (index != -1) {
            list.remove(index);
        }
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void setDefAddress(BaseEntity baseEntity, String id) {
        int index = row(id);
        if (index == -1) {
            return;
        }
        // Works as a toggle. A "0" row becomes the only "1", and a row already at "1" is cleared
        // to "0".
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
    }

    /**
     * The row of the address with the id, or -1 where the list no longer holds it.
     */
    private int row(String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // When a refresh fails, the spinner stops and the old rows stay.
        if (isRefresh) {
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else if (isLoad) {
            // When a load-more fails, the library's network-error retry calls onLoadMoreData
            // again. That asks for the same page, because page was not advanced.
            mRv.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    onLoadMoreData();
                }
            });
        }
        // Both flags are reset, so the next reply is not taken for the failed request.
        isRefresh = false;
        isLoad = false;
    }
}
