/*
 * Lists the orders of one order-center tab, ten per page, with pull-to-refresh and load-more, and
 * acts on them through MyOrderPresenter. Row buttons send cancel, delete, pay, remind or receive
 * requests; the replies come back through the MyOrderContract.View methods, which change rows in
 * list in place instead of reloading. Payment goes from checkPayOrder's pop-up to choosePayType or
 * choosePayTypeWx and, except for the "" way, ends on a "pay" or "wxpay" EventBus event that sets
 * the row's status to "2" and opens PayFinishActivity. The first page loads once, after the view
 * is built and the tab is visible.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.order.OrderAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.myorder.OrderInfoEntity;
import com.tortelin.bodong.entity.myorder.OrderListEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.buy.PayFinishActivity;
import com.tortelin.bodong.ui.me.myorder.contract.MyOrderContract;
import com.tortelin.bodong.ui.me.myorder.model.MyOrderModel;
import com.tortelin.bodong.ui.me.myorder.presenter.MyOrderPresenter;
import com.tortelin.bodong.util.PopPayUtil;
import com.tortelin.bodong.util.alipay.AlipaySignUtil;
import com.tortelin.bodong.util.simcpux.WxPayApi;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCenterFragment extends BaseFragment<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View {

    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.sr)
    SwipeRefreshLayout mSr;
    /**
     * Argument key for the tab position: newInstance writes it and onCreateView reads it back.
     */
    private static final String POSITION = "position";
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * The tab's position, sent with every getOrderList call.
     */
    private int mPosition;
    /**
     * True until lazyLoad issues the first request, so that load runs once per fragment instance.
     */
    private boolean isFirst = true;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    /**
     * This is the list behind OrderAdp. index is set on each row tap and picks the row that the pay
     * callbacks update; the other replies find their row by the order's id.
     */
    List<OrderListEntity.ListBean> list = new ArrayList<>();
    OrderAdp mAdp;
    /**
     * page is the last page that came back and curPage the one last asked for; curPage is copied
     * into page only in getOrderList, so after a failed load-more page is unchanged and a retry
     * asks for the same page again.
     */
    int page = 1;
    int limit = 10;
    int curPage = 1;
    /**
     * Say which request is in flight, so a reply or error knows whether to replace or append; both
     * are cleared after every reply and error.
     */
    boolean isRefresh = false;
    boolean isLoad = false;
    /*********
     * finish结束支付界面传值
     **********/
    PayEntity mEntity;
    /**
     * The way picked in the pay pop-up: "", "alipay" or "wx"; choosePayType branches on it.
     */
    String payType = "";
    private PopupWindow popupWindow;
    /**
     * Last reply of choosePayTypeWx, read when a "wxpay" event arrives.
     */
    private PayWxEntity mWxEntity;
    private String orderid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_brandstory, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The arguments must hold POSITION, as newInstance sets it; casting a missing value to int
        // throws.
        mPosition = (int) getArguments().get(POSITION);
        orderid = (String) getArguments().get("order_id");
        initView();
        return view;
    }

    private void initView() {
        // Wires the presenter to this view and model, which must happen before lazyLoad below can
        // send a request.
        mPresenter.setVM(this, mModel);
        mAdp = new OrderAdp(getContext(), list);//实例化适配器
        setSwipeRefreshLayout(mSr);
        mRv.setEmptyView(mEmpty);
        mRv.setSwipeRefreshLayout(mSr);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setLoadingMoreProgressStyle(22);
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        // isPrepared is set before lazyLoad, so a tab that is already visible loads now; one not
        // yet visible loads when setUserVisibleHint later reports it visible.
        isPrepared = true;
        lazyLoad();
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {//item点击
            @Override
            public void onItemClick(View view, int position) {
                index = position;
                startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("id", list.get(position).getId()));
            }
        });
        /**
         * 订单操作按钮点击
         */
        mAdp.setOnClick(new OrderAdp.OnClick() {
            @Override
            public void onLeftClick(String text, int position) {
                index = position;
                // text is a code from OrderAdp, not a label: on the left "1" cancels and "3" shows
                // logistics; any other code does nothing.
                switch (text) {
                    case "1"://取消订单
                        mPresenter.cancelOrder(list.get(position).getId());
                        break;
                    case "3"://查看物流
                        startActivity(OrderFollowActivity.newIntent(mContext, list.get(position).getId()));
                        break;
                }
            }

            @Override
            public void onRightClick(String text, int position) {
                index = position;
                // Right-hand codes "0" to "5" map to delete, pay, remind, receive, logistics and
                // after-sale; the presenter's reply then arrives in the matching View method.
                switch (text) {
                    case "0"://删除订单
                        mPresenter.delOrder(list.get(position).getId());
                        break;
                    case "1"://付款
                        mPresenter.checkPayOrder(list.get(position).getId());
                        break;
                    case "2"://提醒发货
                        mPresenter.remindOrder(list.get(position).getId());
                        break;
                    case "3"://确认收货
                        mPresenter.receiveOrder(list.get(position).getId());
                        break;
                    case "4"://查看物流
                        startActivity(OrderFollowActivity.newIntent(mContext, list.get(position).getId()));
                        break;
                    case "5"://售后
                        // The after-sale code deletes only when the order's refund equals 2; with
                        // any other refund value the tap does nothing.
                        if (list.get(position).getRefund() == 2) {//删除订单
                            mPresenter.delOrder(list.get(position).getId());
                        }
                        break;
                }
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always asks for page 1 with no loading view; the reply replaces the whole list.
        isRefresh = true;
        curPage = 1;
        mPresenter.getOrderList(curPage, limit, mPosition, false);
    }


    private void onLoadMoreData() {
        isLoad = true;
        // Asks for the page after the last one that arrived, e.g. page 3 loaded gives curPage 4.
        curPage = page;
        curPage++;
        mPresenter.getOrderList(curPage, limit, mPosition, false);
    }

    @Override
    public void getOrderList(List<OrderListEntity.ListBean> list) {
        // Only a reply makes the asked-for page count as loaded.
        page = curPage;
        if (isRefresh) {
            mSr.setRefreshing(false);
            this.list.clear();
            this.list.addAll(list);
            // The first page again: later pages may follow, whatever page ended the list before.
            mRv.setNoMore(false, isLoad);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // A full page of 10 rows means more may follow; a shorter one, empty included, ends
            // load-more. A total that is a multiple of 10 ends only when a later load-more gets
            // fewer than 10.
            if (list.size() == limit) {//是否有更多->返回数量等于每页请求数量limit
                this.list.addAll(list);
                mRv.loadMoreComplete();//加载完成
            } else {//没有更多数据刷新
                this.list.addAll(list);
                mRv.setNoMore(true, isLoad);
            }
        }
        // An empty list turns load-more off, and any rows turn it back on, whichever branch ran
        // above.
        if (this.list.size() == 0) {
            mRv.setLoadMoreEnabled(false);
        } else {
            mRv.setLoadMoreEnabled(true);
        }
        isLoad = false;
        isRefresh = false;
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        mRv.getDataObserver().onChanged();
    }

    @Override
    public void orderInfo(OrderInfoEntity mInfoEntity) {
    }

    @Override
    public void cancelOrder(String orderId) {
        // The row is updated in place instead of reloading the page. It is found by the order's
        // id, as another reply or a refresh may have moved it since the tap.
        int row = row(orderId);
        if (row != -1) {
            list.get(row).setStatus("0");
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void delOrder(String orderId) {
        // An id this tab doesn't list removes nothing, but the adapter is still told to redraw.
        int row = row(orderId);
        if (row != -1) {
            list.remove(row);
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The row of the order with the id, or -1 where this tab doesn't list it.
     */
    private int row(String orderId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void checkPayOrder(PayPopEntity payPopEntity) {
        PopPayUtil payUtil = new PopPayUtil();
        // The amount shown is the money of the row at index, the one tapped to start this check.
        payUtil.showPop(mContext, mSr, payPopEntity.getIs_balance(), payPopEntity.getBalance(), payPopEntity.getFrozen_money(), list.get(index).getMoney(), true);
        payUtil.setPayClick(new PopPayUtil.PayClick() {
            @Override
            public void pay(String payWay, boolean useBalance, String password, PopupWindow popup) {
                payType = payWay;
                popupWindow = popup;
                // Each way maps to a pay-type code: "" sends "1", "alipay" sends "2", and "wx"
                // sends "6" through choosePayTypeWx; any other way sends nothing.
                switch (payWay) {
                    case "":
                        mPresenter.choosePayType(list.get(index).getId(), password, "1");//零钱支付
                        break;
                    case "alipay":
                        mPresenter.choosePayType(list.get(index).getId(), password, "2");//支付宝支付
                        break;
                    case "wx":
                        mPresenter.choosePayTypeWx(list.get(index).getId(), password, "6");//微信支付
                        break;
                }
            }

            @Override
            public void back() {
                // Closing the pop-up posts "orderFrag", which MyOrderActivity answers by turning
                // to the second tab.
                EventBus.getDefault().post(new MessageEvent("orderFrag", ""));
            }
        });
    }

    @Override
    public void choosePayType(PayEntity mEntity) {
        // Kept for the "pay" event, which passes it to PayFinishActivity.
        this.mEntity = mEntity;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", mEntity);
        switch (payType) {
            // The "" way needs no further step here: the finish screen opens and the row is set to
            // status "2" at once.
            case ""://零钱支付
                startActivity(new Intent(mContext, PayFinishActivity.class).putExtras(bundle));
                list.get(index).setStatus("2");
                mAdp.notifyDataSetChanged();
                break;
            case "alipay"://支付宝支付
                // This branch changes no row; the row and the finish screen wait for a "pay"
                // event.
                new AlipaySignUtil(mContext).aliPay(mEntity.getSign(), getActivity());

                break;
        }
    }

    @Override
    public void choosePayTypeWx(PayWxEntity mWxEntity) {
        this.mWxEntity = mWxEntity;
        // As with the "alipay" branch, the row is updated only when a "wxpay" event arrives.
        new WxPayApi(mContext, mWxEntity).wxPayMethod();
    }

    @Override
    public void remindOrder() {
    }

    @Override
    public void receiveOrder(String orderId) {
        // Status "4" marks the order received; the row is found by id as in cancelOrder.
        int row = row(orderId);
        if (row != -1) {
            list.get(row).setStatus("4");
        }
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorTip(String errMsg) {
        showToast(errMsg);
        // A failed refresh stops the spinner; a failed load-more sets a retry that calls
        // onLoadMoreData again, which asks for the same page because page never advanced.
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
        isLoad = false;
        isRefresh = false;
    }

    public static OrderCenterFragment newInstance(int position) {
        Bundle args = new Bundle();
        OrderCenterFragment fragment = new OrderCenterFragment();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private void lazyLoad() {
        // All three must hold: view built, tab visible and nothing loaded yet. setUserVisibleHint
        // may run before or after onCreateView, so both call this and the later one starts the
        // load.
        if (!isPrepared || !isVisible || !isFirst) {//页面初始化后预加载数据
            return;
        } else {
            // Only the first load shows the loading view.
            mPresenter.getOrderList(curPage, limit, mPosition, true);
            isFirst = false;//当数据加载完成后置位false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType().equals("status")) {//状态-1删除，其他为修改状态
            // The event data must be a String: "-1" removes the row of the order that event.id
            // names, and any other value becomes its new status. A tab without that order keeps
            // its rows.
            int row = row(event.id);
            if (row == -1) {
                return;
            }
            if(((String)event.getData()).equals("-1")){
                list.remove(row);
            }else {
                list.get(row).setStatus((String) event.getData());
            }
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else if (event.getType().equals("pay") && popupWindow != null) {
            // popupWindow, index and mEntity are set when a payment started in this fragment; a
            // tab where none started leaves the event to the screen that paid.
            popupWindow.dismiss();
            // The "pay" event sets the tapped row to status "2" and shows the finish screen with
            // the mEntity kept by choosePayType.
            list.get(index).setStatus("2");
            mAdp.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", mEntity);
            startActivity(new Intent(mContext, PayFinishActivity.class).putExtras(bundle));
        } else if (event.getType().equals("wxpay") && popupWindow != null) {
            popupWindow.dismiss();
            list.get(index).setStatus("2");
            mAdp.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            // PayFinishActivity takes a PayEntity, so one is built from the wx reply's sign,
            // address and order list.
            PayEntity entity = new PayEntity();
            entity.setSign(mWxEntity.getSign().getSign());
            entity.setAddress(mWxEntity.getAddress());
            entity.setOrder_list(mWxEntity.getOrder_list());
            bundle.putParcelable("data", entity);
            startActivity(new Intent(mContext, PayFinishActivity.class).putExtras(bundle));
        }
    }

    boolean isVisible;
    private boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches call lazyLoad; when hidden it returns at once because isVisible is false.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
