/*
 * Shows the shopping cart as a paged list and drives checkout. Every load goes through
 * mPresenter.shopCarList with curPage and limit. The isRefresh and isLoad flags record which kind
 * of request is pending; the shopCarList or showErrorTip callback reads them and then clears both.
 * Settling collects the selected rows and asks some identities for a pay password first. It ends
 * in beforeOrder, which reloads page one and opens ConfirmOrderActivity with the selection.
 */
package com.tortelin.bodong.ui.buy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.MyCollectRvAdp;
import com.tortelin.bodong.adapter.ShopCarRvAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.buy.contract.ShopCarContract;
import com.tortelin.bodong.ui.buy.model.ShopCarModel;
import com.tortelin.bodong.ui.buy.presenter.ShopCarPresenter;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.SP;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends BaseFragment<ShopCarPresenter, ShopCarModel> implements View.OnClickListener, ShopCarContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.activity_shop_car)
    RelativeLayout activityShopCar;
    ShopCarRvAdp mAdp;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Taken from mAdp.getChecked() when settling and read again in checkUserPayPwd; beforeOrder
     * forwards it to the confirm screen.
     */
    private String checked;
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private PopupWindow mPop;
    /**
     * page is the last page that actually arrived (set in shopCarList); curPage is the one being
     * requested. A failed load-more leaves page alone, so a retry asks for the same page: with
     * page 2 shown, load-more asks for 3, it fails, and reload asks for 3 again.
     */
    int page = 1;
    /**
     * A reply with exactly limit rows means more may follow; fewer rows ends the list.
     */
    int limit = 10;
    int curPage = 1;
    /**
     * Set just before a request so the shared callbacks know whether to replace the list or append
     * to it; both are reset after every reply or error.
     */
    boolean isRefresh = false;
    boolean isLoad = false;
    /**
     * Handed to ShopCarRvAdp and only ever changed in place, with notifyDataSetChanged after each
     * change.
     */
    private List<ShopCarListEntity.ListBean> list = new ArrayList<>();
    /**
     * Pay password from the dialog for identity 2, reset to empty for identity 1, then forwarded
     * to ConfirmOrderActivity.
     */
    private String input;
    private String token;
    /**
     * Rows at the positions mAdp reports as selected, rebuilt on each settle and passed to the
     * confirm screen.
     */
    private ArrayList<ShopCarListEntity.ListBean> allInfos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.activity_shop_car, container, false);
        // Must come before initView, which uses title, mRv, mSr and cb straight away.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page one only when the fragment becomes visible again while resumed, and unticks
        // cb, just as onRefresh does.
        if (!hidden && isVisible() && isResumed()) {
            isRefresh = true;
            curPage = 1;
            mPresenter.shopCarList(curPage, limit, false);
            cb.setChecked(false);
        }

    }

    private void initView() {
        // Must precede every presenter call, including the first load at the end of this method.
        mPresenter.setVM(this, mModel);
        title.setText("购物车");
        tvSettle.setOnClickListener(this);
        llAll.setOnClickListener(this);
        // Read once here and reused in every long-press link.
        token = (String) SP.get(mContext, "token", "");

        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mAdp = new ShopCarRvAdp(mContext, list, cb);
        mAdp.setOnItemLongClickListener(new ShopCarRvAdp.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int child, int groupDataIndex) {
                // groupDataIndex picks the row in list and child picks an entry of its infos.
                // ptype "1" opens a web page for that item. ptype "2" asks the presenter, whose
                // reply arrives in getTiresInfo and shows the popup. Any other value does nothing.
                if (TextUtils.equals(list.get(groupDataIndex).getInfos().get(child).getPtype(), "1")) {
                    startActivity(HubDetailH5Activity.newIntent(mContext, "https://www.shop.example/api/index.php/h5/wheel_info/" + list.get(groupDataIndex).getInfos().get(child).getPid() + "?token=" + token));
                } else if (TextUtils.equals(list.get(groupDataIndex).getInfos().get(child).getPtype(), "2")) {
                    ShopCarListEntity.ListBean.InfosBean infosBean = list.get(groupDataIndex).getInfos().get(child);
                    mPresenter.getTiresInfo(infosBean.getPid());

                }

            }
        });
        // mRv gets this wrapper, so list changes are announced through mLuRecyclerViewAdapter
        // rather than mAdp.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setLoadingMoreProgressStyle(22);// 设置加载更多的样式
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        mAdp.setClickListener(new MyCollectRvAdp.DelClickListener() {
            @Override
            public void delClick(int postion) {
                // The position indexes list at tap time; the presenter's answer comes back as an
                // id in del.
                mPresenter.del(list.get(postion).getId());
            }
        });
        // The only call with true as the third argument; later loads pass false.
        mPresenter.shopCarList(curPage, limit, true);
    }

    private void showPop(WheelLongPressEntity entity) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_detail_hub, null);
        // The popup is built once and kept in mPop; later calls write new data into its existing
        // content view.
        if (null == mPop) {
            mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setPopData(mPop.getContentView(), entity);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.argb(0xFF, 0xDE, 0xDE, 0xDE)));
        mPop.setFocusable(true);
        //点击外部可消失
        mPop.setOutsideTouchable(true);
        // Dims the screen to 0.7 while the popup shows; the dismiss listener below sets it back to
        // 1.
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, mContext);
            }
        });


    }

    private void setPopData(View view, WheelLongPressEntity entity) {
        // info is dereferenced without a check, so the entity must carry one.
        WheelLongPressEntity.InfoBean info = entity.getInfo();

        TextView stock = view.findViewById(R.id.tv_stock);
        stock.setText("库存 " + info.getStock());
        ImageView hubIma = view.findViewById(R.id.iv_hub);
        Glide.with(mContext).load(info.getPhoto()).placeholder(R.mipmap.zw_news).error(R.mipmap.zw_news).centerCrop().into(hubIma);

        TextView brand = view.findViewById(R.id.tv_brand);
        brand.setText("品牌 ：" + info.getBrand());
        TextView tvPrice = view.findViewById(R.id.tv_price);
        tvPrice.setText("¥" + info.getPrice());
        TextView tvCode = view.findViewById(R.id.tv_code);
        tvCode.setText("物料代码 " + info.getMaterial_code());
        TextView tvModel = view.findViewById(R.id.tv_model);
        tvModel.setText("规格型号 " + info.getModel());

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Like onHiddenChanged: page one replaces the list, and cb is unticked because the earlier
        // selection no longer applies.
        isRefresh = true;
        curPage = 1;
        mPresenter.shopCarList(curPage, limit, false);
        cb.setChecked(false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // Starts from the last page received, not from curPage, so a failed request does not push
        // the count further.
        curPage = page;
        curPage++;
        mPresenter.shopCarList(curPage, limit, false);
    }


    private void showDetailPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_detail_hub, null);
        if (null == mPop) {
            mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPop.setBackgroundDrawable(new ColorDrawable(Color.argb(0xFF, 0xDE, 0xDE, 0xDE)));
        // 使其聚集
        mPop.setFocusable(true);
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.setOutsideTouchable(true);//点击外部可消失
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        mPop.showAtLocation(mToolbar, Gravity.CENTER, 0, 0);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, mContext);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_all:
                // Reads the box before toggling it: when cb is unticked all rows are selected and
                // the box becomes ticked, and the reverse.
                mAdp.setSelectedAll(!cb.isChecked());
                cb.setChecked(!cb.isChecked());
                break;
            case R.id.tv_settle:
                checked = mAdp.getChecked();
                // An empty result means nothing is selected, and settling stops here.
                if (TextUtils.isEmpty(checked)) {
                    showToast("请选择要结算的商品");
                    return;
                }
                ArrayList<Integer> postion = mAdp.getPostion();
                if (allInfos == null) {
                    allInfos = new ArrayList<>();
                }
                allInfos.clear();
                // When postion is null, allInfos stays empty after the clear above.
                if (postion != null) {
                    for (Integer i : postion) {
                        ShopCarListEntity.ListBean listBean = list.get(i);
                        allInfos.add(listBean);

                    }

                }

                // Identity 1 goes straight to beforeOrder with the password cleared, so an earlier
                // one is not forwarded. Identity 2 must pass the password dialog first. Any other
                // identity does nothing.
                if (SP.getIdentity(mContext) == 1) {
                    input = "";
                    mPresenter.beforeOrder(checked);

                } else if (SP.getIdentity(mContext) == 2) {
                    OrderPwdDialog dialog = new OrderPwdDialog(mContext);
                    dialog.setButtonListener(new OrderPwdDialog.ButtonListener() {
                        @Override
                        public void onRight(String input) {
                            // An empty entry only shows a toast and sends no check.
                            if (TextUtils.isEmpty(input)) {
                                showToast("请输入密码");
                                return;
                            }
                            mPresenter.checkUserPayPwd(input);
                            // Kept so beforeOrder can forward it once the presenter answers
                            // through checkUserPayPwd().
                            BuyFragment.this.input = input;
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                }


        }
    }

    @Override
    public void showErrorTip(String error) {
        showToast(error);
        // A failed refresh stops the spinner. A failed load-more installs a retry that calls
        // onLoadMoreData, which asks for the same page again because page was not advanced.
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
    public void beforeOrder(ConfirmOrderEntity entity) {
        // entity is not read. The list is reloaded and cb unticked, while the intent takes
        // checked, input and allInfos as they were set at settle time.
        onRefresh();
        mContext.startActivity(ConfirmOrderActivity.newIntent(mContext, checked, input, allInfos));

    }

    @Override
    public void shopCarList(List<ShopCarListEntity.ListBean> entity) {
        // Records the page as received, so the next load-more asks for the one after it.
        page = curPage;
        // The first load from initView has neither flag set, so it takes the append path into the
        // empty list.
        if (isRefresh) {
            mSr.setRefreshing(false);
            list.clear();
            list.addAll(entity);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {

            // With limit 10, a reply of 10 rows completes this load-more and allows another; a
            // reply of 4 appends them and marks the end.
            if (entity.size() == limit) {
                list.addAll(entity);
                mRv.loadMoreComplete();
            } else {
                list.addAll(entity);
                mRv.setNoMore(true, isLoad);
            }
        }
        isRefresh = false;
        isLoad = false;
        // Load-more is switched off while the list is empty, so the empty view does not trigger
        // page requests.
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void del(String id) {
        // The row is found by its id, as another delete or a refresh may have moved it since the
        // tap.
        for (int i = 0; i < list.size(); i++) {
            // Only the first row with that id is removed; when none matches, the list stays as it
            // is but the views are still refreshed below.
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
                break;
            }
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
    public void checkUserPayPwd() {
        // The password was accepted, so the selection is read again from mAdp and the flow goes on
        // as for identity 1.
        checked = mAdp.getChecked();
        mPresenter.beforeOrder(checked);

    }

    @Override
    public void getTiresInfo(WheelLongPressEntity entity) {
        // Reply to the ptype "2" long press started in initView.
        showPop(entity);
    }
}
