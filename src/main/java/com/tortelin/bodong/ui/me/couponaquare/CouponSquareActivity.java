/*
 * Shows a coupon list under a banner header, fetching pages through the presenter and applying the
 * results it sends back. Pull-to-refresh and load-more set isRefresh or isLoad and curPage before
 * they request. getCouponList or showErrorTip then reads those flags to choose how to merge data
 * or recover, and clears them. Claiming a coupon records its row in index so that userGetCoupon
 * can mark that row once the response returns. onResume starts the banner turning and onPause
 * stops it.
 */
package com.tortelin.bodong.ui.me.couponaquare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.CouponSquareAdp;
import com.tortelin.bodong.adapter.banner.BannerNetAdapter;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.CouponBannerEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.ui.me.couponaquare.contract.CouponSquareContract;
import com.tortelin.bodong.ui.me.couponaquare.model.CouponSquareModel;
import com.tortelin.bodong.ui.me.couponaquare.presenter.CouponSquarePresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponSquareActivity extends BaseAct<CouponSquarePresenter, CouponSquareModel> implements CouponSquareContract.View {

    ImageView mIvHead;
    ConvenientBanner mConvenientBanner;
    private ArrayList<String> netImages = new ArrayList<>();
    CouponSquareAdp mAdp;

    private List<CouponSquareEntity.ListBean> list = new ArrayList<>();
    /**
     * Last page that has been delivered; it advances only when a page response arrives.
     */
    int page = 1;
    int limit = 10;
    /**
     * Page currently being requested; it is 1 on refresh and page + 1 on load-more.
     */
    int curPage = 1;
    /**
     * Row of the coupon most recently tapped for claiming, read later by userGetCoupon.
     */
    int index;
    LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * isRefresh and isLoad tell the response and error handlers which kind of request is
     * outstanding.
     */
    boolean isRefresh = false;
    boolean isLoad = false;
    @BindView(R.id.activity_my_car)
    RelativeLayout mActivityMyCar;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_square);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 设置P.VM
        mPresenter.setVM(this, mModel);
        // 标题
        ToolbarHelper.setup(mContext, getString(R.string.cunpon_square), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The header holds the banner and the head image and is added to the wrapping adapter, not
        // to mAdp.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.coupon_head, null);
        mConvenientBanner = headView.findViewById(R.id.convenientBanner);
        mIvHead = headView.findViewById(R.id.iv_head);
        mAdp = new CouponSquareAdp(mContext, list);
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mLuRecyclerViewAdapter.addHeaderView(headView);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        mAdp.setClick(new CouponSquareAdp.ReceiveClick() {
            @Override
            public void receive(int position) {
                // userGetCoupon reads index only when the response arrives, so it always refers to
                // the most recent tap.
                mPresenter.userGetCoupon(list.get(position).getId());
                index = position;
            }
        });

        mPresenter.getCouponBanner(true);
        // The first load goes through the non-refresh branch of getCouponList, so a full page of
        // 10 leaves load-more open.
        mPresenter.getCouponList(page, limit, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // A refresh restarts at page 1 and reloads the banner without the loading flag.
        curPage = 1;
        mPresenter.getCouponBanner(false);
        mPresenter.getCouponList(curPage, limit, false);
    }

    private void onLoadMoreData() {
        isLoad = true;
        // Requests the page after the last delivered one: with page 2 loaded, curPage becomes 3.
        // If the load fails, page stays 2, so a retry asks for page 3 again.
        curPage = page;
        curPage++;


        mPresenter.getCouponList(curPage, limit, false);
    }

    private void setBanner(CouponBannerEntity couponBannerEntity) {
        // Rebuilds the image list in the entity's order; an empty entity list gives the banner no
        // pages.
        netImages.clear();
        for (int i = 0; i < couponBannerEntity.getList().size(); i++) {
            netImages.add(couponBannerEntity.getList().get(i).getPhoto());
        }
        mConvenientBanner
                .setPages(
                        new CBViewHolderCreator<BannerNetAdapter>() {
                            @Override
                            public BannerNetAdapter createHolder() {
                                return new BannerNetAdapter();
                            }
                        }, netImages)
                .setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int i) {

                    }
                });
        // Turns pages every 5000 ms; onResume repeats this call.
        mConvenientBanner.startTurning(5000);
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(5000);

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mConvenientBanner.stopTurning();
    }


    @Override
    public void  getCouponBanner(CouponBannerEntity couponBannerEntity) {
        setBanner(couponBannerEntity);
        // The head image is hidden once banner data has arrived.
        mIvHead.setVisibility(View.GONE);

    }

    @Override
    public void getCouponList(List<CouponSquareEntity.ListBean> couponList) {
        // Commits the requested page as delivered, so the next load-more asks for the page after
        // it.
        page = curPage;
        if (isRefresh) {
            mSr.setRefreshing(false);
            list.clear();
            list.addAll(couponList);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();

        } else {
            // a full page means more data may follow
            if (couponList.size() == limit) {
                list.addAll(couponList);
                mRv.loadMoreComplete();
            } else {
                list.addAll(couponList);
                // A short page, such as 7 items when limit is 10, marks the end of the list.
                mRv.setNoMore(true,isLoad);
            }
        }

        isRefresh = false;
        isLoad = false;
        // Load-more stays off while the list is empty.
        if (list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }


        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();

    }

    @Override
    public void userGetCoupon() {
        // num is kept as a string, so it is parsed first: "5" becomes "4" and is_get is set to 1.
        // A value that is not a number throws NumberFormatException.
        int num = Integer.parseInt(list.get(index).getNum());
        list.get(index).setIs_get(1);
        list.get(index).setNum((num-1)+"");
        mLuRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        if (isRefresh) {
            mSr.setRefreshing(false);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else if (isLoad) {
            // On a failed load-more, the reload callback calls onLoadMoreData again. It requests
            // the same page, because page was not advanced.
            mRv.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    onLoadMoreData();
                }
            });
        }
        // The flags are cleared so that a later response or error is not taken for this request.
        isRefresh = false;
        isLoad = false;
    }

}
