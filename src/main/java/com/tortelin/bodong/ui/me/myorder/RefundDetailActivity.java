/*
 * Shows the state of one refund request and lets the user apply again after a refund fails.
 * onCreate sets the layout, binds the views and calls initView. initView sets up the toolbar,
 * gives the presenter this view and the model, reads the order id from the launching intent and
 * requests refund info. The presenter answers through refundInfo, which fills the labels according
 * to status, or through showErrorTip, which shows a toast. The id and money fields keep what the
 * retry button passes on to RefundActivity.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.RefundInfoEntity;
import com.tortelin.bodong.ui.me.myorder.contract.RefundContract;
import com.tortelin.bodong.ui.me.myorder.model.RefundModel;
import com.tortelin.bodong.ui.me.myorder.presenter.RefundPresenter;
import com.tortelin.bodong.util.TimeUtil;
import com.tortelin.bodong.util.ToolbarHelper;

//退款详情
public class RefundDetailActivity extends BaseAct<RefundPresenter, RefundModel> implements RefundContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.ll_last)
    LinearLayout mLlLast;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_time_up)
    TextView mTvTimeUp;
    @BindView(R.id.tv_time_down)
    TextView mTvTimeDown;
    /**
     * Order id from the intent extra "id"; it is passed to the presenter as is, even when the
     * extra is absent and this is null.
     */
    String id;
    /**
     * Refund amount from the latest refundInfo result; it stays null until a result arrives.
     */
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ToolbarHelper.setup(mContext, getString(R.string.refund_detail), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The presenter is given its view and model before the request below is made.
        mPresenter.setVM(this, mModel);
        id = getIntent().getStringExtra("id");
        mPresenter.refundInfo(id);
    }

    /**
     * Called only for handled requests, so a pending status leaves these sections as the layout
     * declares them.
     */
    private void setViewShow() {
        mView1.setVisibility(View.VISIBLE);
        mView2.setVisibility(View.VISIBLE);
        mLlResult.setVisibility(View.VISIBLE);
        mLlLast.setVisibility(View.VISIBLE);
    }

    @Override
    public void orderRefund() {
    }

    @Override
    public void refundInfo(RefundInfoEntity entity) {
        // Status 1 is pending and 2 is success; every other value falls into the failed branch.
        // Only handled requests show the deal time, and only the failed branch shows the retry
        // button.
        if (entity.getInfo().getStatus()==1){//待处理
            mTvResult.setText("待处理");
        }else if (entity.getInfo().getStatus()==2){//成功
            mTvResult.setText("退款成功");
            setViewShow();
            mTvTimeDown.setText(TimeUtil.stampToDate(entity.getInfo().getDeal_time()));
        }else {//失败
            mTvResult.setText("退款失败");
            mTvTimeDown.setText(TimeUtil.stampToDate(entity.getInfo().getDeal_time()));
            setViewShow();
            mBtnReset.setVisibility(View.VISIBLE);
        }
        money = entity.getInfo().getRefund_money();
        mTvReason.setText(entity.getInfo().getResult());
        // The amount string is prefixed with a yuan sign, so "12.50" displays as "￥12.50".
        mTvMoney.setText("￥"+money);
        mTvRefundReason.setText(entity.getInfo().getContent());
        mTvTimeUp.setText(TimeUtil.stampToHan(entity.getInfo().getTimeline()));
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    /**
     * Starts a new request for the same order, passing the stored id and the amount from the last
     * result.
     */
    @OnClick(R.id.btn_reset)
    public void onClick() {
        startActivity(new Intent(mContext, RefundActivity.class).putExtra("money", money).putExtra("id", id));
    }
}
