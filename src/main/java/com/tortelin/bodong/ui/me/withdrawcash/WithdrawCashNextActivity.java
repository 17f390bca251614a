/*
 * Second step of a withdrawal: collects a verification code and an Alipay account, then submits
 * them with the amount taken from the "money" extra. The code button asks the presenter to send a
 * code. Only a success report starts the 60-second countdown, which locks the button. The timer
 * field is shared by sendCashCode, showErrorTip and onDestroy. When cashAccount reports success, a
 * ToastDiy is shown and the screen finishes.
 */
package com.tortelin.bodong.ui.me.withdrawcash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.ui.me.withdrawcash.contract.WithdrawContract;
import com.tortelin.bodong.ui.me.withdrawcash.model.WithdrawModel;
import com.tortelin.bodong.ui.me.withdrawcash.presenter.WithdrawPresenter;
import com.tortelin.bodong.util.ToastDiy;
import com.tortelin.bodong.util.ToolbarHelper;

import java.util.List;

public class WithdrawCashNextActivity extends BaseAct<WithdrawPresenter, WithdrawModel>
        implements WithdrawContract.View {


    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.et_alipay)
    EditText mEtAlipay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash_next);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "提现", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public void sendCashCode() {
        // The countdown starts only after the presenter reports that a code was sent, not when the
        // button is tapped.
        timer.start();

    }

    @Override
    public void cashAccount() {
        // The withdrawal has been accepted at this point, so the screen closes.
        ToastDiy.getInstance().show( mContext);
        finish();
    }

    @Override
    public void cashBalance() {

    }

    @Override
    public void getBalance(String balance) {

    }

    @Override
    public void cashList(List<WithdrawEntity.ListBean> list) {

    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // Any error also stops a running countdown; cancel does not call onFinish, so it is called
        // here to give the button back.
        timer.cancel();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any further ticks from reaching the button of a
        // destroyed screen.
        timer.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.btn_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                mPresenter.sendCashCode();
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(mEtAlipay.getText().toString())) {
                    showToast("请输入支付宝账号");
                } else {
                    // The amount comes from the extra that WithdrawCashActivity put in its Intent.
                    // If the screen is started without that extra, null is passed.
                    mPresenter.cashAccount(getIntent().getStringExtra("money"), mEtCode.getText().toString(), mEtAlipay.getText().toString());
                }

                break;
        }
    }


    /**
     * Runs for 60000 ms and ticks every 1000 ms. The button shows the whole seconds left: for
     * example, 45300 ms left shows "45".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The field can be null once unbind has cleared it, so each tick checks before
            // touching the button.
            if (mBtnCode != null) {
                mBtnCode.setText("" + millisUntilFinished / 1000);
                // Disabling clicks on every tick keeps taps during the countdown from asking for
                // another code.
                mBtnCode.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (mBtnCode != null) {
                // Gives the button back, whether the countdown ran out or showErrorTip called this
                // after cancelling.
                mBtnCode.setClickable(true);
                mBtnCode.setText("获取验证码");
            }
        }
    };
}
