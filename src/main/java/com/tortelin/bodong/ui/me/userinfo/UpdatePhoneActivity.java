/*
 * First step of changing the bound phone number: the user proves they own the current number with
 * an SMS code, then the next screen opens. The code button checks the typed number and asks the
 * presenter to send a code. On success, getCodeSuc starts a sixty-second countdown that relabels
 * the button and blocks clicks until it ends. The next button checks the number and the code and
 * asks the presenter to verify them. Success calls check, and errors come back through
 * showErrorTip.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.Intent;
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
import com.tortelin.bodong.ui.me.userinfo.contract.UpdatePhoneContract;
import com.tortelin.bodong.ui.me.userinfo.model.UpdatePhoneModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.UpdatePhonePresenter;
import com.tortelin.bodong.util.ToolbarHelper;

public class UpdatePhoneActivity extends BaseAct<UpdatePhonePresenter, UpdatePhoneModel> implements UpdatePhoneContract.View {


    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;

    /**
     * Runs for 60,000 ms and ticks every 1,000 ms; integer division shows whole seconds, so 45,300
     * ms left displays 45.
     */
    CountDownTimer timer = new CountDownTimer(60*1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips ticks that arrive after the button field has been cleared.
            if (mBtnCode != null) {
                mBtnCode.setText(millisUntilFinished / 1000 + "");//设置倒计时时间
                mBtnCode.setClickable(false);//倒计时中不可点击
            }
        }

        @Override
        public void onFinish() {
            if (mBtnCode != null) {
                mBtnCode.setClickable(true);
                mBtnCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);

        ToolbarHelper.setup(mContext, getString(R.string.update_phone), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.btn_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Only emptiness and a length of exactly 11 are checked, so any 11 characters
                // pass, for example "12345678901".
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                // The countdown does not start here but only in getCodeSuc, so a failed send
                // leaves the button usable.
                mPresenter.sendOldCode(mEtPhone.getText().toString());
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                // The code is checked only for being non-empty; its format is left to the
                // verification call.
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showToast("请输入短信验证码");
                    return;
                }
                mPresenter.checkOldPhone(mEtPhone.getText().toString(), mEtCode.getText().toString());
                break;
        }
    }


    @Override
    public void getCodeSuc() {
          // Starts only once the presenter reports that the code was sent.
          timer.start();
    }

    @Override
    public void check() {
        // This screen is not finished, so it stays below UpdatePhoneNextActivity on the back
        // stack.
        startActivity(new Intent(mContext,UpdatePhoneNextActivity.class));
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // Any reported error cancels the countdown, including errors from checkOldPhone. cancel
        // does not call onFinish, so it is called here to give the button back.
        timer.cancel();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so that no tick or finish callback runs once the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
