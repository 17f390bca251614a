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
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ToolbarHelper;

/**
 * Second step of changing the phone, opened once UpdatePhoneActivity has checked the old number:
 * a code goes to the new number, and checking it binds the account to that number.
 */
public class UpdatePhoneNextActivity extends BaseAct<UpdatePhonePresenter, UpdatePhoneModel> implements UpdatePhoneContract.View {

    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * The number whose code was checked; it becomes the stored phone once check() arrives.
     */
    String phone;

    /**
     * 60 s countdown on the code button, as on the first step.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnCode != null) {
                mBtnCode.setText(millisUntilFinished / 1000 + "");
                mBtnCode.setClickable(false);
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
        setContentView(R.layout.activity_update_phone_next);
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
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                mPresenter.sendNewCode(mEtPhone.getText().toString());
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
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showToast("请输入短信验证码");
                    return;
                }
                phone = mEtPhone.getText().toString();
                mPresenter.checkNewPhone(phone, mEtCode.getText().toString());
                break;
        }
    }

    @Override
    public void getCodeSuc() {
        timer.start();
    }

    /**
     * The server now holds the new number. It is stored locally too, and the profile opens again
     * on top of the two phone screens, so it reloads and shows the new number.
     */
    @Override
    public void check() {
        timer.cancel();
        SP.put(mContext, "phone", phone);
        showToast("手机号修改成功");
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        timer.cancel();
        mBtnCode.setClickable(true);
        mBtnCode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
