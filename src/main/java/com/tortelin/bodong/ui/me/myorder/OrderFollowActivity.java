/*
 * Shows the logistics records of one order in a list. onCreate inflates the layout and binds the
 * views, then initView connects presenter, view and model, sets up the toolbar and adapter, reads
 * the order id and asks the presenter for the records. The presenter answers through
 * getOderLogistics, which passes the list to the adapter and shows or hides the empty view, or
 * through showErrorTip, which shows the message as a toast.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.order.LogisticsAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.OrderFollowEntity;
import com.tortelin.bodong.ui.me.myorder.contract.OrderFollowContract;
import com.tortelin.bodong.ui.me.myorder.model.OrderFollowModel;
import com.tortelin.bodong.ui.me.myorder.presenter.OrderFollowPresenter;
import com.tortelin.bodong.util.ToolbarHelper;

import java.util.List;

/**
 * 物流跟踪: the tracking records of the order named by the "id" extra, newest first. Opened from
 * the order list and the order detail.
 */
public class OrderFollowActivity extends BaseAct<OrderFollowPresenter, OrderFollowModel> implements OrderFollowContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.empty)
    LinearLayout mEmpty;

    LogisticsAdp mAdp;
    String id;

    /**
     * The order id travels as the "id" extra, like the other order screens.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, OrderFollowActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_follow);
        // Binding must come after setContentView, because Butter Knife finds the required views in
        // the window and throws if one of them is missing.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This view and the model go to the presenter before the request at the end of initView is
        // made.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "物流跟踪", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdp = new LogisticsAdp(mContext);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdp);
        // If the extra is absent, id is null and is passed on to the request as it is.
        id = getIntent().getStringExtra("id");
        mPresenter.getOderLogistics(id);
    }

    @Override
    public void getOderLogistics(OrderFollowEntity entity) {
        List<OrderFollowEntity.ListBean> list = entity.getList();
        // The adapter receives the list even when it is null or empty, and the visibility check
        // after it depends only on this same list.
        mAdp.setData(list);
        // With no record yet the empty view says so instead of a blank page.
        if (list == null || list.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }
}
