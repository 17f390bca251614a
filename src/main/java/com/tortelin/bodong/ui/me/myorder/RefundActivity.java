/*
 * Takes a refund reason for one order and submits it. initView reads the "id" and "money" extras
 * and shows the amount after a yuan sign. On submit the reason is trimmed, and an empty one gets a
 * toast, while any other is sent to the presenter with the id. When the request succeeds,
 * orderRefund posts the REFUND event and closes the screen; an error is shown as a toast.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.RefundInfoEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.me.myorder.contract.RefundContract;
import com.tortelin.bodong.ui.me.myorder.model.RefundModel;
import com.tortelin.bodong.ui.me.myorder.presenter.RefundPresenter;
import com.tortelin.bodong.util.ToolbarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款: the refund request for the order in the "id" extra; "money" is the amount shown. Opened from the
 * order detail (refund 0) and from a refused refund's detail.
 */
public class RefundActivity extends BaseAct<RefundPresenter, RefundModel> implements RefundContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.activity_refund)
    LinearLayout mActivityRefund;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    String id;
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "申请退款", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        // The amount is shown exactly as passed, with no formatting, so "128.00" shows as ￥128.00.
        mTvRefund.setText("￥" + money);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Trimming first means a reason of only spaces counts as empty and is refused.
        String reason = mEtReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入退款原因");
        } else {
            // The trimmed reason is sent, not the raw text in the field.
            mPresenter.orderRefund(id, reason);
        }
    }

    /**
     * The order detail waits for "refund" to show 退款中; this screen is done.
     */
    @Override
    public void orderRefund() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFUND));
        // The event is posted before finish, so it goes out while this screen still exists.
        finish();
    }

    @Override
    public void refundInfo(RefundInfoEntity entity) {
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }
}
