/*
 * Shows the coupon list handed over by the caller and returns the chosen coupon to it as an
 * activity result. newIntent packs the list under the "coupon" key. onCreate inflates the layout
 * and binds the views, then initView reads the list back and feeds it to UsedCouponAdp, wrapped in
 * a LuRecyclerViewAdapter. A tap puts that coupon's reduce money under "money" and its id under
 * "id", sets RESULT_OK and finishes; leaving with back sets no result, so the caller gets
 * Android's default RESULT_CANCELED.
 */
package com.tortelin.bodong.ui.buy;

import android.app.Activity;
import android.content.Context;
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
import com.tortelin.bodong.adapter.buy.UsedCouponAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.util.ToolbarHelper;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;

public class UsedCouponActivity extends BaseAct {

    /**
     * MONEY and MONEYID are the result keys the starting activity reads back, and COUPON is the
     * extra key for the input list, so these strings must match on both sides.
     */
    private static final String MONEY = "money";
    private static final String COUPON = "coupon";
    private static final String MONEYID = "id";
    @BindView(R.id.title)
        TextView title;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.rv)
        LuRecyclerView mRv;
        @BindView(R.id.empty)
        LinearLayout empty;
        @BindView(R.id.sr)
        SwipeRefreshLayout sr;
        @BindView(R.id.activity_my_car)
        RelativeLayout activityMyCar;

    private UsedCouponAdp mAdp;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private ArrayList<ConfirmOrderEntity.CouponBean> couponList;

    public static Intent newIntent(Context context, ArrayList<ConfirmOrderEntity.CouponBean> couponList) {
        Intent intent = new Intent(context, UsedCouponActivity.class);
        intent.putExtra(COUPON,couponList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initView needs the bound fields, so these three calls must stay in this order.
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ToolbarHelper.setup(mContext, getString(R.string.my_coupon), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        couponList = getIntent().getParcelableArrayListExtra(COUPON);
        mAdp = new UsedCouponAdp(mContext, couponList);
        // With no coupons, the list view shows the empty layout instead of rows.
        mRv.setEmptyView(empty);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mAdp.setOnItemClickListener(new UsedCouponAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes couponList directly, which holds only while the adapter shows
                // this same list in the same order.
                ConfirmOrderEntity.CouponBean couponBean = couponList.get(position);
                Intent intent = new Intent();
                intent.putExtra(MONEY,couponBean.getReduce_money());
                intent.putExtra(MONEYID,couponBean.getId());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }
}
